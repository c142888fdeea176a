/*
 * Gives a size hint before copying: 3 for a three-item list, and 10 for any other Iterable or for
 * null.
 */
package collections;

import java.util.Collection;

public final class CollectionSizes {
    // A collection's size, else a default capacity.
    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
