/*
 * Shows search results with name, type, source site and last update, marking the current keyword
 * in the name.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvebex.excellentsourcevideo.R;
import com.fenvorix.mac.library.model.MacVideoModel;

import core.StringDecoder;
import app.util.LinkHighlighter;

import java.util.List;

/**
 * 功能描述: 点播狩猎结果列表
 */
public class VodHuntResultAdapter extends BaseQuickAdapter<MacVideoModel, BaseViewHolder> {

    /**
     * Set by the owner before refreshing the list. A null value shows names without marking.
     */
    public String keyword = null;

    public VodHuntResultAdapter(List<MacVideoModel> data) {
        super(R.layout.item_vod_hunt_result, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MacVideoModel item) {
        // LinkHighlighter.colorSubstring receives the name, the keyword and a decoded string, and
        // its result replaces the plain name.
        if (keyword != null) {
            helper.setText(R.id.tv_title, LinkHighlighter.colorSubstring(item.getName(), keyword, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else {
            helper.setText(R.id.tv_title, item.getName());
        }
        // The site line is empty when the result has no MacModel.
        helper.setText(R.id.tv_type, item.getType())
                .setText(R.id.tv_website, item.getMacModel() != null ? item.getMacModel().getName() : "")
                .setText(R.id.tv_time, item.getLast());
    }
}
