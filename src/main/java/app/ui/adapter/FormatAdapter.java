/*
 * Renders a mixed list of FormatData as text rows or picture rows, choosing the layout by item
 * type: 0 for text, 1 for picture. Text rows get matches highlighted and made clickable through
 * LinkHighlighter, with this adapter as the click listener. Picture rows load through ImageLoader
 * and then resize their ImageView so the image keeps its aspect ratio at the view's width.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.FormatData;

import core.StringDecoder;
import app.glide.ImageLoader;
import app.util.LinkHighlighter;

import java.util.List;

/**
 * 功能: 清单格式化
 */
public class FormatAdapter extends BaseMultiItemQuickAdapter<FormatData, BaseViewHolder> implements LinkHighlighter.ClickListener {

    public FormatAdapter(List<FormatData> data) {
        super(data);
        // Codes 1 and 0 are the only types mapped to layouts, and convert's switch uses the same
        // codes.
        addItemType(1, R.layout.item_format_picture);
        addItemType(0, R.layout.item_format_string);
    }

    @Override
    public void convert(BaseViewHolder helper, FormatData item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_title, item.getContent());

                // Highlighting runs on a fresh SpannableStringBuilder of the content with a
                // decoded match string, and this adapter receives the click callbacks.
                SpannableStringBuilder builder = LinkHighlighter.highlightMatches(new SpannableStringBuilder(item.getContent()), StringDecoder.decode(new byte[]{}, new byte[]{}), this);
                AppCompatTextView titleView = helper.getView(R.id.tv_title);
                titleView.setText(builder);
                // LinkMovementMethod is needed for clickable spans in a TextView to receive taps.
                titleView.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case 1:
                ImageView imageView = helper.itemView.findViewById(R.id.iv_cover);
                // For picture rows, the content string is the image source.
                loadImage(imageView, item.getContent());
                break;
            default:
                break;
        }
    }

    @Override
    public void onKeywordChanged(String keyword) {
    }

    public final void loadImage(ImageView imageView, String value) {
        ImageLoader.with(imageView.getContext())
                .load(value)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // FIT_XY makes the drawable fill the box whose height is computed below,
                        // so any stretch follows the intrinsic ratio.
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // 按控件宽度等比缩放高度
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        int width = imageView.getWidth();
                        // Scale is the content width divided by the intrinsic width. For example,
                        // a view 1080 wide with no padding and a 540×300 image gives scale 2.0 and
                        // height 600. Vertical padding is then added back onto the height.
                        float scale = (float) (width - imageView.getPaddingLeft() - imageView.getPaddingRight())
                                / resource.getIntrinsicWidth();
                        lp.height = Math.round(resource.getIntrinsicHeight() * scale)
                                + imageView.getPaddingTop() + imageView.getPaddingBottom();
                        imageView.setLayoutParams(lp);
                        // Returning false leaves the request unhandled, so Glide still sets the
                        // drawable into the view.
                        return false;
                    }
                })
                .into(imageView);
    }
}
