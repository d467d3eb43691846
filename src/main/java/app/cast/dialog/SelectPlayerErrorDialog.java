/*
 * Shows a player-error notice with a title, a hint and two action texts, and forwards taps on the
 * two action texts to callers. The constructor only looks up the views and registers clicks on
 * tv_qq and tv_select. Text and hint colour are set afterwards through chained setters. Each tap
 * dismisses the dialog first and then informs whichever of the two listeners, PlayerErrorListener
 * and ErrorListener, is set, so one, both or neither may be used.
 */
package app.cast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvebex.excellentsourcevideo.R;

import app.annotation.ClickFilter;
import app.base.DialogView;

/**
 * 播放器异常提示
 */
public final class SelectPlayerErrorDialog extends DialogView.Builder<SelectPlayerErrorDialog> {


    public AppCompatTextView hintText;
    public AppCompatTextView qqText;
    public AppCompatTextView selectText;
    public AppCompatTextView titleText;
    public PlayerErrorListener listener;
    public ErrorListener errorListener;

    public SelectPlayerErrorDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_hint_player_error);
        setAnimStyle(R.style.BottomAnimStyle);

        hintText = findViewById(R.id.tv_hint);
        qqText = findViewById(R.id.tv_qq);
        selectText = findViewById(R.id.tv_select);
        titleText = findViewById(R.id.tv_title);

        // Registers clicks on just these two views; onClick tells them apart by id.
        setOnClickListener(R.id.tv_qq, R.id.tv_select);

    }

    @ClickFilter
    @Override
    public void onClick(View v) {
        dismiss();
        // Each non-null listener is called: tv_qq maps to onQqClick and onOpenBrowser, and
        // tv_select maps to onSelectClick and onReselect.
        if (listener != null) {
            if (v.getId() == R.id.tv_qq) {
                listener.onQqClick( getDialog() );
            } else if (v.getId() == R.id.tv_select) {
                listener.onSelectClick(getDialog());
            }
        }
        if (errorListener != null) {
            if (v.getId() == R.id.tv_qq) {
                errorListener.onOpenBrowser(getDialog());
            } else if (v.getId() == R.id.tv_select) {
                errorListener.onReselect(getDialog());
            }
        }
    }

    /**
     * Among the shown setters, only the hint's colour can be changed; the other texts keep their
     * colours from the layout.
     */
    public SelectPlayerErrorDialog setHintColor(int color) {
        hintText.setTextColor(color);
        return this;
    }

    public SelectPlayerErrorDialog setHint(String hint) {
        this.hintText.setText(hint);
        return this;
    }

    public SelectPlayerErrorDialog setQqText(String qqText) {
        this.qqText.setText(qqText);
        return this;
    }

    public SelectPlayerErrorDialog setSelectText(String selectText) {
        this.selectText.setText(selectText);
        return this;
    }

    public SelectPlayerErrorDialog setTitle(String title) {
        this.titleText.setText(title);
        return this;
    }

    public SelectPlayerErrorDialog setListener(PlayerErrorListener listener) {
        this.listener = listener;
        return this;
    }

    public SelectPlayerErrorDialog setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    @Override
    public SelectPlayerErrorDialog setGravity(int gravity) {
        // Same rule as the other dialogs here: CENTER_VERTICAL or CENTER replaces BottomAnimStyle
        // with ScaleAnimStyle before the base setter runs.
        if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
            setAnimStyle(R.style.ScaleAnimStyle);
        }
        super.setGravity(gravity);
        return this;
    }
}
