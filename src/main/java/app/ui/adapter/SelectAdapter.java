/*
 * Single-choice list of strings in which a checkbox marks selectedPosition. convert reads that
 * position for each row. A tap calls setSelectedPosition, which updates the checkboxes of attached
 * rows directly instead of notifying the adapter.
 */
package app.ui.adapter;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvebex.excellentsourcevideo.R;

import java.util.List;

/**
 * 功能: 单选列表
 */
public class SelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to the first row. It is not range-checked against the data.
     */
    public int selectedPosition = 0;

    public SelectAdapter(List<String> data) {
        super(R.layout.item_select, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The text comes from getItem at the holder's adapter position, which is the same item
        // during a normal bind.
        helper.setText(R.id.tv_select_text, getItem(helper.getAdapterPosition()));
        boolean isChecked = selectedPosition == helper.getAdapterPosition();
        ((AppCompatCheckBox) helper.getView(R.id.tv_select_checkbox)).setChecked(isChecked);
        helper.itemView.setOnClickListener(v -> {
            setSelectedPosition(helper.getAdapterPosition());
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public final BaseViewHolder findViewHolderAt(int position) {
        // Returns null for positions that are not laid out. Those rows pick up the new state from
        // convert when they are rebound.
        return (BaseViewHolder) getRecyclerView().findViewHolderForLayoutPosition(position);
    }

    // 手动设置选中位置
    public void setSelectedPosition(int newPosition) {
       selectedPosition=newPosition;
       for(int i=0;i<getItemCount();i++){
           BaseViewHolder holder= findViewHolderAt(i);
           if(holder!=null){
               boolean isChecked = selectedPosition == holder.getAdapterPosition();
               ((AppCompatCheckBox) holder.getView(R.id.tv_select_checkbox)).setChecked(isChecked);
           }
       }
    }
}
