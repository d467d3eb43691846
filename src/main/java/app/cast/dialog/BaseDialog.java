/*
 * Builds a centered dialog from a fixed layout that has a title, a content area, and cancel and
 * confirm buttons split by a divider. The constructor wires every view and click target, so the
 * setters can then be called in any order. Each setter returns the builder cast to B, so chained
 * calls keep the subclass type. Content is stacked into contentContainer, either as a lazily
 * created text view from setContent or as views passed to addContentView.
 */
package app.cast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvebex.excellentsourcevideo.R;

import app.base.DialogView;

public class BaseDialog<B extends BaseDialog> extends DialogView.Builder<B>  {

    public final TextView titleView;
    public final ViewGroup contentContainer;
    public final TextView confirmView;
    public final TextView cancelView;
    public final View dividerView;

    /**
     * Read by dismissIfAutoEnabled; when false, the caller has to dismiss the dialog itself.
     */
    public boolean autoDismiss = true;
    public TextView contentView;


    public BaseDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_default_ui);
        setAnimStyle(R.style.IOSAnimStyle);
        setGravity(Gravity.CENTER);

        contentContainer = findViewById(R.id.ll_ui_container);
        titleView = findViewById(R.id.tv_ui_title);
        cancelView = findViewById(R.id.tv_ui_cancel);
        dividerView = findViewById(R.id.v_ui_line);
        confirmView = findViewById(R.id.tv_ui_confirm);

        // Both buttons send their clicks to this builder's click handler.
        setOnClickListener(R.id.tv_ui_cancel,
                R.id.tv_ui_confirm);
    }

    public void dismissIfAutoEnabled(){
        if (autoDismiss){
            dismiss();
        }
    }

    public B setCancelText(CharSequence text){
        cancelView.setText(text);
        // The divider is hidden for null or empty text, e.g. setCancelText("") sets it to GONE,
        // while any other text shows it.
        dividerView.setVisibility(text == null || "".equals(text.toString()) ? View.GONE
                        : View.VISIBLE);
        return (B) this;
    }

    public B setConfirmText(CharSequence text){
        confirmView.setText(text);
        return (B) this;
    }

    public B setContentLayout(int resId){
        this.addContentView(LayoutInflater.from(getContext())
                .inflate(resId, contentContainer, false));
        return (B) this;
    }

    public B addContentView(View view){
        // Index 1 leaves the container's first child in place and puts each new view directly
        // below it, so adding A and then B gives the order [first, B, A]. The container needs at
        // least one child already, or addView throws.
        contentContainer.addView(view, 1);
        return (B) this;
    }

    public B setTitle(CharSequence text){
        titleView.setText(text);
        return (B) this;

    }

    public B setContent(CharSequence text){
        // The text view is inflated and inserted only once, so repeated setContent calls just
        // replace its text.
        if (contentView == null) {
            contentView = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.dialog_content_text, contentContainer, false);
            addContentView(contentView);
        }
        contentView.setText(text);
        return (B) this;
    }
}
