/*
 * Copies items into a snapshot that cannot be changed, so later changes to items don't show in it.
 * Adding to the snapshot throws UnsupportedOperationException.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ListHelper {
    public static List unmodifiable(Collection items) {
        return Collections.unmodifiableList(new ArrayList(items));
    }
}
