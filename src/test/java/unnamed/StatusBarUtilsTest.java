/*
 * Runs StatusBarUtils and RomUtils under Robolectric against a real Activity window, faking vendor
 * systems by overriding system properties, Build.DISPLAY and Build.VERSION.SDK_INT. setUp resets
 * the utility's static state and builds a resumed activity, whose window and decor view each test
 * reads back: window flags, layout attributes, the status bar colour and the decor's system UI
 * visibility bits. Several tests run phases in sequence, changing the faked device between calls
 * and clearing flags left by the previous phase. That way each assertion sees only the latest
 * call's effect.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Build;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewRootImpl;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StatusBarUtilsTest {
    /**
     * The pair expected whenever content is laid out under the status bar; has requires both bits
     * together.
     */
    private static final int LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    /**
     * Reassigned in setUp for every test; the cutout test replaces window and decor with those of
     * an activity that was only created.
     */
    private Activity activity;
    private Window window;
    private View decor;

    @Before
    public void setUp() {
        // StatusBarUtils keeps its state for the whole process: start each test afresh.
        ReflectionHelpers.setStaticField(StatusBarUtils.class, "currentMode", 0);
        // -1 clears the cached height; the height tests show a value, once read, is returned again
        // unchanged.
        ReflectionHelpers.setStaticField(StatusBarUtils.class, "statusBarHeight", -1);
        ReflectionHelpers.setStaticField(StatusBarUtils.class, "transparentFlag", null);
        // Also reset, because the height tests pass 3f and would otherwise affect later tests.
        StatusBarUtils.setNavigationBarAlpha(-1f);
        // setup() takes the activity through create, start and resume, so its decor view is
        // already attached to a window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        window = activity.getWindow();
        decor = window.getDecorView();
    }

    /**
     * True only when every bit of flag is set in flags; an empty flag always passes.
     */
    private static boolean has(int flags, int flag) {
        return (flags & flag) == flag;
    }

    @Test
    public void setStatusBarColorLaysOutUnderATransparentBarOnAPlainDevice() {
        // Set beforehand so the assertion below shows the existing light-status-bar bit survives
        // alongside the layout flags.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        StatusBarUtils.setStatusBarColor(activity, Color.RED);

        assertTrue(has(decor.getSystemUiVisibility(), LAYOUT_FLAGS | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        int flags = window.getAttributes().flags;
        assertTrue(has(flags, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS));
        assertFalse(has(flags, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));
        assertEquals(Color.TRANSPARENT, window.getStatusBarColor());
        // Attached, but the display has no cutout.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT,
                window.getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void setStatusBarColorColoursTheBarWhereLightStatusBarIsUnsupported() {
        // Makes RomUtils.isDarkIconUnsupportedDevice true, so the test expects the red to be
        // painted instead of a transparent bar.
        ShadowSystemProperties.override("ro.vivo.os.version", "3.0");
        StatusBarUtils.applyStatusBarColor(window, Color.RED);

        assertEquals(Color.RED, window.getStatusBarColor());
        assertTrue(has(window.getAttributes().flags, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS));
    }

    @Test
    public void setStatusBarColorOnlyMakesPreLollipopOldFlymeAndEmui3Translucent() {
        ReflectionHelpers.setStaticField(Build.class, "DISPLAY", "Flyme OS 7.1.2.0A");
        StatusBarUtils.setStatusBarColor(activity, Color.RED);
        assertTrue(has(window.getAttributes().flags, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));
        assertFalse(has(decor.getSystemUiVisibility(), View.SYSTEM_UI_FLAG_LAYOUT_STABLE));

        // Cleared between phases so the next assertion cannot pass on the flag left by the
        // previous call.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // An empty DISPLAY makes isFlyme false, so this phase tests only the EMUI 3.x property, at
        // API 22, below the 23 that RomUtils mentions.
        ReflectionHelpers.setStaticField(Build.class, "DISPLAY", "");
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_3.1");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        StatusBarUtils.setStatusBarColor(activity, Color.RED);
        assertTrue(has(window.getAttributes().flags, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));
        assertFalse(has(decor.getSystemUiVisibility(), View.SYSTEM_UI_FLAG_LAYOUT_STABLE));

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ShadowSystemProperties.override("ro.build.version.emui", "");
        // API 20 with no vendor property: setTranslucentStatus is expected to add the translucent
        // flag but leave the status bar colour as it was.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.KITKAT_WATCH);
        int color = window.getStatusBarColor();
        StatusBarUtils.setTranslucentStatus(activity);
        assertTrue(has(window.getAttributes().flags, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));
        assertEquals(color, window.getStatusBarColor());

        // Back on a current API level, a version 8 DISPLAY is expected to get the layout flags
        // instead of the translucent flag.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        ReflectionHelpers.setStaticField(Build.class, "DISPLAY", "Flyme 8.0.5.0A");
        StatusBarUtils.setStatusBarColor(activity, Color.RED);
        assertTrue(has(decor.getSystemUiVisibility(), LAYOUT_FLAGS));
        assertFalse(has(window.getAttributes().flags, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));
    }

    @Test
    public void setStatusBarColorLeavesColorOsBelowApi26Alone() {
        ShadowSystemProperties.override("ro.build.version.opporom", "V3.0");
        // API 25 is below the 26 that RomUtils.isStatusBarRestrictedDevice names, so flags, colour
        // and visibility are all expected unchanged.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        int flags = window.getAttributes().flags;
        int color = window.getStatusBarColor();
        StatusBarUtils.setStatusBarColor(activity, Color.RED);

        assertEquals(flags, window.getAttributes().flags);
        assertEquals(color, window.getStatusBarColor());
        assertFalse(has(decor.getSystemUiVisibility(), LAYOUT_FLAGS));
    }

    @Test
    public void cutoutModeIsSetOnceAnUnattachedDecorAttachesToACutoutDisplay() {
        // create() only, so the decor is not attached yet when setStatusBarColor runs.
        Activity created = Robolectric.buildActivity(Activity.class).create().get();
        window = created.getWindow();
        decor = window.getDecorView();
        StatusBarUtils.setStatusBarColor(created, Color.RED);

        // Robolectric reports no cutout: give the new root one before its first traversal
        // attaches the decor.
        window.getWindowManager().addView(decor, window.getAttributes());
        // The last root in WindowManagerGlobal is the one addView just created, and it is given an
        // 80-pixel top cutout.
        List<ViewRootImpl> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mRoots");
        roots.get(roots.size() - 1).getInsetsController().getState()
                .setDisplayCutout(new DisplayCutout(Insets.of(0, 80, 0, 0), null, null, null, null));
        assertFalse(decor.isAttachedToWindow());
        // Idling the main looper runs the first traversal, which attaches the decor; the cutout
        // mode is expected only after that.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(decor.isAttachedToWindow());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                window.getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void setTranslucentStatusColoursTheBarQuarterBlack() {
        // Uses the dark-icons-unsupported property, so the bar is expected to be coloured rather
        // than left to the platform.
        ShadowSystemProperties.override("ro.vivo.os.version", "3.0");
        StatusBarUtils.setTranslucentStatus(activity);

        // An ARGB colour with alpha 0x40, 64 of 255, over black.
        assertEquals(0x40000000, window.getStatusBarColor());
        assertTrue(has(decor.getSystemUiVisibility(), LAYOUT_FLAGS));
    }

    @Test
    public void setDarkStatusBarIconSetsTheLightStatusBarFlagAndKeepsTheMode() {
        // A null activity gives false rather than an exception.
        assertFalse(StatusBarUtils.setDarkStatusBarIcon(null));
        assertTrue(StatusBarUtils.setDarkStatusBarIcon(activity));

        assertTrue(has(decor.getSystemUiVisibility(), View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        // setUp put 0 in currentMode, so this checks the value a successful call leaves there.
        assertEquals(3, (int) ReflectionHelpers.getStaticField(StatusBarUtils.class, "currentMode"));
    }

    @Test
    public void setDarkStatusBarIconFailsWhereDarkIconsAreUnsupported() {
        ShadowSystemProperties.override("ro.vivo.os.version", "3.0");

        // On such a device the call reports failure and the light-status-bar bit is never set.
        assertFalse(StatusBarUtils.setDarkStatusBarIcon(activity));
        assertFalse(has(decor.getSystemUiVisibility(), View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
    }

    @Test
    public void clearDarkIconClearsWhatWasSet() {
        assertFalse(StatusBarUtils.clearDarkIcon(null));
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Nothing was set through StatusBarUtils, so the window is left alone.
        assertTrue(StatusBarUtils.clearDarkIcon(activity));
        assertTrue(has(decor.getSystemUiVisibility(), View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));

        // Once the bit was set through StatusBarUtils, clearDarkIcon does remove it.
        StatusBarUtils.setDarkStatusBarIcon(activity);
        assertTrue(StatusBarUtils.clearDarkIcon(activity));
        assertFalse(has(decor.getSystemUiVisibility(), View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
    }

    @Test
    public void getStatusBarHeightReadsTheFrameworkDimenOnce() {
        // The framework's 24dp at Robolectric's default mdpi.
        assertEquals(24, StatusBarUtils.getStatusBarHeight(activity));
        // The changed alpha does not alter the result, because the first read was cached.
        StatusBarUtils.setNavigationBarAlpha(3f);
        assertEquals(24, StatusBarUtils.getStatusBarHeight(activity));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void getStatusBarHeightFallsBackWhereTheDimenCannotBeRead() {
        Resources resources = activity.getResources();
        // Every getDimensionPixelSize call throws, and the wrapper context hands these resources
        // out, forcing getStatusBarHeight onto its fallback.
        Resources unreadable = new Resources(resources.getAssets(), resources.getDisplayMetrics(),
                resources.getConfiguration()) {
            @Override
            public int getDimensionPixelSize(int id) {
                throw new NotFoundException();
            }
        };
        Context context = new ContextWrapper(activity) {
            @Override
            public Resources getResources() {
                return unreadable;
            }
        };

        // At xhdpi's density of 2, the expected 50 pixels equal 25 dp.
        assertEquals(50, StatusBarUtils.getStatusBarHeight(context));
        // Without this reset the cached 50 would come back and the next assertion could not see
        // the new alpha.
        ReflectionHelpers.setStaticField(StatusBarUtils.class, "statusBarHeight", -1);
        StatusBarUtils.setNavigationBarAlpha(3f);
        // 75 is 25 times the 3 just passed to setNavigationBarAlpha.
        assertEquals(75, StatusBarUtils.getStatusBarHeight(context));
    }

    @Test
    public void isFullScreenFollowsTheFullscreenFlag() {
        assertFalse(StatusBarUtils.isFullScreen(activity));
        // Only the window's FLAG_FULLSCREEN is added; no system UI visibility bits are changed.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertTrue(StatusBarUtils.isFullScreen(activity));
    }

    @Test
    public void computeSystemUiFlagsAddsTheTargetOnlyWhenTheDecorHasAllOfIt() {
        // Worked example: 0x7 contains every bit of 0x6, so the result is 0x10 | 0x6 = 0x16; 0x2
        // lacks bit 0x4, so only 0x10 comes back.
        decor.setSystemUiVisibility(0x7);
        assertEquals(0x16, StatusBarUtils.computeSystemUiFlags(window, 0x10, 0x6));
        decor.setSystemUiVisibility(0x2);
        assertEquals(0x10, StatusBarUtils.computeSystemUiFlags(window, 0x10, 0x6));
    }

    @Test
    public void getSystemUiTransparentFlagIsNullWithoutAMatchingViewField() {
        // With no extra shared library declared, the answer is null.
        assertNull(StatusBarUtils.getSystemUiTransparentFlag(activity));
        // The library is named, but this View has no SYSTEM_UI_FLAG_TRANSPARENT_BACKGROUND.
        shadowOf(activity.getPackageManager()).addSystemSharedLibraryName("touchwiz");
        assertNull(StatusBarUtils.getSystemUiTransparentFlag(activity));
    }

    @Test
    public void miuiVersionIsReadFromItsProperty() {
        // Only the exact string "V7" matches, so the other four MIUI checks must all be false.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V7");
        assertTrue(RomUtils.isMiuiV7());
        assertFalse(RomUtils.isMiuiV5() || RomUtils.isMiuiV6() || RomUtils.isMiuiV8() || RomUtils.isMiuiV9());
    }

    @Test
    public void isLightStatusBarSupportedOnlyOffFuntouchAndEmui4() {
        // With no properties overridden the answer is yes; each of the two properties alone turns
        // it to no, and the first is blanked again before the second is set.
        assertTrue(StatusBarUtils.isLightStatusBarSupported());
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_4.1");
        assertFalse(StatusBarUtils.isLightStatusBarSupported());
        ShadowSystemProperties.override("ro.build.version.emui", "");
        ShadowSystemProperties.override("ro.vivo.os.version", "3.0");
        assertFalse(StatusBarUtils.isLightStatusBarSupported());
    }
}
