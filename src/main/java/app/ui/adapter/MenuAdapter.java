/*
 * Shows plain strings as menu rows, one per item_menu row in tv_menu_text. Click handling is left
 * to the owner.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvebex.excellentsourcevideo.R;

import java.util.List;

/**
 * 功能: 菜单列表
 */
public class MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MenuAdapter(List<String> data) {
        super(R.layout.item_menu, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_menu_text, item);
    }
}
