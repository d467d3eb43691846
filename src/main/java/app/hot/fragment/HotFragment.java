/*
 * Screen that loads live data once at setup through LiveDataPresenter, keeps the latest result in
 * liveData, and uses it to open the channel screens. Clicks on the three header entries, on list
 * items and on the right title action each launch another activity. The CCTV and integrate entries
 * do nothing until showLiveData has stored a model, while the other-live entry and search work at
 * any time.
 */
package app.hot.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.LiveDataModel;
import com.pelvebex.excellentsourcevideo.model.RankingListModel;
import com.pelvebex.excellentsourcevideo.ui.home.search.SearchActivity;
import com.pelvebex.excellentsourcevideo.ui.hot.cctv.CcTvActivity;
import com.pelvebex.excellentsourcevideo.ui.hot.integrate.IntegrateActivity;
import com.pelvebex.excellentsourcevideo.ui.hot.otherlive.OtherLiveActivity;
import com.pelvebex.excellentsourcevideo.widget.HintLayout;

import app.base.action.StatusAction;
import app.annotation.ClickFilter;
import app.hot.contract.LiveDataView;
import app.hot.presenter.LiveDataPresenter;
import app.mvp.PresenterActivity;

/**
 *    desc   : 热播界面界面
 */
public class HotFragment extends PresenterActivity<LiveDataPresenter>
        implements LiveDataView, StatusAction, OnItemClickListener {

    public HintLayout hintLayout;

    public static HotFragment newInstance() {
        return new HotFragment();
    }

    @Override
    public void initView() {
        // Starts the single fetch; the result arrives later through showLiveData.
        presenter.loadLiveData();
    }

    @Override
    public void attachPresenter() {
        super.attachPresenter();
        // Listeners are bound after the superclass attaches the presenter, and onClick dispatches
        // on these three ids.
        setClickListeners(R.id.tv_cctv,R.id.tv_integrate,R.id.tv_other);
    }

    @Override
    public boolean shouldShowHint() {
        // Inverts whatever the base class decides, so the hint shows exactly when the default
        // would hide it.
        return !super.shouldShowHint();
    }

    @Override
    public LiveDataPresenter createPresenter() {
        return new LiveDataPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }


    /**
     * Stays null until a load succeeds, because a failed load goes to the error consumer and never
     * reaches showLiveData, so the first two entries stay inert.
     */
    public LiveDataModel liveData;
    @Override
    public void showLiveData(LiveDataModel data) {
        this.liveData=data;
    }

    @Override
    @ClickFilter
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cctv:
                if(liveData!=null) CcTvActivity.startActivity(getContext(),liveData);
                break;
            case R.id.tv_integrate:
                if(liveData!=null)IntegrateActivity.startActivity(getContext(),liveData);
                break;
                case R.id.tv_other:
                    OtherLiveActivity.startActivity(getContext());
                break;
        }
    }

    @Override
    @ClickFilter
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are cast to ranking-list videos, and the video title becomes the search query.
        RankingListModel.DataBean.VideosBean video = (RankingListModel.DataBean.VideosBean) adapter.getItem(position);
        if (video != null) {
            SearchActivity.startActivity(getContext(), video.title);
        }
    }


    @ClickFilter
    @Override
    public void onRightClick(View view) {
        startActivity(SearchActivity.class);
    }

}
