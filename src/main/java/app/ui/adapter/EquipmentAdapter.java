/*
 * Shows discovered cast devices by name, with a status line that depends on whether each device is
 * online.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.pelvebex.excellentsourcevideo.R;

import core.StringDecoder;

import java.util.List;

/**
 * 功能描述: 设备列表
 */
public class EquipmentAdapter extends BaseQuickAdapter<LelinkServiceInfo, BaseViewHolder> {

    public EquipmentAdapter(List<LelinkServiceInfo> list) {
        super(R.layout.item_select_equipment, list);
    }

    @Override
    public void convert(BaseViewHolder helper, LelinkServiceInfo item) {
        // One of two decoded labels is chosen by isOnLine. It is then placed between two more
        // decoded strings in tv_status.
        String status = item.isOnLine() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        helper.setText(R.id.tv_select_text, item.getName())
                .setText(R.id.tv_status, StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
