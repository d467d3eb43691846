/*
 * Binds each CCTV live entry to an item_live row, writing only its live name into tv_title. No
 * selection state or click handling lives here, so the owner wires any playback.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.LiveDataModel;

import java.util.List;

/**
 * 功能: CCTV直播列表
 */
public class CctvLiveAdapter extends BaseQuickAdapter<LiveDataModel.CctvListBean, BaseViewHolder> {

    public CctvLiveAdapter(List<LiveDataModel.CctvListBean> data) {
        super(R.layout.item_live, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveDataModel.CctvListBean item) {
        helper.setText(R.id.tv_title, item.getLiveName());
    }
}
