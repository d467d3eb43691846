/*
 * Shows a single-choice list with cancel and confirm buttons. Callers fill the list with addItems
 * or appendItems, may preselect a row with setSelection, and register a SelectCallback. The
 * adapter keeps the selected position. A confirm tap passes that position to the callback, and a
 * cancel tap passes only the dialog; both call dismissIfAutoEnabled before the callback runs. Both
 * callback calls are skipped when no callback is set.
 */
package app.cast.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvebex.excellentsourcevideo.R;

import app.ui.adapter.SelectAdapter;
import app.annotation.ClickFilter;

import java.util.Arrays;
import java.util.List;

/**
 * 选项弹窗
 */
public final class SelectLocalDialog extends BaseDialog<SelectLocalDialog> {

    public final SelectAdapter adapter;
    public SelectCallback callback;

    public SelectLocalDialog(Context context) {
        super(context);
        setContentLayout(R.layout.dialog_select_local);

        RecyclerView recyclerView = findViewById(R.id.rv_select_list);
        adapter = new SelectAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    public int getSelectedPosition() {
        return adapter.getSelectedPosition();
    }

    public SelectLocalDialog setSelection(int position) {
        adapter.setSelectedPosition(position);
        // Redraws the whole list so that the previously selected row and the newly selected row
        // both update.
        adapter.notifyDataSetChanged();
        return this;
    }

    public SelectLocalDialog appendItems(List items) {
        this.adapter.addData(items);
        return this;
    }

    /**
     * The varargs array is wrapped in a fixed-size list and appended after any rows already
     * present.
     */
    public SelectLocalDialog addItems(String... items) {
        appendItems(Arrays.asList(items));
        return this;
    }

    public SelectLocalDialog setCallback(SelectCallback callback) {
        this.callback = callback;
        return this;
    }

    @ClickFilter
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_ui_cancel:
                dismissIfAutoEnabled();
                if (callback != null) {
                    callback.onCancel(getDialog());
                }
                break;
            case R.id.tv_ui_confirm:
                dismissIfAutoEnabled();
                if (callback != null) {
                    callback.onConfirm(getDialog(), getSelectedPosition());
                }
                break;
            default:
                break;
        }
    }
}
