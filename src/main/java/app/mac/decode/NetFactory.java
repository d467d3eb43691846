/*
 * Abstract request contract: subclasses fetch a URL and report the text or an error through
 * Callback.
 */
package app.mac.decode;

public abstract class NetFactory {
    // 默认字符集
    public String charset = "utf-8";

    // 请求结果回调
    public interface Callback {
        void onSuccess(String result);
        void onFail(String err);
    }

    // 请求指定地址，结果通过回调返回
    public abstract void fetch(String url, Callback callback);
}
