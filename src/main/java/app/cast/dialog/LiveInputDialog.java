/*
 * Dialog with name and address fields that hands both texts to a LiveInputListener on confirm, or
 * reports a cancel.
 */
package app.cast.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.pelvebex.excellentsourcevideo.R;

/**
 * Asks for a live channel's name and address.
 */
public final class LiveInputDialog extends BaseDialog<LiveInputDialog> {

    public final EditText nameView;
    public final EditText addressView;
    public LiveInputListener listener;

    public LiveInputDialog(Context context) {
        super(context);
        // The layout must be set before the findViewById calls, which look up the two fields
        // inside it.
        setContentLayout(R.layout.dialog_live_input);
        nameView = findViewById(R.id.et_live_name);
        addressView = findViewById(R.id.et_live_address);
    }

    public LiveInputDialog setInputTitle(CharSequence title) {
        // Delegates to the base setTitle, which returns this same dialog.
        return setTitle(title);
    }

    public LiveInputDialog setListener(LiveInputListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss first when auto-dismiss is on, then call the listener if one is
        // set. The texts are read at click time, so the listener gets whatever was typed, possibly
        // empty strings.
        switch (v.getId()) {
            case R.id.tv_ui_cancel:
                dismissIfAutoEnabled();
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
                break;
            case R.id.tv_ui_confirm:
                dismissIfAutoEnabled();
                if (listener != null) {
                    listener.onConfirm(getDialog(), nameView.getText().toString(), addressView.getText().toString());
                }
                break;
            default:
                break;
        }
    }
}
