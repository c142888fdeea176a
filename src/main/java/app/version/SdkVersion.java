/*
 * Decides which Android platform features the running device supports, including prerelease
 * builds. The static initializer registers extension versions when the class loads, and each
 * registration runs only on API level R or newer. isAndroid12OrLater answers from the API level
 * and falls back to isPreviewAtLeast on R-level preview builds.
 */
package app.version;

import support.ExtensionVersions;

import runtime.Checks;

import android.os.Build;

import java.util.Locale;

public abstract class SdkVersion {

    public static final int NONE = 0;

    static {
        // All four registrations share the same R-level guard, so a device below R registers none
        // of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersions.register(30);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersions.register(31);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersions.register(33);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersions.register(1000000);
        }
    }

    /**
     * Compares the device's build codename with str and returns true when the build codename is at
     * or past it.
     */
    public static final boolean isPreviewAtLeast(String str) {
        String codename = Build.VERSION.CODENAME;
        Integer level = 0;

        Checks.checkNotNullParameter(codename, "buildCodename");
        // Release builds are never a preview.
        if ("REL".equals(codename)) {
            return false;
        }
        Integer num = null;
        String upperCase = codename.toUpperCase(Locale.ROOT);
        Checks.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        // A recognised codename gets rank 0, and an unrecognised one stays null. If both names are
        // recognised, 0 >= 0 gives true.
        if (upperCase.equals("BAKLAVA")) {
            num = level;
        }
        String upperCase2 = str.toUpperCase(Locale.ROOT);
        Checks.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        if (!upperCase2.equals("BAKLAVA")) {
            level = null;
        }
        if (num != null && level != null) {
            return num.intValue() >= level.intValue();
        }
        // A known codename ranks above an unknown one.
        if (num != null || level != null) {
            return num != null;
        }
        // If neither codename is recognised, they are compared as upper-case text. For example,
        // build "T" against "s" gives "T".compareTo("S") = 1, so the result is true.
        String upperCase3 = codename.toUpperCase(Locale.ROOT);
        Checks.checkNotNullExpressionValue(upperCase3, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        String upperCase4 = str.toUpperCase(Locale.ROOT);

        Checks.checkNotNullExpressionValue(upperCase4, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        return upperCase3.compareTo(upperCase4) >= 0;
    }

    public static final boolean isAndroid12OrLater() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return true;
        }

        // An R-level device reports S support only while it runs a preview build whose codename
        // ranks at or after "S". Below R the answer is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Checks.checkNotNullExpressionValue(Build.VERSION.CODENAME, "CODENAME");
            return isPreviewAtLeast("S");
        }
        return false;
    }
}
