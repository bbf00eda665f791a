/*
 * Reports whether the running API level offers display cutout support.
 */
package unnamed;

import android.os.Build;

public class NotchUtils {

    /**
     * DisplayCutout and the window's cutout mode exist from API 28 (P) on.
     */
    public static boolean isCutoutApiAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
