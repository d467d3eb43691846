/*
 * Shows a list of live channels taken from a LiveDataModel passed in the launching Intent, and
 * plays the tapped channel in LocalPlayerActivity. startActivity puts the model into the Intent as
 * an extra. initData reads it back with getSerializable and builds the adapter from its cctv list.
 * onItemClick then takes the name and link for the tapped position from that same list.
 */
package com.pelvebex.excellentsourcevideo.ui.hot.cctv;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.common.BaseActivity;
import com.pelvebex.excellentsourcevideo.model.LiveDataModel;
import com.pelvebex.excellentsourcevideo.ui.center.localvideo.LocalPlayerActivity;

import app.ui.adapter.CctvLiveAdapter;

public class CcTvActivity extends BaseActivity implements OnItemClickListener {

    public RecyclerView recyclerView;
    public CctvLiveAdapter adapter;
    public LiveDataModel liveData;

    /**
     * This is the launch entry point. The model goes into the Intent under a key produced by
     * core.StringDecoder.decode, and initData reads it back with a key built by the same call.
     */
    public static void startActivity(Context context, LiveDataModel data) {
        Intent intent = new Intent(context, CcTvActivity.class);
        intent.putExtra(core.StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cc_tv;
    }

    @Override
    public void initData() {
        recyclerView = findViewById(R.id.rv_cctv_live);
        // The cast to LiveDataModel holds only if the launcher went through startActivity, which
        // stores exactly that type under this key.
        liveData = (LiveDataModel) getSerializable(core.StringDecoder.decode(new byte[]{}, new byte[]{}));
        adapter = new CctvLiveAdapter(liveData.getCctvList());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position is used as an index into the cctv list handed to the adapter in
        // initData, so the name and the link both come from the same entry.
        LocalPlayerActivity.start(this,
                liveData.getCctvList().get(position).getLiveName(),
                liveData.getCctvList().get(position).getLiveLinker(),
                core.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
