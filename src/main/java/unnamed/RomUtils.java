/*
 * Answers yes/no questions about the device's vendor system from Build.DISPLAY, the system screen
 * configuration and system properties. Every property check goes through getSystemProperty, which
 * reflects into the hidden class on each call with no caching. Any failure becomes an empty
 * string, so the predicates never see null and simply answer false when a property can't be read.
 * The methods share no state and may be called in any order.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tells vendor systems apart by the device's Build fields and system properties.
 */
public class RomUtils {
    /**
     * The isMiuiV methods need an exact match such as "V7", so any other value, or an unset key,
     * makes them all false.
     */
    private static final String MIUI_VERSION = "ro.miui.ui.version.name";
    /**
     * Both checks on this key match only a prefix, so "EmotionUI_3.1" counts as 3.x and
     * "EmotionUI_4.1" as 4.x.
     */
    private static final String EMUI_VERSION = "ro.build.version.emui";

    public static boolean isMiuiV5() {
        return "V5".equals(getSystemProperty(MIUI_VERSION));
    }

    public static boolean isMiuiV6() {
        return "V6".equals(getSystemProperty(MIUI_VERSION));
    }

    public static boolean isMiuiV7() {
        return "V7".equals(getSystemProperty(MIUI_VERSION));
    }

    public static boolean isMiuiV8() {
        return "V8".equals(getSystemProperty(MIUI_VERSION));
    }

    public static boolean isMiuiV9() {
        return "V9".equals(getSystemProperty(MIUI_VERSION));
    }

    /**
     * Build.DISPLAY reads like "Flyme 6.3.0.0A" or "Flyme OS 5.1.2.0A".
     */
    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.contains("Flyme");
    }

    /**
     * Compares the first number in Build.DISPLAY, the major version, with version.
     */
    public static boolean isFlymeLowerThan(int version) {
        if (!isFlyme())
            return false;
        Matcher matcher = Pattern.compile("\\d+").matcher(Build.DISPLAY);
        return matcher.find() && Integer.parseInt(matcher.group()) < version;
    }

    /**
     * EMUI 3.x, whose status bar draws no colour below API 23.
     */
    public static boolean isLegacyTranslucentDevice() {
        return getSystemProperty(EMUI_VERSION).startsWith("EmotionUI_3");
    }

    /**
     * ColorOS, whose status bar can't be styled below API 26.
     */
    public static boolean isStatusBarRestrictedDevice() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"));
    }

    /**
     * Funtouch OS, which ignores dark status bar icons.
     */
    public static boolean isDarkIconUnsupportedDevice() {
        return !TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"));
    }

    /**
     * EMUI 4.x, which veils a transparent status bar in grey.
     */
    public static boolean isTransparentStatusBarUnsupportedDevice() {
        return getSystemProperty(EMUI_VERSION).startsWith("EmotionUI_4");
    }

    public static boolean isLargeScreen() {
        // Reads the system-wide configuration rather than an activity's; XLARGE also passes
        // because its value is above LARGE.
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * android.os.SystemProperties is hidden from apps, so it is called by reflection. An unset key,
     * or a failed call, gives "".
     */
    private static String getSystemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }
}
