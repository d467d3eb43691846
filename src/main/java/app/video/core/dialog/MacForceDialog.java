/*
 * Builder-based notice dialog with data and content text and a confirm button that opens a stored
 * address in a viewer. Setting force hides the cancel button, makes the dialog non-cancelable and
 * keeps it open after clicks; otherwise either registered button closes it.
 */
package app.video.core.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelvebex.excellentsourcevideo.R;

import app.base.DialogView;

/**
 * The test-source notice: the source's data and text, and its address, which the confirm button opens. A forced
 * notice has no cancel button and cannot be dismissed.
 */
public final class MacForceDialog extends DialogView.Builder<MacForceDialog> {

    private final TextView dataView;
    private final TextView contentView;
    private final TextView cancelView;
    private String macUrl;
    private boolean force;

    public MacForceDialog(Context context) {
        super(context);
        // setContentView must precede the findViewById and setOnClickListener calls, which all
        // look inside the inflated layout.
        setContentView(R.layout.dialog_mac_force);
        setAnimStyle(R.style.ScaleAnimStyle);
        setGravity(Gravity.CENTER);
        dataView = findViewById(R.id.tv_mac_data);
        contentView = findViewById(R.id.tv_mac_content);
        cancelView = findViewById(R.id.tv_mac_cancel);
        setOnClickListener(R.id.tv_mac_confirm, R.id.tv_mac_cancel);
    }

    public MacForceDialog setMacData(String data) {
        dataView.setText(data);
        return this;
    }

    public MacForceDialog setForce(boolean force) {
        this.force = force;
        // Before create() only the builder flag is stored; after it, the live dialog is updated as
        // well.
        setCancelable(!force);
        cancelView.setVisibility(force ? View.GONE : View.VISIBLE);
        return this;
    }

    public MacForceDialog setMacContent(String content) {
        contentView.setText(content);
        return this;
    }

    public MacForceDialog setMacUrl(String url) {
        macUrl = url;
        return this;
    }

    @Override
    public void onClick(View v) {
        // A null or empty address skips opening. NEW_TASK lets the start work from a non-activity
        // context.
        if (v.getId() == R.id.tv_mac_confirm && !TextUtils.isEmpty(macUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(macUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
        // With force true, confirm opens the address but the dialog stays open; with force false,
        // confirm and cancel both dismiss.
        if (!force) {
            dismiss();
        }
    }
}
