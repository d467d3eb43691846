package app.setting;

import com.hjq.http.config.IRequestServer;

/** The server setting handed to EasyHttp; DefaultSettingItem is the debug one. Its title is not in the code. */
public class SettingItem implements IRequestServer {

    public String getTitle() {
        return "";
    }
}
