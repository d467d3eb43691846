/*
 * Shows a dialog with a bottom animation, a title, a hint text and a link, and routes user actions
 * to three optional ConfirmListener callbacks. Tapping the link dismisses the dialog and calls
 * listener.onConfirm. Tapping the hint calls copyListener.onConfirm and leaves the dialog open.
 * Cancelling calls cancelListener.onConfirm, or listener.onCancel when no cancel listener is set.
 * The cancel hook is attached in show, so only dialogs shown through this builder's show get it.
 */
package app.cast.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvebex.excellentsourcevideo.R;

import app.annotation.ClickFilter;
import app.base.DialogView;

public final class MessageDialog extends DialogView.Builder<MessageDialog>  {

    public AppCompatTextView hintView;
    public AppCompatTextView linkView;
    public AppCompatTextView titleView;

    public ConfirmListener listener;
    public ConfirmListener copyListener;
    public ConfirmListener cancelListener;

    public MessageDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_hint_remote_service);
        setAnimStyle(R.style.BottomAnimStyle);

        hintView = findViewById(R.id.tv_hint);
        linkView = findViewById(R.id.tv_link);
        titleView = findViewById(R.id.tv_title);
        // The link's clicks go to onClick below, while the hint gets its own inline handler.
        linkView.setOnClickListener(this);
        hintView.setOnClickListener(v -> {
            if (copyListener != null) {
                copyListener.onConfirm(getDialog());
            }
        });
    }

    @Override
    public DialogView show() {
        DialogView dialog = super.show();
        // Attached after super.show so the hook lands on the dialog instance that was just created
        // and returned.
        dialog.setOnCancelListener(d -> {
            if (cancelListener != null) {
                cancelListener.onConfirm(getDialog());
            } else if (listener != null) {
                listener.onCancel(getDialog());
            }
        });
        return dialog;
    }

    public MessageDialog setHintText(String text){
        hintView.setText(text);
        return this;
    }

    public MessageDialog setLinkText(String text){
        linkView.setText(text);
        return this;
    }

    public MessageDialog setHintColor(int color){
        hintView.setTextColor(color);
        return this;
    }

    public MessageDialog setTitle(String title){
        titleView.setText(title);
        return this;
    }

    @ClickFilter
    @Override
    public void onClick(View view) {
        // dismiss is requested before the listener is notified, so the listener runs while the
        // dialog is closing.
        dismiss();
        if (listener != null){
            listener.onConfirm(getDialog());
        }
    }

    public MessageDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /** Called when the shown text (the hint) is tapped. */
    public MessageDialog setCopyListener(ConfirmListener copyListener) {
        this.copyListener = copyListener;
        return this;
    }

    /** Called when the dialog is cancelled (back key or a tap outside). */
    public MessageDialog setCancelListener(ConfirmListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }
}
