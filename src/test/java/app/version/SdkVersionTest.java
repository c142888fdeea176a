/*
 * Tests SdkVersion's preview and Android 12 checks under Robolectric. It overwrites
 * Build.VERSION.SDK_INT and CODENAME by reflection. After each test, restore puts back the values
 * taken when the instance was made, so later tests see the real ones.
 */
package app.version;

import static org.junit.Assert.*;

import android.os.Build;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SdkVersionTest {
    /**
     * JUnit makes a new instance for each test, so these fields are read before that test changes
     * Build.VERSION.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private final String codename = Build.VERSION.CODENAME;

    private static void build(int sdk, String codename) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "CODENAME", codename);
    }

    @After
    public void restore() {
        build(sdk, codename);
    }

    @Test
    public void previewCodenamesRankBaklavaFirstThenByName() {
        // REL marks a release build, so no preview check passes. Under BAKLAVA, lowercase input
        // also matches, and BAKLAVA ranks above S even though B sorts before S. T ranks above S,
        // and R does not.
        build(35, "REL");
        assertFalse(SdkVersion.isPreviewAtLeast("S"));
        build(35, "BAKLAVA");
        assertTrue(SdkVersion.isPreviewAtLeast("baklava"));
        assertTrue(SdkVersion.isPreviewAtLeast("S"));
        build(35, "T");
        assertFalse(SdkVersion.isPreviewAtLeast("BAKLAVA"));
        assertTrue(SdkVersion.isPreviewAtLeast("S"));
        build(35, "R");
        assertFalse(SdkVersion.isPreviewAtLeast("S"));
    }

    @Test
    public void android12CountsApi31AndApi30Previews() {
        // This first assert uses the runner's default SDK settings. API 30 with preview S counts
        // as Android 12; API 30 as a release does not, and neither does API 29, even with S.
        assertTrue(SdkVersion.isAndroid12OrLater());
        build(30, "S");
        assertTrue(SdkVersion.isAndroid12OrLater());
        build(30, "REL");
        assertFalse(SdkVersion.isAndroid12OrLater());
        build(29, "S");
        assertFalse(SdkVersion.isAndroid12OrLater());
    }
}
