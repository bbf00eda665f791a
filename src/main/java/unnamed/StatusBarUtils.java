/*
 * Adjusts an Android window's status bar: its color or translucency, layout around a display
 * cutout, and whether its icons draw dark, choosing between vendor reflection calls and standard
 * system-UI flags by RomUtils checks and API level. applyStatusBarColor is the main color path and
 * may defer cutout handling until the decor view attaches. setDarkStatusBarIcon tries strategies
 * in turn and records the first that succeeds in the static currentMode, which its later calls and
 * clearDarkIcon reuse. All state is static and shared across activities, including the status-bar
 * height and transparent flag, both computed lazily on first request.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    public static float statusBarAlpha = -1.0f;
    /**
     * -1 marks unset; initStatusBarHeight uses dpToPx while it is -1 and otherwise scales the 25
     * dp default by it.
     */
    public static float navigationBarAlpha = -1.0f;
    private static final int STATUS_BAR_HEIGHT_DP = 25;
    /**
     * Pixel height cache; getStatusBarHeight recomputes only while it holds exactly -1.
     */
    private static int statusBarHeight = -1;
    /**
     * Stays null until a matching library's View field is read; a null result is not cached, so
     * the scan repeats on later calls.
     */
    private static Integer transparentFlag;
    private static final int MIUI_MODE = 1;
    private static final int FLYME_MODE = 2;
    private static final int M_MODE = 3;
    private static final int DEFAULT_MODE = 0;
    /**
     * The static default 0 equals DEFAULT_MODE, meaning no dark-icon strategy has succeeded yet;
     * shared by all activities.
     */
    private static int currentMode;

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        applyStatusBarColor(activity.getWindow(), color);
    }

    /**
     * The fixed color only shows on the branches of applyStatusBarColor that use their color
     * argument.
     */
    public static void setTranslucentWindow(Window window) {
        applyStatusBarColor(window, Color.parseColor("#40000000"));
    }

    /**
     * getRootWindowInsets is null until the view is attached, so an unattached decor is left
     * unchanged; when a cutout exists, SHORT_EDGES lets the window lay out into it on the short
     * edges.
     */
    @TargetApi(Build.VERSION_CODES.P)
    private static void setCutoutDisplayMode(Window window, View decor) {
        if (decor.getRootWindowInsets() != null && decor.getRootWindowInsets().getDisplayCutout() != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(layoutParams);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void applyStatusBarColor(Window window, @ColorInt int color) {
        if (!isStatusBarSupported())
            return;
        // Cutout handling runs before the flag changes below and may be deferred until the decor
        // attaches.
        if (NotchUtils.isCutoutApiAvailable()) {
            applyCutoutCompat(window);
        }

        // On this path the color argument is not used; only the translucent flag is set. Below
        // Lollipop it is the only way, as Window.setStatusBarColor needs API 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                || RomUtils.isFlymeLowerThan(8) || (RomUtils.isLegacyTranslucentDevice() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            // OR-ing keeps bits set elsewhere, such as the light-status-bar flag, while the two
            // layout flags let content draw under the status bar.
            int flag = window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(flag);
            // Both branches clear FLAG_TRANSLUCENT_STATUS and add
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which setStatusBarColor needs to take effect;
            // they differ only in using transparent or the given color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isLightStatusBarSupported()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        }
    }

    public static void setStatusBarAlpha(float alpha) {
        statusBarAlpha = alpha;
    }

    public static void setTranslucentStatus(Activity activity) {
        setTranslucentWindow(activity.getWindow());
    }

    /**
     * setMarshmallowDarkIcon runs first on any non-null window, so the decor bit changes even when
     * this returns false; that false lets setDarkStatusBarIcon try its next strategy.
     */
    public static boolean setFlymeDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            setMarshmallowDarkIcon(window, dark);

            // Reads a static bit from one LayoutParams field, sets or clears it in an instance
            // field and reapplies the attributes; any reflective failure leaves result false.
            if (RomUtils.isFlymeLowerThan(7)) {
                try {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class
                            .getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    if (dark) {
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    meizuFlags.setInt(lp, value);
                    window.setAttributes(lp);
                    result = true;
                } catch (Exception e) {
                    //ignored
                }
            } else if (RomUtils.isFlyme()) {
                // Newer versions need no vendor field; success rests on the decor flag already set
                // above.
                result = true;
            }
        }
        return result;
    }

    /**
     * 设置状态栏深色浅色切换
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean setMarshmallowDarkIcon(Window window, boolean dark) {
        // Always returns true and changes only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; when
        // RomUtils.isMiuiV9 holds, setMiuiDarkIcon also runs and its result is ignored.
        View decor = window.getDecorView();
        int oldVis = decor.getSystemUiVisibility();
        // 设置或清除状态栏深色 icon
        int newVis = dark ? oldVis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : oldVis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(newVis);
        if (RomUtils.isMiuiV9()) {
            setMiuiDarkIcon(window, dark);
        }
        return true;
    }

    public static void applyCutoutMode(Window window, View decor) {
        setCutoutDisplayMode(window, decor);
    }

    /**
     * 判定当前 window 是否是全屏模式
     */
    public static boolean isFullScreen(Activity activity) {
        // Any exception, such as from a null activity, is printed and treated as not full screen.
        try {
            return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean isStatusBarSupported() {
        // False only for a RomUtils-restricted device below API 26.
        if (RomUtils.isStatusBarRestrictedDevice() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return false;
        else
            return true;
    }

    /**
     * Applies the mode now if the decor is attached; otherwise a listener that removes itself on
     * first attach applies it once, so later reattachments do nothing.
     */
    @TargetApi(Build.VERSION_CODES.P)
    private static void applyCutoutCompat(Window window) {
        View decorView = window.getDecorView();
        if (decorView == null) return;
        if (ViewCompat.isAttachedToWindow(decorView)) {
            setCutoutDisplayMode(window, decorView);
        } else {
            decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    StatusBarUtils.applyCutoutMode(window, v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    /**
     * Replays the recorded strategy with dark set to true; any other mode value returns false.
     */
    private static boolean setDarkIconByMode(Activity activity, int mode) {
        if (mode == MIUI_MODE) {
            return setMiuiDarkIcon(activity.getWindow(), true);
        } else if (mode == FLYME_MODE) {
            return setFlymeDarkIcon(activity.getWindow(), true);
        } else if (mode == M_MODE) {
            return setMarshmallowDarkIcon(activity.getWindow(), true);
        } else return false;
    }

    public static Integer getSystemUiTransparentFlag(Context context) {
        if (transparentFlag != null) {
            return transparentFlag;
        }
        PackageManager pm = context.getPackageManager();
        String[] libraryNames = pm.getSystemSharedLibraryNames();
        String flagStr = null;
        // If several libraries match, the last one wins because flagStr is overwritten on each
        // match.
        for (String libraryName : libraryNames) {
            if ("touchwiz".equals(libraryName)) {
                // On touchwiz
                flagStr = "SYSTEM_UI_FLAG_TRANSPARENT_BACKGROUND";
            } else if (libraryName.startsWith("com.sonyericsson.navigationbar")) {
                flagStr = "SYSTEM_UI_FLAG_TRANSPARENT";
            }
        }
        if (flagStr != null) {
            try {
                // getField sees only public fields and getInt(null) reads a static one; failures
                // are swallowed, leaving the result null.
                Field ft = View.class.getField(flagStr);
                if (ft != null && ft.getType() == int.class) {
                    transparentFlag = ft.getInt(null);
                }
            } catch (Exception e) {
            }
        }
        return transparentFlag;
    }

    public static boolean setMiuiDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                int darkModeFlag;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // For a static field the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes a value and a mask: dark passes the flag as both to set it,
                // otherwise 0 with the same mask clears it; any missing class, field or method
                // yields false.
                if (dark) {
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    setExtraFlags.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static int computeSystemUiFlags(Window window, int lastSystemUiFlags, int targetFlags) {
        int systemUiVis = window.getDecorView().getSystemUiVisibility();
        // decor 已包含全部 targetFlags 时才并入 lastSystemUiFlags
        systemUiVis = (systemUiVis & targetFlags) == targetFlags ? (lastSystemUiFlags | targetFlags) : lastSystemUiFlags;
        return systemUiVis;
    }

    /**
     * 设置状态栏（icon和文字）为深色，依次尝试 Miui、Flyme 和 Android 6.0 的方式
     */
    public static boolean setDarkStatusBarIcon(Activity activity) {
        if (activity == null) return false;
        if (RomUtils.isDarkIconUnsupportedDevice()) return false;

        // A recorded strategy is reused for every later call and activity without retrying the
        // others.
        if (currentMode != DEFAULT_MODE) {
            return setDarkIconByMode(activity, currentMode);
        }

        // Tried in order, with the first success recorded: the reflective path only when
        // isDarkIconFeatureAvailable, then setFlymeDarkIcon, then the API 23 flag.
        if (isDarkIconFeatureAvailable() && setMiuiDarkIcon(activity.getWindow(), true)) {
            currentMode = MIUI_MODE;
        } else if (setFlymeDarkIcon(activity.getWindow(), true)) {
            currentMode = FLYME_MODE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setMarshmallowDarkIcon(activity.getWindow(), true);
            currentMode = M_MODE;
        } else {
            return false;
        }
        return true;
    }

    private static void initStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int resourceId = 0;
        try {
            // Reads the resource id from the platform's internal dimen class by reflection,
            // preferring the large-screen field when RomUtils.isLargeScreen holds and that field
            // exists; any failure is printed and falls through.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            if (RomUtils.isLargeScreen()) {
                try {
                    field = c.getField("status_bar_height_large");
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
            if (field == null) {
                field = c.getField("status_bar_height");
            }
            resourceId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Used when lookup failed or gave 0: an unset navigationBarAlpha gives 25 dp via dpToPx,
        // otherwise 25 times alpha plus 0.5, truncated, so 3.0 gives 75.
        if (statusBarHeight <= 0) {
            if (navigationBarAlpha == -1f) {
                statusBarHeight = DimenUtils.dpToPx(context, STATUS_BAR_HEIGHT_DP);
            } else {
                statusBarHeight = (int) (STATUS_BAR_HEIGHT_DP * navigationBarAlpha + 0.5f);
            }
        }
    }

    public static boolean isLightStatusBarSupported() {
        // applyStatusBarColor checks this on API 23 and above to choose a transparent bar.
        if (RomUtils.isTransparentStatusBarUnsupportedDevice()
                || RomUtils.isDarkIconUnsupportedDevice())
            return false;
        return true;
    }

    /**
     * 判断当前Miui版本是否支持状态栏深浅色切换
     */
    private static boolean isDarkIconFeatureAvailable() {
        boolean flag = false;
        // isMiuiV9 qualifies only below API 23; the four older checks qualify at any API level.
        if (RomUtils.isMiuiV9() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (RomUtils.isMiuiV5()
                || RomUtils.isMiuiV6()
                || RomUtils.isMiuiV7()
                || RomUtils.isMiuiV8()) {
            flag = true;
        }
        return flag;
    }

    /**
     * 清除深色字体
     */
    public static boolean clearDarkIcon(Activity activity) {
        boolean result = true;
        if (activity == null)
            return false;
        // No strategy has been recorded, so the call reports success without touching the window.
        if (currentMode == DEFAULT_MODE) {
            return true;
        }
        if (currentMode == MIUI_MODE) {
            // Clears through the strategy setDarkStatusBarIcon recorded; currentMode itself is not
            // reset.
            result = setMiuiDarkIcon(activity.getWindow(), false);
        } else if (currentMode == FLYME_MODE) {
            result = setFlymeDarkIcon(activity.getWindow(), false);
        } else if (currentMode == M_MODE) {
            result = setMarshmallowDarkIcon(activity.getWindow(), false);
        }
        return result;
    }

    public static void setNavigationBarAlpha(float alpha) {
        navigationBarAlpha = alpha;
    }

    public static int getStatusBarHeight(Context context) {
        // Computed on first call; later calls reuse it with any context unless the computation
        // left exactly -1.
        if (statusBarHeight == -1) {
            initStatusBarHeight(context);
        }
        return statusBarHeight;
    }
}
