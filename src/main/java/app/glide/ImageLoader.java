/*
 * Static entry points to Glide that return request managers cast to GlideRequestManager. These
 * casts succeed only when Glide is set up to create GlideRequestManager instances; otherwise they
 * throw ClassCastException.
 */
package app.glide;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class ImageLoader {

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    public static GlideRequestManager with(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    public static GlideRequestManager getActivityRequestManager(FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }
}
