/*
 * Lists engines with their name, a version line, and a switch. The switch state is read from
 * MacHelper under the engine name and saved back there when the user toggles it.
 */
package app.ui.adapter;

import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvebex.excellentsourcevideo.R;
import com.fenvorix.mac.library.model.MacModel;

import core.StringDecoder;
import app.util.MacHelper;

import java.util.List;

/**
 * 功能描述: 引擎列表
 */
public class EngineAdapter extends BaseQuickAdapter<MacModel, BaseViewHolder> {

    public Switch switchView;

    public EngineAdapter(List<MacModel> list) {
        super(R.layout.item_engine, list);
    }

    @Override
    public void convert(BaseViewHolder helper, MacModel item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_version, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Holds only the switch of the most recently bound row.
        switchView = helper.getView(R.id.sc_switch);
        // The checked state is reloaded from storage on every bind, so recycled rows show each
        // engine's saved state.
        switchView.setChecked(MacHelper.hasMac(helper.itemView.getContext(), item.getName()));
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed filters out the change fired by setChecked during binding, so only a user
            // toggle is persisted.
            if (buttonView.isPressed()) {
                MacHelper.saveMacState(helper.itemView.getContext(), item.getName(), isChecked);
            }
        });
    }
}
