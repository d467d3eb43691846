package app.glide;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import g.d.a.c;

public final class ImageLoader {

    public static c getGlide(Context context) {
        return c.d(context);
    }

    public static GlideRequestManager getAppRequestManager(Context context) {
        return (GlideRequestManager) c.t(context);
    }

    public static GlideRequestManager getActivityRequestManager(FragmentActivity activity) {
        return (GlideRequestManager) c.u(activity);
    }
}
