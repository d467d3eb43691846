/*
 * Home screen host that puts one video-list page per title into a ViewPager under a sliding tab
 * bar, shows an announcement banner, and opens the search or reward screen on click.
 * attachPresenter finds the views, wires the listeners and starts the announcement load, and
 * initViews then fills the pager and tabs from titles. Tab taps and page swipes both go through
 * updateTabSizes, so the selected title stays larger. Clicks pass through an AspectJ join point
 * into aroundOnClick, which drops a repeat click on the same view within the ClickFilter interval
 * before handleClick routes by view id.
 */
package home.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.aop.SingleClickAspect;
import com.pelvebex.excellentsourcevideo.model.AnnouncementModel;
import com.pelvebex.excellentsourcevideo.ui.home.reward.RewardActivity;
import com.pelvebex.excellentsourcevideo.ui.home.search.SearchActivity;
import com.pelvebex.excellentsourcevideo.widget.HintLayout;

import app.annotation.ClickFilter;
import app.video.core.base.BaseFragment;
import app.video.core.common.TabPagerAdapter;
import app.mvp.PresenterActivity;
import home.announcement.presenter.AnnouncementPresenter;
import home.announcement.view.AnnouncementView;
import app.videolist.ui.VideoListFragment;
import app.util.DimensionUtils;

