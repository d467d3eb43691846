/*
 * Callback for a tapped list row, given the dialog and its position.
 */
package app.cast.dialog;

import app.base.DialogView;

public interface ItemSelectListener<T> {

    /**
     * 选中条目回调
     */
    void onItemSelected(DialogView dialog, int position);
}
