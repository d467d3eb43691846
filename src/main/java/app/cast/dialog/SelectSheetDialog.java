/*
 * Bottom sheet showing MacPlayModel entries in a four-column grid with one entry marked selected.
 * Callers set items, title, listeners and selection before showing it; onCreateView builds the
 * adapter from them, and later setSelection calls update that adapter too. Clicks and long clicks
 * report the position, the item's name and whether it is the selected one.
 */
package app.cast.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvorix.mac.library.model.MacPlayModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvebex.excellentsourcevideo.R;

import app.ui.adapter.CategoryTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选集/分享/下载列表
 */
public class SelectSheetDialog extends BottomSheetDialogFragment {

    public interface OnSheetItemListener {
        void onSheetItem(View view, int position, String name, boolean selected);
    }

    /**
     * Index of the marked item; nothing checks it against the size of items.
     */
    public int selected;
    public CharSequence title;
    public List<MacPlayModel> items = new ArrayList<>();
    public CategoryTabAdapter adapter;
    public OnSheetItemListener itemClickListener;
    public OnSheetItemListener itemLongClickListener;

    public SelectSheetDialog() {
        // Fragments need a public no-arg constructor; this one starts with the first item
        // selected.
        this(0);
    }

    public SelectSheetDialog(int selected) {
        this.selected = selected;
    }

    public void setItems(List<MacPlayModel> items) {
        // Only onCreateView turns this list into an adapter, while the click lambdas read the
        // field at click time.
        this.items = items;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setItemClickListener(OnSheetItemListener listener) {
        itemClickListener = listener;
    }

    public void setItemLongClickListener(OnSheetItemListener listener) {
        itemLongClickListener = listener;
    }

    public void setSelection(int position) {
        // Before the view exists only the field is stored, and onCreateView applies it.
        selected = position;
        if (adapter != null) {
            adapter.selectPosition(position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_sheet, container, false);
        ((TextView) view.findViewById(R.id.tv_sheet_title)).setText(title);
        RecyclerView list = view.findViewById(R.id.rv_sheet_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new CategoryTabAdapter(items);
        adapter.selectPosition(selected);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            if (itemClickListener != null) {
                // selected is read at click time, so the flag is true only for the last position
                // given to setSelection or the constructor; a click does not move the selection
                // itself.
                itemClickListener.onSheetItem(v, position, items.get(position).getName(), position == selected);
            }
        });
        adapter.setOnItemLongClickListener((a, v, position) -> {
            if (itemLongClickListener != null) {
                itemLongClickListener.onSheetItem(v, position, items.get(position).getName(), position == selected);
            }
            // Returning true consumes the long press even without a listener, so no ordinary click
            // follows it.
            return true;
        });
        return view;
    }
}
