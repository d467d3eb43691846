/*
 * Binds each combined-category live entry to an item_integrate_live row, writing only its live
 * name into tv_title. Other bean fields are ignored here.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.LiveDataModel;

import java.util.List;

/**
 * 功能: 综合类列表
 */
public class IntegrateLiveAdapter extends BaseQuickAdapter<LiveDataModel.OtherListBean, BaseViewHolder> {

    public IntegrateLiveAdapter(List<LiveDataModel.OtherListBean> data) {
        super(R.layout.item_integrate_live, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveDataModel.OtherListBean item) {
        helper.setText(R.id.tv_title, item.getLiveName());
    }
}
