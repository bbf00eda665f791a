/*
 * Converts density-independent pixels to physical pixels using the given context's display
 * metrics.
 */
package unnamed;

import android.content.Context;

public class DimenUtils {

    /**
     * Pixels of dp at the context's display density, rounded: 25 dp at density 2 gives 50.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
