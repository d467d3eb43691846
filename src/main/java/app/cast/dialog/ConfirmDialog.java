package app.cast.dialog;

import android.content.Context;
import android.view.View;

import com.pelvebex.excellentsourcevideo.R;

import app.annotation.ClickFilter;

/**
 * Two-button dialog that routes confirm and cancel clicks to a ConfirmListener.
 */
public final class ConfirmDialog extends BaseDialog<ConfirmDialog> {

    public ConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * ClickFilter drops a repeat click within its default 1000 ms. dismissIfAutoEnabled runs
     * before the listener check, so a click can dismiss even with no listener set.
     */
    @ClickFilter
    @Override
    public void onClick(View v) {
        dismissIfAutoEnabled();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv_ui_confirm) {
            listener.onConfirm(getDialog());
        } else if (v.getId() == R.id.tv_ui_cancel) {
            listener.onCancel(getDialog());
        }
    }
}
