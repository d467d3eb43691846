/*
 * Renders category tabs from MacPlayModel names and tracks which tab is highlighted in a
 * SparseBooleanArray keyed by adapter position. The constructor marks position 0 selected. convert
 * styles each row from that map. selectPosition clears every true entry, sets the new one, and
 * notifies only the rows whose state changed.
 */
package app.ui.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvebex.excellentsourcevideo.R;
import com.fenvorix.mac.library.model.MacPlayModel;

import java.util.List;

/**
 * 功能: 分类的nodeTab列表
 */
public class CategoryTabAdapter extends BaseQuickAdapter<MacPlayModel, BaseViewHolder> {

    /**
     * Maps position to selected flag. convert reads it, so a change must go through selectPosition
     * or be followed by a notify.
     */
    public SparseBooleanArray selectedPositions = new SparseBooleanArray();


    public CategoryTabAdapter(List<MacPlayModel> data) {
        super(R.layout.item_category_tab, data);
        if (data != null) {
            //初始化
            int size = data.size();
            for (int i = 0; i < size; i++) {
                selectedPositions.put(i, false);
            }
            // Tab 0 starts selected. With an empty list this still adds key 0, which no row reads.
            selectedPositions.put(0, true);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, MacPlayModel item) {
        Resources resources = helper.itemView.getContext().getResources();

        TextView tv = helper.getView(R.id.tv_category);
        tv.setText(item.getName());
        // Positions missing from the map read as false, so rows added after construction render
        // unselected.
        if (selectedPositions.get(helper.getAdapterPosition())) {
            tv.setTextColor(resources.getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.shape_bg_category_selected);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tv.setTextColor(resources.getColor(R.color.black8));
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setBackgroundColor(Color.argb(0, 0, 0, 0));
        }
    }

    public void selectPosition(int position) {
        int size = selectedPositions.size();
        // Scans keys 0 to size-1, which matches the map because the constructor filled it densely.
        // For example, moving from tab 0 to tab 3 notifies row 0 and then row 3.
        for (int i = 0; i < size; i++) {
            if (selectedPositions.get(i)) {
                selectedPositions.put(i, false);
                notifyItemChanged(i);
            }
        }
        selectedPositions.put(position, true);
        notifyItemChanged(position);
    }
}
