/*
 * Callbacks a view supplies so its presenter can ask it to reload or refresh.
 */
package app.mvp;

public interface BaseView {

    void onReload();

    void onRefresh();
}
