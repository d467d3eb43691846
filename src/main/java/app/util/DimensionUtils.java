/*
 * Converts integer sizes into pixel values using the display metrics of App.instance.
 */
package app.util;

import android.util.TypedValue;

import com.pelvebex.excellentsourcevideo.app.App;

public class DimensionUtils {

    public static int dpToPx(int dp) {
        // The cast truncates toward zero, so 3 dp at density 1.5 gives 4.5 and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                App.instance.getResources().getDisplayMetrics());
    }

    public static float pxToFloat(int size){
       // With the pixel unit the value comes back unchanged, only widened to float.
       return  TypedValue.applyDimension(
               TypedValue.COMPLEX_UNIT_PX, size,
                App.instance.getResources().getDisplayMetrics()
        );
    }

}
