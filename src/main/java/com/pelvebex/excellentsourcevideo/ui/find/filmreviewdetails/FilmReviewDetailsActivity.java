/*
 * Shows a list of FormatData items under a title passed in by the static startActivity helper.
 * initData finds the RecyclerView and attaches a FormatAdapter. initListener asks the
 * FormatPresenter to load formats, and the presenter answers through showFormats. showFormats
 * hands the list to the adapter, so it relies on the adapter that initData created.
 */
package com.pelvebex.excellentsourcevideo.ui.find.filmreviewdetails;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.FormatData;
import com.pelvebex.excellentsourcevideo.mvp.BaseMvpActivity;

import core.StringDecoder;
import app.ui.adapter.FormatAdapter;
import app.format.presenter.FormatPresenter;
import app.format.view.FormatView;

import java.util.List;

/**
 * desc   : 影评详情
 */
public class FilmReviewDetailsActivity extends BaseMvpActivity<FormatPresenter> implements FormatView {

    /**
     * Puts the title into the launch intent under a decoded extra key and starts the screen from
     * the given context.
     */
    public static void startActivity(Context context, String title) {
        Intent intent = new Intent(context, FilmReviewDetailsActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        context.startActivity(intent);
    }

    public RecyclerView recyclerView;
    public FormatAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_film_review_details;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }

    @Override
    public void onTitleClick(View view) {
        super.onTitleClick(view);
    }

    @Override
    public void initData() {
        super.initData();
        recyclerView = findViewById(R.id.rv_filmReview_details);
        // The adapter is created with null data, so the list stays empty until showFormats
        // supplies items through addData.
        adapter = new FormatAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public FormatPresenter createPresenter() {
        return new FormatPresenter();
    }

    @Override
    public void showFormats(List<FormatData> formatData) {
        // Passes each list the presenter delivers straight to the adapter's addData.
        adapter.addData(formatData);
    }

    @Override
    public void initListener() {
        // Starts the load. The result comes back asynchronously through showFormats rather than as
        // a return value.
        presenter.loadFormats(getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
}
