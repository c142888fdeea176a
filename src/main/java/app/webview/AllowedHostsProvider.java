/*
 * Supplies the list of hosts the WebView code accepts, built from a comma-separated source plus
 * the fixed portal host.
 */
package app.webview;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import collections.CollectionSizes;
import collections.ListHelper;
import functions.Supplier;
import runtime.Checks;
import text.StringOps;

public final class AllowedHostsProvider implements Supplier {
    public AllowedHostsProvider() {
    }

    // Builds the trimmed, lower-cased, non-empty host list.
    @Override
    public final Object get() {
        Collection parts = StringOps.split("", new char[]{','});
        // The extra slot holds the portal host, which is appended after the split parts.
        List hosts = new ArrayList(parts.size() + 1);
        hosts.addAll(parts);
        // Because this entry is non-empty after trimming, the returned list always contains at
        // least "portal.example".
        hosts.add("portal.example");

        List lowered = new ArrayList(CollectionSizes.sizeOrDefault(hosts));

        for (Object o : hosts) {
            String host = (String) o;
            // Example: the entry " Foo.COM " becomes "foo.com".
            String lowercaseValue = StringOps.trim(host).toString().toLowerCase(Locale.ROOT);
            Checks.checkNotNullExpressionValue(lowercaseValue, "toLowerCase(...)");
            lowered.add(lowercaseValue);
        }

        List destination = new ArrayList();
        for (final Object element : lowered) {
            // Entries that are empty after trimming, such as those from ",," or " ", are dropped
            // here.
            if (((CharSequence) element).length() > 0) {
                destination.add(element);
            }
        }
        return ListHelper.unmodifiable(destination);
    }
}
