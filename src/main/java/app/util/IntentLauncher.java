/*
 * Launches another application or a browser chooser from a given context, and formats timestamps
 * as text. Both open methods ask AppConfig.isInstalled whether a package named by a StringDecoder
 * result is present. If it is, they build an explicit intent with a decoded component, action and
 * MIME type around the link and message. Otherwise they show a toast and fall back to
 * openBrowserChooser with a decoded URL. Launch failures in the explicit path are caught and shown
 * as toasts.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;

import core.StringDecoder;
import app.config.AppConfig;

import java.text.SimpleDateFormat;

public class IntentLauncher {

    /**
     * Puts msg into the intent as two extra entries under separately decoded keys and reports
     * launch errors through ToastUtils.
     */
    public static void openApp(Context mContext, String msg, String link) {
        String packageName = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (AppConfig.isInstalled(mContext, packageName)) {
            //First check if the application is installed and then jump directly
            try {
                ComponentName cn = new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent();
                intent.setComponent(cn);
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // If no activity matches the component and data, startActivity throws and the
                // catch below shows the exception text.
                Uri uri = Uri.parse(link);
                intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);

                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(e.toString());
            }
        } else {
            ToastUtils.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
            openBrowserChooser(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Follows the same flow as openApp but adds msg under one extra key and reports launch errors
     * with a platform Toast bound to mContext.
     */
    public static void openAppWithToast(Context mContext, String msg, String link){
        String packageName = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (AppConfig.isInstalled(mContext, packageName)) {
            //First check if the application is installed and then jump directly
            try {
                ComponentName cn = new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent();
                intent.setComponent(cn);
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Uri uri = Uri.parse(link);
                intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
            }
        } else {
            ToastUtils.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
            openBrowserChooser(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static void openBrowserChooser(Context mContext, String url) {
        Intent mainIntent = new Intent();
        mainIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mainIntent.setData(Uri.parse(url));

        // The chooser makes the user pick a handler each time; if none exists, the exception from
        // startActivity propagates to the caller.
        mContext.startActivity(Intent.createChooser(mainIntent, StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static String formatTimestamp(String mTimestamp, String pattern) {
        // The pattern must be valid for SimpleDateFormat, else the constructor throws
        // IllegalArgumentException; the default locale and time zone apply.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        // 13 digits means milliseconds, otherwise seconds
        if (mTimestamp.length() == 13) {
            return formatter.format(Long.parseLong(mTimestamp));
        } else {
            // A value that is not 13 digits is taken as seconds, so 1234567890 becomes
            // 1234567890000 ms; non-numeric text makes parseLong throw NumberFormatException.
            return formatter.format(Long.parseLong(mTimestamp) * 1000);
        }
    }

    public static String getMarketPackage() {
        // Decodes the value again on every call rather than caching it.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
