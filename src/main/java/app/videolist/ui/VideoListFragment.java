/*
 * Shows a paged list of videos for one category in a RecyclerView with pull-to-refresh and
 * load-more. attachPresenter wires the views, adapter and listeners, then starts a refresh.
 * onRefresh and onLoadMore call loadPage, which builds a parameter map and URL from the category
 * argument and passes them to ClassificationPresenter. Results come back through
 * showClassification and are appended to the adapter, so a refresh clears the list and resets page
 * to 1, while load-more increments it. Tapping an item opens the search screen with that video's
 * title.
 */
package app.videolist.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.ClassiFicationModel;
import com.pelvebex.excellentsourcevideo.ui.home.search.SearchActivity;
import com.pelvebex.excellentsourcevideo.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import core.StringDecoder;
import app.base.action.StatusAction;
import app.ui.adapter.VideoListAdapter;
import app.annotation.ClickFilter;
import app.mvp.PresenterActivity;
import app.classification.contract.ClassificationView;
import app.classification.presenter2.ClassificationPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

public class VideoListFragment extends PresenterActivity<ClassificationPresenter> implements ClassificationView,
        StatusAction, OnItemClickListener, OnRefreshLoadMoreListener {
    public RecyclerView recyclerView;
    public HintLayout hintLayout;
    public SmartRefreshLayout refreshLayout;
    public VideoListAdapter adapter;
    /**
     * Overwritten from the arguments on each loadPage call; with no arguments it keeps its
     * previous value, initially empty.
     */
    public String category = "";
    /**
     * Page number of the latest request, counting from 1: a refresh sets it to 1 and each
     * load-more pre-increments it.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void attachPresenter() {
        // Runs the parent setup before the views and presenter are used below.
        super.attachPresenter();
        recyclerView = findViewById(R.id.rv_vod_list);
        hintLayout = findViewById(R.id.hl_hint);
        refreshLayout = findViewById(R.id.srl_refresh);

        // The adapter starts with no rows; data arrives only through showClassification.
        adapter = new VideoListAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        presenter.setStatusAction(this);
        // Fires the refresh listener, so the first page loads through onRefresh rather than a
        // direct loadPage call.
        autoRefresh();
    }

    @Override
    public ClassificationPresenter createPresenter() {
        return new ClassificationPresenter();
    }

    @Override
    public void showClassification(ClassiFicationModel classiFicationModel) {
        // Appends rather than replaces, so load-more pages build up; onRefresh clears the list
        // first.
        adapter.addData(classiFicationModel.videoshow.videos);
    }

    // Builds the request parameters for the category passed in the arguments
    private void loadPage(int page) {
        // Every request carries three common entries, the last being the page number; the matching
        // category branch adds one more entry and sets the URL. If no category matches, url stays
        // empty and only the common entries are sent.
        Map<String, Object> map = new HashMap<>();
        if (getArguments() != null) {
            category = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
        String url = "";
        // Categories are compared with exact, case-sensitive equals, and only the first matching
        // branch runs.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(category)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            url = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(category)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            url = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(category)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            url = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(category)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            url = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(category)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            url = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        presenter.loadClassification(url, map);
    }

    @Override
    public void onLoadMore(RefreshLayout refresh) {
        // Example: after a refresh page is 1, so this requests page 2 and leaves page at 2 for the
        // next load. The indicator is then ended right after the request is issued, not when its
        // result arrives.
        loadPage(++page);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refresh) {
        page = 1;
        loadPage(page);
        refreshLayout.finishRefresh();
        // Old rows are cleared so the page-1 results that showClassification appends don't follow
        // stale items.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @ClickFilter
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This adapter parameter shadows the field; the item is cast to the video entry type, and
        // a null item opens nothing.
        ClassiFicationModel.VideoshowBean.VideosBean item = (ClassiFicationModel.VideoshowBean.VideosBean) adapter.getItem(position);
        if (item != null) {
            SearchActivity.startActivity(getContext(), item.title);
        }
    }

    @Override
    public HintLayout getHintLayout() {
        // Supplies the hint layout for StatusAction, which the presenter receives through
        // setStatusAction.
        return hintLayout;
    }
}
