/*
 * Lists playback records with a name, a line combining type, language and note, the source name,
 * and a cover that cross-fades in once loaded.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvebex.excellentsourcevideo.R;
import com.fenvorix.mac.library.model.MacDetailModel;

import core.StringDecoder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.glide.ImageLoader;

import java.util.List;

/**
 * 功能描述: 视频记录列表
 */
public class VideoRecordAdapter extends BaseQuickAdapter<MacDetailModel, BaseViewHolder> {

    public VideoRecordAdapter(List<MacDetailModel> data) {
        super(R.layout.item_video_record_list, data);
        // Registers the delete button and the content area for child-click callbacks, so the owner
        // can tell a delete tap from a tap that opens the record.
        addChildClickViewIds(R.id.mTvDelete, R.id.content);
    }

    @Override
    public void convert(BaseViewHolder helper, MacDetailModel item) {
        // Type, lang and note fill a decoded format pattern in that order. The source name falls
        // back to an empty string when the record has no MacModel.
        helper.setText(R.id.tv_vod_name, item.getName())
                .setText(R.id.tv_vod_source, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getType(), item.getLang(), item.getNote()))
                .setText(R.id.tv_vod_time, item.getMacModel() != null ? item.getMacModel().getName() : "")
        ;
        ImageLoader.with(helper.itemView.getContext()).load(item.getPic()).transition(new DrawableTransitionOptions().crossFade()).into((ImageView) helper.getView(R.id.iv_vod_icon));
    }
}
