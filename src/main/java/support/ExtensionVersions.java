/*
 * A thin wrapper that returns the installed version of the given SDK extension.
 */
package support;

import android.os.ext.SdkExtensions;

public final class ExtensionVersions {
    // Needs API 30 or newer; its callers check that.
    public static int register(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
