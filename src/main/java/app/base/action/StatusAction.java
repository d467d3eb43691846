/*
 * Default methods that drive a screen's HintLayout. Each show variant resolves its resources, then
 * shows the layout and sets icon, hint and retry listener, while showComplete and clearActions
 * hide it. Every method does nothing when getHintLayout() returns null, so implementers without a
 * hint layout can inherit all of them.
 */
package app.base.action;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.widget.HintLayout;

/** Shows and hides the page's HintLayout (empty / hint states). Screens without one return null. */
public interface StatusAction {

    HintLayout getHintLayout();

    default void showComplete() {
        HintLayout layout = getHintLayout();
        // Hides only when currently shown, so repeated calls do nothing.
        if (layout != null && layout.isShow()) {
            layout.hide();
        }
    }

    default void showEmpty() {
        // A null listener is passed, so no retry action is set for the empty state.
        showLayout(R.drawable.hint_empty_ic, R.string.hint_layout_empty, null);
    }

    default void showLayout(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        HintLayout layout = getHintLayout();
        if (layout == null) {
            return;
        }
        layout.show();
        layout.setIcon(drawable);
        layout.setHint(hint);
        layout.setOnRetryListener(listener);
    }

    default void showLayout(int drawableId, int hintId, View.OnClickListener listener) {
        HintLayout layout = getHintLayout();
        if (layout == null) {
            return;
        }
        // The layout's own context resolves both ids, so the implementer need not supply one.
        Context context = layout.getContext();
        showLayout(ContextCompat.getDrawable(context, drawableId), context.getString(hintId), listener);
    }

    /**
     * showHint, addIconAction, showLayoutById and addTextAction only forward to the two showLayout
     * overloads; none adds anything beyond the single retry listener.
     */
    default void showHint(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        showLayout(drawable, hint, listener);
    }

    default void addIconAction(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        showLayout(drawable, hint, listener);
    }

    default void showHint(int drawableId, int hintId, View.OnClickListener listener) {
        showLayout(drawableId, hintId, listener);
    }

    default void showLayoutById(int drawableId, int hintId, View.OnClickListener listener) {
        showLayout(drawableId, hintId, listener);
    }

    default void addTextAction(int drawableId, int hintId, View.OnClickListener listener) {
        showLayout(drawableId, hintId, listener);
    }

    /**
     * Same as showComplete: hides the layout if shown.
     */
    default void clearActions() {
        showComplete();
    }
}
