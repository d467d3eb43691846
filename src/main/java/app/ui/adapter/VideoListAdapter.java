/*
 * Binds each VideosBean to an item_video_list row: its title and update text, and its cover image
 * loaded by Glide.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.ClassiFicationModel;

import java.util.List;

/**
 * The video grid of the Classification tab and the Home channels.
 */
public class VideoListAdapter extends BaseQuickAdapter<ClassiFicationModel.VideoshowBean.VideosBean, BaseViewHolder> {

    public VideoListAdapter(List<ClassiFicationModel.VideoshowBean.VideosBean> data) {
        super(R.layout.item_video_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassiFicationModel.VideoshowBean.VideosBean item) {
        // The setText calls chain because BaseViewHolder returns itself.
        helper.setText(R.id.tv_vod_name, item.title)
                .setText(R.id.tv_vod_update, item.update);
        // Glide is tied to the row's context, so the request follows that context's lifecycle; a
        // recycled row's ImageView receives the new request, which replaces the earlier one.
        Glide.with(helper.itemView.getContext())
                .load(item.imgv_url)
                .into((ImageView) helper.getView(R.id.iv_vod_icon));
    }
}
