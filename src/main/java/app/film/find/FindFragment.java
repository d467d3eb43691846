package app.film.find;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CommentAdapter;
import app.aop.ClickFilter;
import app.mvp.PresenterActivity;
import comment.listener.CommentView;
import comment.presenter.CommentPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.CommentDataModel;
import com.pelvebex.excellentsourcevideo.ui.find.filmreviewdetails.FilmReviewDetailsActivity;
import com.pelvebex.excellentsourcevideo.ui.home.search.SearchActivity;
import com.pelvebex.excellentsourcevideo.widget.HintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import g.m.a.b.e.j_2;
import g.m.a.b.i.e_2;

import java.util.ArrayList;

import core.StringDecoder;

public class FindFragment extends PresenterActivity<CommentPresenter> implements CommentView, e_2, BaseQuickAdapter.OnItemClickListener {

    public HintLayout hintLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public CommentAdapter adapter;
    public int page = 1;
    public CommentDataModel.ArrayBean selectedBean;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public void showComment(CommentDataModel commentDataModel) {
        adapter.addData(commentDataModel.array);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.u();
    }

    @Override
    public void attachPresenter() {
        super.attachPresenter();
        refreshLayout = findViewById(R.id.srl_refresh);
        recyclerView = findViewById(R.id.rv_filmReview_list);
        hintLayout = findViewById(R.id.hl_hint);
        refreshLayout.L(this);

        adapter = new CommentAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public boolean isLoadingDisabled() {
        return !super.isLoadingDisabled();
    }

    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    public void j(j_2 refreshLayout) {
        page++;
        presenter.loadComment(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
        this.refreshLayout.w();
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
        selectedBean = (CommentDataModel.ArrayBean) adapter.getItem(position);
        if (selectedBean != null)
            FilmReviewDetailsActivity.startActivity(getContext(), selectedBean.cinecism.body_url);
    }

    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }

    @Override
    public void u(j_2 refreshLayout) {
        page = 1;
        presenter.loadComment(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
        adapter.setNewData(new ArrayList<>());
        this.refreshLayout.B();
    }

    @ClickFilter
    @Override
    public void onRightClick(View v) {
        startActivity(SearchActivity.class);
    }
}
