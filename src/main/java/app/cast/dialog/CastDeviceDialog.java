/*
 * Shows a dialog (centred by setGravity) that searches for cast receivers, lists them, and casts a
 * media address to the one the user taps. Building the dialog starts the SDK device search and
 * registers the browse and connect listeners. Browse results are posted to the main looper, where
 * they either replace the loading view with the device list or show a failure hint. Tapping a
 * device asks the SDK to connect and dismisses the dialog, which stops the search. When the SDK
 * reports a connection, connectListener builds a LelinkPlayerInfo from url, or from localPath when
 * url is empty, and starts playback, so setUrl or setLocalPath must be called before that happens.
 */
package app.cast.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.pelvebex.excellentsourcevideo.R;

import core.StringDecoder;
import app.ui.adapter.EquipmentAdapter;
import app.base.DialogView;

import java.util.List;

/**
 * 选择设备
 */
public final class CastDeviceDialog extends DialogView.Builder<CastDeviceDialog> implements OnItemClickListener {

    static {
        // 类加载时解码一次，结果未使用
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RecyclerView recyclerView;
    public LinearLayout loadingLayout;
    public ProgressBar progressBar;
    public AppCompatTextView hintView;
    public String localPath;

    public EquipmentAdapter adapter;

    /**
     * Bound to the main looper so that posted browse results change views on the UI thread,
     * whatever thread the SDK calls back on.
     */
    public Handler handler = new Handler(Looper.getMainLooper());


    public CastDeviceDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_select_equipmentl);
        setAnimStyle(R.style.IOSAnimStyle);
        setGravity(Gravity.CENTER);
        // Field initializers have already run after super(context), so browseListener,
        // connectListener and handler are non-null when this call registers them.
        startDeviceSearch();

        // 初始化控件
        recyclerView = findViewById(R.id.rv_select_list);
        loadingLayout = findViewById(R.id.fl_loading);
        progressBar = findViewById(R.id.pb_loading);
        hintView = findViewById(R.id.tv_hint);
        adapter = new EquipmentAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    /**
     * resultCode 1 is treated as success; every other code takes the failure path.
     */
    public IBrowseListener browseListener = new IBrowseListener() {
        @Override
        public void onBrowse(int resultCode, List<LelinkServiceInfo> devices) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);
            if (resultCode == 1) {
                // 搜索成功
                handler.post(() -> {
                    loadingLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Replaces the adapter's whole list with this batch, so the dialog shows only
                    // the devices reported by the latest callback.
                    adapter.setNewData(devices);
                });
            } else {
                handler.post(() -> {
                    // On failure only the spinner is hidden; the loading layout stays visible, so
                    // the hint text takes the spinner's place.
                    progressBar.setVisibility(View.GONE);
                    hintView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                });
            }
        }
    };

    public IConnectListener connectListener = new IConnectListener() {
        @Override
        public void onConnect(LelinkServiceInfo lelinkServiceInfo, int extra) {
            // Runs after the dialog may already be dismissed, because dismiss stops browsing but
            // does not clear this listener.
            LelinkPlayerInfo playerInfo = new LelinkPlayerInfo();

            // A non-empty url wins; localPath is used only when url is null or empty.
            if (!TextUtils.isEmpty(url)) {
                playerInfo.setUrl(url);
            } else {
                playerInfo.setLocalPath(localPath);
            }
            playerInfo.setType(102);
            playerInfo.setLelinkServiceInfo(lelinkServiceInfo);
            LelinkSourceSDK.getInstance().startPlayMedia(playerInfo);
        }

        @Override
        public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int what, int extra) {
            // The message is chosen from the disconnect code what and, for 212010, the detail code
            // extra. Any other pairing leaves message null, and it is passed to the toast as is.
            String message = null;
            if (what == 212000) {
                // Only this branch checks for an empty device name; the 212010 branches prefix the
                // name without a check.
                if (TextUtils.isEmpty(lelinkServiceInfo.getName())) {
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    message = lelinkServiceInfo.getName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else if (what == 212010) {
                if (extra == 212011) {
                    message = lelinkServiceInfo.getName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (extra == 212012) {
                    message = lelinkServiceInfo.getName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (extra == 212013) {
                    message = lelinkServiceInfo.getName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (extra == 212014) {
                    message = lelinkServiceInfo.getName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (extra == 212015) {
                    message = lelinkServiceInfo.getName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            ToastUtils.show(message);
        }
    };

    /**
     * Called once, from the constructor; it starts browsing and then attaches both listeners to
     * the shared SDK instance.
     */
    public void startDeviceSearch() {
        LelinkSourceSDK.getInstance().startBrowse();
        LelinkSourceSDK.getInstance().setBrowseResultListener(browseListener);
        LelinkSourceSDK.getInstance().setConnectListener(connectListener);
    }

    /**
     * 设置播放地址
     *
     * @param localPath 本地地址
     * @return CastDeviceDialog
     */
    public CastDeviceDialog setLocalPath(String localPath) {
        this.localPath = localPath;
        return this;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Stopping the search here covers a device tap as well as any other way the dialog closes.
        LelinkSourceSDK.getInstance().stopBrowse();
    }

    /**
     * {@link OnItemClickListener}
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items come from onBrowse, so they are LelinkServiceInfo. connect only starts the
        // connection; playback begins later, in connectListener.onConnect.
        LelinkServiceInfo item = (LelinkServiceInfo) adapter.getItem(position);
        LelinkSourceSDK.getInstance().connect(item);
        ToastUtils.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dismiss();
    }

    /**
     * Null by default, in which case onConnect falls back to localPath.
     */
    public String url;

    public CastDeviceDialog setUrl(String url) {
        this.url = url;
        return this;
    }
}
