/*
 * Base list item for a multi-type adapter: reports item type 0 and empty content, both of which
 * subclasses override.
 */
package com.pelvebex.excellentsourcevideo.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FormatData implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }

    public String getContent() {
        return "";
    }
}
