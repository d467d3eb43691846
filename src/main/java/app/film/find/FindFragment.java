/*
 * A screen that lists review comments in pages, with pull-to-refresh and load-more.
 * attachPresenter binds the views, installs the adapter and listeners, then triggers an automatic
 * refresh. onRefresh and onLoadMore move the shared page counter and ask the presenter for that
 * page. Results come back through showComment, which appends to the adapter. Tapping an item opens
 * its review detail URL.
 */
package app.film.find;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CommentAdapter;
import app.annotation.ClickFilter;
import app.mvp.PresenterActivity;
import comment.listener.CommentView;
import comment.presenter.CommentPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.CommentDataModel;
import com.pelvebex.excellentsourcevideo.ui.find.filmreviewdetails.FilmReviewDetailsActivity;
import com.pelvebex.excellentsourcevideo.ui.home.search.SearchActivity;
import com.pelvebex.excellentsourcevideo.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import core.StringDecoder;

public class FindFragment extends PresenterActivity<CommentPresenter> implements CommentView, OnRefreshLoadMoreListener, OnItemClickListener {

    public HintLayout hintLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public CommentAdapter adapter;
    /**
     * Page counter shared by refresh and load-more. Refresh resets it to 1, and each load-more
     * adds 1 before requesting.
     */
    public int page = 1;
    public CommentDataModel.ArrayBean selectedBean;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public void showComment(CommentDataModel commentDataModel) {
        // Appends rather than replaces, so clearing for a refresh happens in onRefresh.
        adapter.addData(commentDataModel.array);
    }

    @Override
    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void attachPresenter() {
        // Views are looked up only after the base attach, and autoRefresh runs last so the
        // listener and adapter already exist when it fires.
        super.attachPresenter();
        refreshLayout = findViewById(R.id.srl_refresh);
        recyclerView = findViewById(R.id.rv_filmReview_list);
        hintLayout = findViewById(R.id.hl_hint);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new CommentAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        autoRefresh();
    }

    @Override
    public boolean isLoadingDisabled() {
        // Returns the opposite of the base class's answer.
        return !super.isLoadingDisabled();
    }

    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter moves before the request, so after two load-mores from page 1 the request is
        // for page 3.
        page++;
        presenter.requestComments(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
        // Load-more is finished at once, without waiting for the presenter's result.
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @ClickFilter
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem can return null, for example for an out-of-range position, so navigation is
        // guarded.
        selectedBean = (CommentDataModel.ArrayBean) adapter.getItem(position);
        if (selectedBean != null)
            FilmReviewDetailsActivity.startActivity(getContext(), selectedBean.cinecism.body_url);
    }

    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh starts again from page 1, and the adapter is set to an empty list so that
        // following showComment calls append to a fresh list.
        page = 1;
        presenter.requestComments(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
        adapter.setNewData(new ArrayList<>());
        this.refreshLayout.finishRefresh();
    }

    @ClickFilter
    @Override
    public void onRightClick(View v) {
        startActivity(SearchActivity.class);
    }
}
