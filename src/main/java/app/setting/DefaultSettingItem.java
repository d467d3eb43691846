/*
 * Supplies a SettingItem whose only override returns a title from StringDecoder.decode.
 */
package app.setting;

import core.StringDecoder;

public class DefaultSettingItem extends SettingItem {

    public DefaultSettingItem() {
    }
    @Override
    public String getTitle() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