import core.StringDecoder;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeFragment extends PresenterActivity<AnnouncementPresenter> implements AnnouncementView, OnTabSelectListener, ViewPager.OnPageChangeListener {
    public SlidingTabLayout tabLayout;
    public TabPagerAdapter<BaseFragment> pagerAdapter;
    public ViewPager viewPager;
    public AppCompatTextView searchText;
    public AppCompatTextView hintText;
    public AppCompatTextView nameText;
    /**
     * Cached ClickFilter of onClick, found by reflection on the first click and reused on every
     * later one.
     */
    public static Annotation onClickAnnotation;
    /**
     * Describes onClick for building join points; the static initializer below fills it once.
     */
    public static JoinPoint.StaticPart onClickJoinPoint = null;
    public List<String> titles = new ArrayList<>();

    // Static join point for the AspectJ-woven onClick
    public static void initJoinPoints() {
        Factory factory = new Factory("HomeFragment.java", HomeFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 114);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews() {
        // Uses viewPager, tabLayout and nameText, which attachPresenter assigns, so it must run
        // after that. Pages are added in title order, so tab index and page index line up.
        this.pagerAdapter = new TabPagerAdapter<>(this);
        this.titles = Arrays.asList(new String[]{});
        for (int i = 0; i < this.titles.size(); i++) {
            this.pagerAdapter.add(HomeFragment.createWithTitle(this.titles.get(i)), this.titles.get(i));
        }
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setViewPager(this.viewPager, this.pagerAdapter.getTitles());
        // The first tab starts at 18, the same size updateTabSizes gives position 0, so a later
        // selection does not change its look; this needs at least one tab.
        this.tabLayout.getTitleView(0).setTextSize(DimensionUtils.pxToFloat(18));
        this.nameText.setTypeface(loadTypeface());
    }

    /**
     * Puts the title in the arguments Bundle of a new VideoListFragment under a fixed key, so the
     * fragment can read it back from getArguments.
     */
    public static VideoListFragment createWithTitle(String title) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void attachPresenter() {
        super.attachPresenter();
        this.searchText = findViewById(R.id.tv_search);
        this.hintText = findViewById(R.id.mTvHint);
        this.nameText = findViewById(R.id.tv_name);
        this.tabLayout = findViewById(R.id.sliding_tabLayout);
        this.viewPager = findViewById(R.id.viewpager);
        // The search text and, through setClickListeners, the ad image both lead to onClick, where
        // handleClick tells them apart by id.
        this.searchText.setOnClickListener(this);
        this.tabLayout.setOnTabSelectListener(this);
        this.viewPager.addOnPageChangeListener(this);
        setClickListeners(R.id.iv_ad);
        // Views are found and listeners wired before this load, so hintText already exists when
        // showAnnouncement answers.
        this.presenter.loadAnnouncement();
    }

    @Override
    public HintLayout getHintLayout() {
        return null;
    }

    @Override
    public boolean isNotLoading() {
        return !super.isNotLoading();
    }

    @Override
    public AnnouncementPresenter createPresenter() {
        return new AnnouncementPresenter();
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onTabSelect(int position) {
        // Tapping a tab resizes the titles just as a swipe does in onPageSelected, so the tab bar
        // and the pager stay in step.
        updateTabSizes(position);
    }

    @Override
    public void onPageSelected(int position) {
        updateTabSizes(position);
    }

    @Override
    @ClickFilter
    public void onClick(View v) {
        try {
            // Builds the join point with this as both the caller and the target and the clicked
            // view as its only argument, which aroundOnClick later finds through getArgs.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = onClickAnnotation;
            // Only the first click pays for getDeclaredMethod; later clicks read the static cache.
            if (annotation == null) {
                annotation = HomeFragment.class.getDeclaredMethod("onClick", View.class).getAnnotation(ClickFilter.class);
                onClickAnnotation = annotation;
            }
            aroundOnClick(this, v, joinPoint, aspect, proceedingJoinPoint, (ClickFilter) annotation);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final void updateTabSizes(int position) {
        // The selected index gets 18 and every other tab 16, both passed through
        // DimensionUtils.pxToFloat; with three tabs and position 1, tabs 0 and 2 get 16.
        for (int j = 0; j < this.tabLayout.getTabCount(); j++) {
            if (j == position) {
                this.tabLayout.getTitleView(j).setTextSize(DimensionUtils.pxToFloat(18));
            } else {
                this.tabLayout.getTitleView(j).setTextSize(DimensionUtils.pxToFloat(16));
            }
        }
    }

    public final Typeface loadTypeface() {
        // Reads a font from the app assets through getAttachContext, so it needs the screen to be
        // attached first.
        return Typeface.createFromAsset(getAttachContext().getAssets(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showAnnouncement(AnnouncementModel model) {
        // Visibility follows isIsShow, but the text is set either way, so a hidden banner still
        // holds the latest content.
        this.hintText.setVisibility(model.isIsShow() ? View.VISIBLE : View.GONE);
        this.hintText.setText(model.getContent());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    static {
        // Runs initJoinPoints once when the class loads, before any onClick can read
        // onClickJoinPoint.
        initJoinPoints();
    }

    // Single-click filter: ignores a repeated click on the same view within the annotated interval
    public static final void aroundOnClick(HomeFragment homeFragment, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint, ClickFilter clickFilter) {
        View clickedView = null;
        // If several arguments were views, the last one wins; onClick passes only one.
        for (Object obj : proceedingJoinPoint.getArgs()) {
            if (obj instanceof View) {
                clickedView = (View) obj;
            }
        }
        if (clickedView != null) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            // A click passes if the interval has elapsed or it hits a different view. With a value
            // of 500 and the last click on the same view at 1000 ms, a click at 1300 ms is
            // dropped, but a click on another view at 1300 ms passes.
            if (timeInMillis - SingleClickAspect.getLastClickTime(singleClickAspect) >= clickFilter.value() || clickedView.getId() != SingleClickAspect.getLastClickId(singleClickAspect)) {
                // Only passing clicks update the stored time and id, so dropped clicks do not
                // extend the blocked window.
                SingleClickAspect.setLastClickTime(singleClickAspect, timeInMillis);
                SingleClickAspect.setLastClickId(singleClickAspect, clickedView.getId());
                handleClick(homeFragment, view, proceedingJoinPoint);
            } else {
                // A dropped click is only logged.
                Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final void handleClick(HomeFragment homeFragment, View view, JoinPoint joinPoint) {
        // Routes by view id; any other id does nothing.
        if (view.getId() == R.id.tv_search) {
            homeFragment.startActivity(SearchActivity.class);
        } else if (view.getId() == R.id.iv_ad) {
            homeFragment.startActivity(RewardActivity.class);
        }
    }

    /**
     * The erased generic cast lets a checked throwable leave without a throws clause, and the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
