/*
 * Lists the models that MacHelper returns for this context and shows how many there are in the
 * title bar. The adapter starts empty in initData and is filled in initListener, so the title
 * count and the list come from two separate MacHelper calls.
 */
package com.pelvebex.excellentsourcevideo.ui.center.engine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.mvp.BaseMvpActivity;

import app.ui.adapter.EngineAdapter;
import app.mvp.BaseView;
import app.history.HistoryPresenter;
import app.util.MacHelper;

public class EngineActivity extends BaseMvpActivity<HistoryPresenter> implements BaseView, OnItemClickListener {

    public RecyclerView recyclerView;
    public EngineAdapter adapter;

    @Override
    public void initData() {
        super.initData();

        recyclerView = findViewById(R.id.rv_engine);
        // Starts with no items; initListener adds the list.
        adapter = new EngineAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // 替换标题
        TitleBar titleBar = getTitleBar();
        // Without a title bar the title stays as it is, and the count is only read when there is
        // one.
        if (titleBar != null){
            int size = MacHelper.getMacModels(this).size();
            // The title joins two texts from StringDecoder around the model count.
            titleBar.setTitle(core.StringDecoder.decode(new byte[]{}, new byte[]{}) + size
                    + core.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public HistoryPresenter createPresenter() {
        return new HistoryPresenter();
    }

    @Override
    public void initListener() {
        adapter.addData(MacHelper.getMacModels(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_engine;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
