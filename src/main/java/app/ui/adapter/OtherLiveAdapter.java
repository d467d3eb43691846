/*
 * Binds OtherLiveModel entries to item_other_live rows, showing only each entry's name in
 * tv_title. It has no selection state or listeners of its own.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.OtherLiveModel;

import java.util.List;

/**
 * 功能: 其他直播列表
 */
public class OtherLiveAdapter extends BaseQuickAdapter<OtherLiveModel, BaseViewHolder> {

    public OtherLiveAdapter(List<OtherLiveModel> list) {
        super(R.layout.item_other_live, list);
    }

    @Override
    public void convert(BaseViewHolder helper, OtherLiveModel item) {
        helper.setText(R.id.tv_title, item.getName());
    }
}
