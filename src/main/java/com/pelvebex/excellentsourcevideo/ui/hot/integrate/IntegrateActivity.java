/*
 * Shows the "other" live channels from a LiveDataModel passed in the launching Intent, and plays
 * the tapped one in LocalPlayerActivity. startActivity stores the model as an Intent extra, and
 * initData reads it back with getSerializable. The adapter and the click listener are set up only
 * when the other list has entries. onItemClick indexes that same list by the tapped position to
 * get the name and link to play.
 */
package com.pelvebex.excellentsourcevideo.ui.hot.integrate;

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

import app.ui.adapter.IntegrateLiveAdapter;

public class IntegrateActivity extends BaseActivity implements OnItemClickListener {

    public RecyclerView recyclerView;
    public IntegrateLiveAdapter adapter;
    public LiveDataModel liveData;

    /**
     * The model is stored under a key built by core.StringDecoder.decode, and initData looks it up
     * with a key built by the same call.
     */
    public static void startActivity(Context context, LiveDataModel data) {
        Intent intent = new Intent(context, IntegrateActivity.class);
        intent.putExtra(core.StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integrate;
    }

    @Override
    public void initData() {
        recyclerView = findViewById(R.id.rv_integrate_live);
        liveData = (LiveDataModel) getSerializable(core.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the other list is empty, neither an adapter nor a click listener is attached. The
        // RecyclerView then shows nothing and onItemClick can never be reached.
        if (!liveData.getOtherList().isEmpty()) {
            adapter = new IntegrateLiveAdapter(liveData.getOtherList());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the other list passed to the adapter above, so the name and link
        // belong to the row that was tapped.
        LocalPlayerActivity.start(this,
                liveData.getOtherList().get(position).getLiveName(),
                liveData.getOtherList().get(position).getLiveLinker(),
                core.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
