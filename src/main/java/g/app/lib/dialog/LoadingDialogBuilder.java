/*
 * Builder preset for a centered loading dialog; its constructor fixes the layout, scale animation
 * and gravity before any setter the caller chains on.
 */
package g.app.lib.dialog;

import android.content.Context;
import android.view.Gravity;

import com.pelvebex.excellentsourcevideo.R;

import app.base.DialogView;

public final class LoadingDialogBuilder extends DialogView.Builder<LoadingDialogBuilder> {

    public LoadingDialogBuilder(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setAnimStyle(R.style.ScaleAnimStyle);
        setGravity(Gravity.CENTER);
    }
}
