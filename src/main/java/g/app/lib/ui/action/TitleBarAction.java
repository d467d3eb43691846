/*
 * Finds a page's title bar and supplies empty click handlers for its left, title and right areas,
 * so implementers override only the ones they use.
 */
package g.app.lib.ui.action;

import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public interface TitleBarAction extends OnTitleBarListener {

    /** The first TitleBar in the layout under parent, or null. */
    default TitleBar findTitleBar(ViewGroup parent) {
        // A null parent ends the search at once instead of failing on getChildCount.
        if (parent == null) {
            return null;
        }
        // Depth-first in child order: each child is tested before its own subtree, and the first
        // match wins, so a bar nested in an earlier sibling beats a later direct child.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TitleBar) {
                return (TitleBar) child;
            }
            if (child instanceof ViewGroup) {
                TitleBar bar = findTitleBar((ViewGroup) child);
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    @Override
    default void onLeftClick(View view) {
    }

    @Override
    default void onTitleClick(View view) {
    }

    @Override
    default void onRightClick(View view) {
    }
}
