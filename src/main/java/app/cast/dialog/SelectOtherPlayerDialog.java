/*
 * Shows a list of alternative players below a fixed header row, using BottomAnimStyle, and reports
 * the tapped position to an ItemSelectListener. The constructor makes the MenuAdapter both the
 * holder of the rows and the source of item clicks. It also adds a centred black header 40 dp
 * high. While dismissOnSelect is true, a row tap dismisses the dialog before the listener runs,
 * and any other click only dismisses it. Choosing a centred gravity swaps in a scale animation.
 */
package app.cast.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvebex.excellentsourcevideo.R;

import core.StringDecoder;
import app.ui.adapter.MenuAdapter;
import app.annotation.ClickFilter;
import app.base.DialogView;
import app.util.DimensionUtils;

import java.util.List;

/**
 * 选择播放器弹窗
 */
public final class SelectOtherPlayerDialog extends DialogView.Builder<SelectOtherPlayerDialog> implements OnItemClickListener {

    public final MenuAdapter adapter;
    public ItemSelectListener listener;
    /**
     * When set to false, neither row taps nor other clicks close the dialog; the listener is still
     * notified of row taps.
     */
    public boolean dismissOnSelect = true;

    public SelectOtherPlayerDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_select_other_player_list);
        setAnimStyle(R.style.BottomAnimStyle);

        RecyclerView recyclerView = findViewById(R.id.rv_select_other);
        adapter = new MenuAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        TextView headerView = new TextView(getContext());
        headerView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        headerView.setGravity(Gravity.CENTER);
        headerView.setTextColor(Color.BLACK);
        headerView.setTextSize(DimensionUtils.pxToFloat(15));
        // The height is converted from 40 dp to pixels with the screen density; for example, at
        // density 2.0 the header is 80 px tall.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0F, getResources().getDisplayMetrics())));
        adapter.addHeaderView(headerView);
    }

    public SelectOtherPlayerDialog appendItems(List items) {
        this.adapter.addData(items);
        return this;
    }

    public SelectOtherPlayerDialog setListener(ItemSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @ClickFilter
    @Override
    public void onClick(View v) {

        // Only dismisses; clicks routed here are never passed to the listener.
        if (dismissOnSelect) {
            dismiss();
        }
    }

    @ClickFilter
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dismissal happens before the listener call, so the listener receives a dialog that is
        // already closing.
        if (dismissOnSelect) {
            dismiss();
        }

        if (listener != null) {
            listener.onItemSelected( getDialog(), position);
        }
    }

    @Override
    public SelectOtherPlayerDialog setGravity(int gravity) {
        // Both CENTER_VERTICAL and CENTER pick the scale animation before super.setGravity runs,
        // replacing the style set in the constructor. Any other gravity keeps BottomAnimStyle.
        if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
            setAnimStyle(R.style.ScaleAnimStyle);
        }
        super.setGravity(gravity);
        return this;
    }
}
