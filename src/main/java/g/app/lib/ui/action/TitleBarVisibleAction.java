/*
 * Pages show their title bar unless they override this to return false.
 */
package g.app.lib.ui.action;

public interface TitleBarVisibleAction {

    default boolean isTitleBarVisible() {
        return true;
    }
}
