/*
 * A themed AppCompatDialog plus a fluent builder that holds the content view and window settings
 * until create() builds the dialog once. Setters return B, so subclass builders such as
 * MacForceDialog keep their own type in chains. The builder registers itself as click listener for
 * chosen ids, and subclasses override onClick. setContentView must come before findViewById or
 * setOnClickListener, since both read contentView.
 */
package app.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.pelvebex.excellentsourcevideo.R;

public class DialogView extends AppCompatDialog {

    public DialogView(Context context, int theme) {
        super(context, theme);
    }

    /**
     * B is the concrete builder type; each setter casts this to B, which only holds if a subclass
     * passes itself as B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> implements View.OnClickListener {

        private final Context context;
        private DialogView dialog;
        private View contentView;
        private int animStyle;
        private int gravity = Gravity.CENTER;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public B setContentView(int layoutId) {
            // Inflating against a throwaway FrameLayout with attachToRoot false lets the layout
            // root's params resolve without attaching the view anywhere.
            contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
            return (B) this;
        }

        public B setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            // Only cancelable reaches an already created dialog; gravity and animation style set
            // after create() are not applied.
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            // Throws NullPointerException if setContentView has not been called yet.
            return contentView.findViewById(id);
        }

        public B setOnClickListener(int... ids) {
            for (int id : ids) {
                findViewById(id).setOnClickListener(this);
            }
            return (B) this;
        }

        @Override
        public void onClick(View v) {
        }

        public DialogView getDialog() {
            return dialog;
        }

        public DialogView create() {
            // The dialog is built once; later calls return the same instance without reapplying
            // settings.
            if (dialog == null) {
                dialog = new DialogView(context, R.style.BaseDialogStyle);
                dialog.setContentView(contentView);
                dialog.setCancelable(cancelable);
                // One flag covers both the back key and taps outside the window.
                dialog.setCanceledOnTouchOutside(cancelable);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setGravity(gravity);
                    // Zero means no animation style was chosen, so the theme's default stays.
                    if (animStyle != 0) {
                        window.setWindowAnimations(animStyle);
                    }
                }
            }
            return dialog;
        }

        public DialogView show() {
            DialogView d = create();
            d.show();
            return d;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public Context getContext() {
            return context;
        }

        public Resources getResources() {
            return context.getResources();
        }
    }
}
