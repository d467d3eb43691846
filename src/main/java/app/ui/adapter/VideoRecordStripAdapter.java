/*
 * Binds each MacDetailModel to an item_video_record_strip row: the name text and a cover loaded
 * through ImageLoader.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvebex.excellentsourcevideo.R;
import com.fenvorix.mac.library.model.MacDetailModel;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.glide.ImageLoader;

import java.util.List;

/**
 * 功能描述: 个人中心的最近观看（横向）
 */
public class VideoRecordStripAdapter extends BaseQuickAdapter<MacDetailModel, BaseViewHolder> {

    public VideoRecordStripAdapter(List<MacDetailModel> data) {
        super(R.layout.item_video_record_strip, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MacDetailModel item) {
        helper.setText(R.id.tv_vod_name, item.getName());
        // The transition is Glide's DrawableTransitionOptions cross-fade, so the new cover fades
        // in rather than appearing at once.
        ImageLoader.with(helper.itemView.getContext()).load(item.getPic()).transition(new DrawableTransitionOptions().crossFade()).into((ImageView) helper.getView(R.id.iv_vod_icon));
    }
}
