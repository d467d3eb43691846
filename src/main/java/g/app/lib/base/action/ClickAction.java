/*
 * Wires one shared listener, the implementer itself, to views found by id; an id with no matching
 * view is skipped silently.
 */
package g.app.lib.base.action;

import android.view.View;

public interface ClickAction extends View.OnClickListener {

    <V extends View> V findViewById(int id);

    default void setClickListeners(int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    /**
     * Does nothing by default, so implementers override it to react to the wired clicks.
     */
    @Override
    default void onClick(View v) {
    }
}
