/*
 * Lists local video files, showing each file's size and name from a FileModel and a thumbnail
 * loaded from the file itself.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvebex.excellentsourcevideo.R;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.glide.ImageLoader;
import app.scanner.model.FileModel;

import java.io.File;
import java.util.List;

/**
 * 功能: 本地视频
 */
public class LocalVideoAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    public LocalVideoAdapter(List<File> data) {
        super(R.layout.item_video_local_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, File item) {
        // A new FileModel is built on every bind, so the size and name reflect the file at bind
        // time rather than a cached value.
        FileModel fileModel = new FileModel(item);
        helper.setText(R.id.total_time, fileModel.fileSize).setText(R.id.tv_vod_name, fileModel.fileName);
        // The File itself is passed to the loader, and the thumbnail cross-fades in when ready.
        ImageLoader.with(helper.itemView.getContext()).load(item).transition(new DrawableTransitionOptions().crossFade()).into((ImageView) helper.getView(R.id.iv_vod_icon));
    }
}
