package app.video.core.support;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's content for the soft keyboard: while it covers part of the window the navigation is
 * hidden (with the covered height), and shown again once it closes.
 */
public final class NavigationBinder implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface Visibility {

        void hideNavigation(int offset);

        void showNavigation();
    }

    private final View contentView;
    private Visibility visibility;
    private boolean hidden;

    /**
     * The activity's content frame; its root view spans the window.
     */
    private NavigationBinder(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
    }

    public static NavigationBinder bind(Activity activity) {
        return new NavigationBinder(activity);
    }

    public void attach(Visibility visibility) {
        this.visibility = visibility;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int height = contentView.getRootView().getHeight();
        // Example: root 2000 px and visible bottom 1200 give covered 800, which is above 500, so
        // the navigation is hidden with offset 800.
        int covered = height - visible.bottom;
        // A keyboard covers more than a quarter of the window; bars below that do not count.
        if (!hidden && covered > height / 4) {
            // The hidden flag makes each change report once rather than on every layout pass.
            hidden = true;
            visibility.hideNavigation(covered);
        } else if (hidden && covered <= height / 4) {
            hidden = false;
            visibility.showNavigation();
        }
    }
}
