/*
 * Binds film reviews to rows showing a title, a summary, a formatted creation time, a name line,
 * and either three cover thumbnails or one cover. The cover layout is chosen per row from the size
 * of the review's image list. Every image goes through ImageLoader with a CenterCrop transform, so
 * thumbnails fill their views without distortion.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.CommentDataModel;

import core.StringDecoder;
import app.glide.ImageLoader;
import app.util.IntentLauncher;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * 功能: 电影评论模块
 */
public class CommentAdapter extends BaseQuickAdapter<CommentDataModel.ArrayBean, BaseViewHolder> {

    public CommentAdapter(List<CommentDataModel.ArrayBean> data) {
        super(R.layout.item_film_comment, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CommentDataModel.ArrayBean item) {
        Context context = helper.itemView.getContext();
        // create_time is turned into a string and formatted by IntentLauncher using a decoded
        // pattern.
        String time = IntentLauncher.formatTimestamp(String.valueOf(item.cinecism.create_time), StringDecoder.decode(new byte[]{}, new byte[]{}));
        helper.setText(R.id.tv_title, item.cinecism.title)
                .setText(R.id.tv_summary, item.cinecism.summary)
                .setText(R.id.tv_time, time);
        // The tag line is written only when a tag exists. The media name written next overrides
        // it, so media_info wins when both are present.
        if (!TextUtils.isEmpty(item.cinecism.tag)) {
            helper.setText(R.id.tv_name, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), item.cinecism.tag));
        }
        if (item.media_info != null) {
            helper.setText(R.id.tv_name, item.media_info.name);
        }
        List<String> list = item.cinecism.image_list;
        // Three or more images select the triple layout, and only the first three are used. For
        // example, 5 images fill iv_cover1 to iv_cover3. With 2 images the single cover loads
        // cover_url, not a list entry.
        boolean threeCovers = list.size() >= 3;
        // Both containers are set on every bind, so a recycled row never shows both layouts.
        helper.getView(R.id.ll_cover).setVisibility(threeCovers ? View.VISIBLE : View.GONE);
        helper.getView(R.id.cv_cover).setVisibility(!threeCovers ? View.VISIBLE : View.GONE);

        if (threeCovers) {
            ImageLoader.with(context)
                    .load(list.get(0))
                    .transform(new CenterCrop())
                    .into((ImageView) helper.getView(R.id.iv_cover1));

            ImageLoader.with(context)
                    .load(list.get(1))
                    .transform(new CenterCrop())
                    .into((ImageView) helper.getView(R.id.iv_cover2));

            ImageLoader.with(context)
                    .load(list.get(2))
                    .transform(new CenterCrop())
                    .into((ImageView) helper.getView(R.id.iv_cover3));
        } else {
            ImageLoader.with(context)
                    .load(item.cinecism.cover_url)
                    .transform(new CenterCrop())
                    .into((ImageView) helper.getView(R.id.iv_cover4));
        }
    }
}
