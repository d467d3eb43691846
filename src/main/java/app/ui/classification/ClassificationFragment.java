/*
 * Shows a filterable, paged list of videos by category. A tab row picks a category, and each
 * category loads its own filter groups into NestedTitleAdapter and sets a query prefix and suffix.
 * The query sent to ClassificationPresenter is the prefix, then the selected filter string, then
 * the suffix. pageIndex goes back to 1 on refresh or on a filter change and rises by one on
 * load-more, and results arrive through showClassification, which appends them to
 * VideoListAdapter. Event-bus messages can switch the category from elsewhere, and item and search
 * clicks pass through a throttle that uses @ClickFilter and a shared SingleClickAspect.
 */
package app.ui.classification;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.adapter.CategoryListAdapter;
import com.pelvebex.excellentsourcevideo.aop.SingleClickAspect;
import com.pelvebex.excellentsourcevideo.model.CategoryModel;
import com.pelvebex.excellentsourcevideo.model.ClassiFicationModel;
import com.pelvebex.excellentsourcevideo.model.MessageEvent;
import com.pelvebex.excellentsourcevideo.model.TitleDataModel;
import com.pelvebex.excellentsourcevideo.model.TitleDataModel.ComicData;
import com.pelvebex.excellentsourcevideo.model.TitleDataModel.MovieData;
import com.pelvebex.excellentsourcevideo.model.TitleDataModel.TvPlayData;
import com.pelvebex.excellentsourcevideo.model.TitleDataModel.TvShowData;
import com.pelvebex.excellentsourcevideo.ui.home.search.SearchActivity;
import com.pelvebex.excellentsourcevideo.views.SelectTitleRecyclerView;
import com.pelvebex.excellentsourcevideo.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import core.StringDecoder;
import app.ui.adapter.NestedTitleAdapter;
import app.ui.adapter.VideoListAdapter;
import app.annotation.ClickFilter;
import app.client.core.event.bus.EventBusListener;
import app.mvp.PresenterActivity;
import app.classification.presenter.ClassificationPresenter;
import app.classification.view.ClassificationView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ClassificationFragment extends PresenterActivity<ClassificationPresenter> implements ClassificationView, CategoryListAdapter.OnCategoryClickListener, EventBusListener, OnItemClickListener, OnRefreshLoadMoreListener {
    public SelectTitleRecyclerView categoryTabs;
    public RecyclerView linkageTitleList, classList;
    public HintLayout hintLayout;
    public SmartRefreshLayout refreshLayout;
    public NestedTitleAdapter titleAdapter;
    public VideoListAdapter classAdapter;

    /**
     * Page number sent with every load, starting at 1. It is reset to 1 whenever the list is
     * cleared and raised by one on each load-more, and no upper bound is checked here.
     */
    public int pageIndex = 1;

    /**
     * Decoded text placed before the filter string in every query. Each apply*Filters method
     * overwrites both this and filterSuffix with its category's values.
     */
    public String filterPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String filterSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Join-point static parts that initPointcuts builds once, in the static initializer. The click
     * methods pass them to Factory.makeJP on every call.
     */
    public static JoinPoint.StaticPart onRightClickPointcut;
    public static JoinPoint.StaticPart onItemClickPointcut;
    public static Annotation onRightClickAnnotation;
    public static Annotation onItemClickAnnotation;


    public static ClassificationFragment newInstance() {
        return new ClassificationFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classification;
    }

    /**
     * Binds the views and wires their listeners: category tab clicks go to onCategoryClick, list
     * item clicks go to onItemClick, and pull gestures go to onRefresh and onLoadMore.
     */
    @Override
    public void initLayout() {
        super.initLayout();
        categoryTabs = findViewById(R.id.rv_channel);
        linkageTitleList = findViewById(R.id.rv_linkage_title);
        classList = findViewById(R.id.rv_class_list);
        hintLayout = findViewById(R.id.hl_hint);
        refreshLayout = findViewById(R.id.srl_refresh);
        categoryTabs.getCatAdapter().setClickListener(this);
        // The list adapter starts with no data; rows are added later by showClassification.
        classAdapter = new VideoListAdapter(null);
        classList.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(this);
        titleAdapter = new NestedTitleAdapter(getContext());
        linkageTitleList.setAdapter(titleAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Starts a pull-to-refresh, which reaches onRefresh through the listener set in
        // initLayout. It then fills the category tabs and shows the default category's filter
        // groups.
        refreshLayout.autoRefresh();
        categoryTabs.getCatAdapter().addCategories(TitleDataModel.getFrom());
        applyTvPlayFilters();
        titleAdapter.notifyDataSetChanged();
        // Choosing a filter value restarts paging. The list is cleared and page 1 is requested
        // with the query string the adapter passes in, wrapped in the current prefix and suffix.
        titleAdapter.setOnGroupSelectedListener(query -> {
            pageIndex = 1;
            classAdapter.getData().clear();
            classAdapter.notifyDataSetChanged();
            presenter.loadClassification(filterPrefix + query + filterSuffix, pageIndex);
        });
    }

    @Override
    public ClassificationPresenter createPresenter() {
        return new ClassificationPresenter();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isPullUpDisabled() {
        return !super.isPullUpDisabled();
    }

    @Override
    public boolean isPullDownDisabled() {
        return !super.isPullDownDisabled();
    }

    @Override
    public void showClassification(ClassiFicationModel classification) {
        classAdapter.addData(classification.videoshow.videos);
    }

    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }

    @Override
    public void onCategoryClick(int position, CategoryModel category) {
        switch (position) {
            case 0:
                applyTvPlayFilters();
                break;
            case 1:
                applyMovieFilters();
                break;
            case 2:
                applyTvShowFilters();
                break;
            case 3:
                applyComicFilters();
                break;
            case 4:
                applyVarietyFilters();
                break;
        }
        refreshLayout.autoRefresh();
    }

    /**
     * Every apply*Filters method follows the same order: clear the groups, add the category's
     * groups in display order, notify the adapter, then replace the prefix and suffix. None of
     * them reloads the list, so callers follow with autoRefresh.
     */
    public final void applyComicFilters() {
        titleAdapter.clear();
        titleAdapter.addGroup(ComicData.typeData);
        titleAdapter.addGroup(ComicData.areaData);
        titleAdapter.addGroup(ComicData.yearData);
        titleAdapter.addGroup(ComicData.propData);
        titleAdapter.addGroup(ComicData.orderData);
        titleAdapter.notifyDataSetChanged();
        filterPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        filterSuffix =StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reuses the ComicData groups, with the prop group placed before the year group.
     */
    public final void applyVarietyFilters() {
        titleAdapter.clear();
        titleAdapter.addGroup(ComicData.typeData);
        titleAdapter.addGroup(ComicData.areaData);
        titleAdapter.addGroup(ComicData.propData);
        titleAdapter.addGroup(ComicData.yearData);
        titleAdapter.addGroup(ComicData.orderData);
        titleAdapter.notifyDataSetChanged();
        filterPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        filterSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Five groups in this order: type, area, year, actor and order.
     */
    public final void applyTvShowFilters() {
        titleAdapter.clear();
        titleAdapter.addGroup(TvShowData.typeData);
        titleAdapter.addGroup(TvShowData.areaData);
        titleAdapter.addGroup(TvShowData.yearData);
        titleAdapter.addGroup(TvShowData.actorData);
        titleAdapter.addGroup(TvShowData.orderData);
        titleAdapter.notifyDataSetChanged();
        filterPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        filterSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Default category, applied by initData, by tab 0 and by event 4099.
     */
    public final void applyTvPlayFilters() {
        titleAdapter.clear();
        titleAdapter.addGroup(TvPlayData.typeData);
        titleAdapter.addGroup(TvPlayData.areaData);
        titleAdapter.addGroup(TvPlayData.yearData);
        titleAdapter.addGroup(TvPlayData.actorData);
        titleAdapter.addGroup(TvPlayData.orderData);
        titleAdapter.notifyDataSetChanged();
        filterPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        filterSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Only four groups, with no actor or prop group.
     */
    public final void applyMovieFilters() {
        titleAdapter.clear();
        titleAdapter.addGroup(MovieData.typeData);
        titleAdapter.addGroup(MovieData.areaData);
        titleAdapter.addGroup(MovieData.yearData);
        titleAdapter.addGroup(MovieData.orderData);
        titleAdapter.notifyDataSetChanged();
        this.filterPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.filterSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onStickyEventBusCome(MessageEvent event) {
        switch (event.getCode()) {
            case 4102:
                applyMovieFilters();
                categoryTabs.getCatAdapter().selectPosition(1);
                refreshLayout.autoRefresh();
                break;
            case 4103:
                applyTvShowFilters();
                categoryTabs.getCatAdapter().selectPosition(2);
                refreshLayout.autoRefresh();
                break;
            case 4104:
                applyComicFilters();
                categoryTabs.getCatAdapter().selectPosition(3);
                refreshLayout.autoRefresh();
                break;
        }
        super.onStickyEventBusCome(event);
    }

    @Override
    public void onEventBusCome(MessageEvent event) {
        if (event.getCode() == 4099) {
            applyTvPlayFilters();
            categoryTabs.getCatAdapter().selectPosition(0);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        classAdapter.getData().clear();
        classAdapter.notifyDataSetChanged();
        presenter.loadClassification(filterPrefix + titleAdapter.buildQueryString() + filterSuffix, pageIndex);
        this.refreshLayout.finishRefresh();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        presenter.loadClassification(filterPrefix + titleAdapter.buildQueryString() + filterSuffix, pageIndex);
        this.refreshLayout.finishLoadMore();
    }

    @Override
    @ClickFilter
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        JoinPoint mJoinPoint = Factory.makeJP(onItemClickPointcut, this, this,
                new Object[]{adapter, view, Conversions.intObject(position)});
        SingleClickAspect singleClickAspect = SingleClickAspect.getInstance();
        ProceedingJoinPoint mPjp = (ProceedingJoinPoint) mJoinPoint;
        Annotation annotation = onItemClickAnnotation;
        // The first click looks the annotation up by reflection and caches it in the static field.
        // A missing method is rethrown unchecked through sneakyThrow.
        if (annotation == null) {
            try {
                Method method = ClassificationFragment.class.
                        getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, Integer.TYPE);
                onItemClickAnnotation = annotation = method.
                        getAnnotation(ClickFilter.class);
            } catch (NoSuchMethodException e) {
                throw sneakyThrow(e);
            }
        }
        aroundOnItemClick(this, adapter, view, position, mJoinPoint, singleClickAspect,
                mPjp, (ClickFilter) annotation);
    }

    /**
     * Reads the clicked row's video and opens the search screen with its title. A null item does
     * nothing.
     */
    public static final void handleItemClick(ClassificationFragment fragment,
                                        BaseQuickAdapter adapter, View view, int position, JoinPoint jp) {
        ClassiFicationModel.VideoshowBean.VideosBean item = (ClassiFicationModel.VideoshowBean.VideosBean) adapter.getItem(position);
        if (item != null)
            SearchActivity.startActivity(fragment.getContext(), item.title);
    }

    /**
     * Sends the right-hand button through the same throttle as item clicks, ending in openSearch.
     */
    @Override
    @ClickFilter
    public void onRightClick(View view) {
        JoinPoint mJoinPoint = Factory.makeJP(onRightClickPointcut, this, this, view);
        SingleClickAspect singleClickAspect = SingleClickAspect.getInstance();
        ProceedingJoinPoint mPjp = (ProceedingJoinPoint) mJoinPoint;
        Annotation annotation = onRightClickAnnotation;
        if (annotation == null) {
            try {
                Method method = ClassificationFragment.class.getDeclaredMethod("onRightClick",
                        View.class);
                onRightClickAnnotation = annotation = method.getAnnotation(ClickFilter.class);
            } catch (NoSuchMethodException e) {
                throw sneakyThrow(e);
            }
        }
        aroundOnRightClick(this, view, mJoinPoint, singleClickAspect, mPjp,
                (ClickFilter) annotation);
    }

    public static final void openSearch(ClassificationFragment fragment, View view, JoinPoint jp) {
        fragment.startActivity(SearchActivity.class);
    }

    //切片代码
    public static final void aroundOnItemClick(ClassificationFragment fragment,
                                          BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint,
                                          SingleClickAspect aspect, ProceedingJoinPoint pjp, ClickFilter clickFilter) {
        // The last View among the join-point arguments is taken as the click target; if there is
        // none, the click is dropped and handleItemClick never runs. A click on the same view id
        // within clickFilter.value() milliseconds of the previous click is ignored. For example,
        // with value 500, a last click at 1000 ms and this one at 1300 ms on the same id: 300 <
        // 500, so the method returns. A different id, or a gap of 500 ms or more, lets the click
        // through.
        Object[] args = pjp.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if ((arg instanceof View)) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            if (currentTimeMillis - SingleClickAspect.getLastClickTime(aspect) <
                    clickFilter.value()) {
                if (clickedView.getId() == SingleClickAspect.getLastClickId(aspect)) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            // Time and id are saved before the handler runs, so the next click is measured against
            // this one. This state is kept in the SingleClickAspect instance, not in the fragment.
            SingleClickAspect.setLastClickTime(aspect, currentTimeMillis);
            SingleClickAspect.setLastClickId(aspect, clickedView.getId());
            handleItemClick(fragment, adapter, view, position, pjp);
        }
    }

    public static final void aroundOnRightClick(ClassificationFragment fragment, View view,
                                           JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint pjp,
                                           ClickFilter clickFilter) {
        // Same throttle as aroundOnItemClick, but a click that gets through opens the search
        // screen.
        Object[] args = pjp.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if ((arg instanceof View)) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            if (currentTimeMillis - SingleClickAspect.getLastClickTime(aspect) < clickFilter.value()) {
                if (clickedView.getId() == SingleClickAspect.getLastClickId(aspect)) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            SingleClickAspect.setLastClickTime(aspect, currentTimeMillis);
            SingleClickAspect.setLastClickId(aspect, clickedView.getId());
            openSearch(fragment, view, pjp);
        }
    }

    /**
     * Creates the static join-point parts for both click methods. It runs from the static
     * initializer, so the parts exist before any click builds a join point from them.
     */
    public static void initPointcuts() {
        Factory factory = new Factory("ClassificationFragment.java", ClassificationFragment.class);
        onItemClickPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "",
                        "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int"
                        , "adapter:view:position", "", "void"), 135);
        onRightClickPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRightClick", "", "android.view.View", "", "",
                        "void"), 144);
    }
    static {
        initPointcuts();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original exception propagates unchanged. The declared
        // RuntimeException return type only lets callers write a throw statement.
        throw (T) thrown;
    }
}
