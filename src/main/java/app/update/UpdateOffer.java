package app.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelvebex.excellentsourcevideo.model.UpdateModel;

import app.cast.dialog.ConfirmDialog;
import app.config.AppConfig;
import core.StringDecoder;

/**
 * An update answer as the screens show it: a version other than the running one is offered in a dialog
 * (HomeActivity.showUpdateDialog's shape) with the answer's content; its confirm opens the update address.
 */
public final class UpdateOffer {

    /** @return false when the answer is the running version, and nothing is offered */
    public static boolean show(Context context, UpdateModel model) {
        // Any difference counts, an older answer included: versions are compared as strings, not
        // ordered.
        if (AppConfig.getVersionName().equals(model.getUpdateVersion())) {
            return false;
        }
        // The lambda is the confirm handler, and cancel keeps ConfirmListener's no-op default. The
        // intent has no FLAG_ACTIVITY_NEW_TASK, so context must be an Activity.
        new ConfirmDialog(context)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setContent(model.getUpdateContent())
                .setListener(dialog -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUpdateUrl()))))
                .show();
        return true;
    }
}
