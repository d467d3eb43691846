package app.setting;

import com.hjq.http.config.IRequestServer;

/**
 * The server setting handed to EasyHttp; DefaultSettingItem is the debug one. Its title is the server's host:
 * this machine.
 */
public class SettingItem implements IRequestServer {

    /**
     * A constant address, the same on every call.
     */
    public String getTitle() {
        return "http://127.0.0.1/";
    }
}
