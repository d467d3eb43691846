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
    public static Annotation ajc$anno$0;
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public List<String> titles = new ArrayList<>();

    // Static join point for the AspectJ-woven onClick
    public static void ajc$preClinit() {
        Factory factory = new Factory("HomeFragment.java", HomeFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 114);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews() {
        this.pagerAdapter = new TabPagerAdapter<>(this);
        this.titles = Arrays.asList(new String[]{});
        for (int i = 0; i < this.titles.size(); i++) {
            this.pagerAdapter.add(HomeFragment.createWithTitle(this.titles.get(i)), this.titles.get(i));
        }
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setViewPager(this.viewPager, this.pagerAdapter.getTitles());
        this.tabLayout.getTitleView(0).setTextSize(DimensionUtils.pxToFloat(18));
        this.nameText.setTypeface(loadTypeface());
    }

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
        this.searchText = (AppCompatTextView) findViewById(R.id.tv_search);
        this.hintText = (AppCompatTextView) findViewById(R.id.mTvHint);
        this.nameText = (AppCompatTextView) findViewById(R.id.tv_name);
        this.tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabLayout);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.searchText.setOnClickListener(this);
        this.tabLayout.setOnTabSelectListener(this);
        this.viewPager.addOnPageChangeListener(this);
        setClickListeners(R.id.iv_ad);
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
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) makeJP;
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = HomeFragment.class.getDeclaredMethod("onClick", View.class).getAnnotation(ClickFilter.class);
                ajc$anno$0 = annotation;
            }
            handleClickAspect_aroundBody1(this, v, makeJP, aspectOf, proceedingJoinPoint, (ClickFilter) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void updateTabSizes(int i) {
        for (int j = 0; j < this.tabLayout.getTabCount(); j++) {
            if (j == i) {
                this.tabLayout.getTitleView(j).setTextSize(DimensionUtils.pxToFloat(18));
            } else {
                this.tabLayout.getTitleView(j).setTextSize(DimensionUtils.pxToFloat(16));
            }
        }
    }

    public final Typeface loadTypeface() {
        return Typeface.createFromAsset(getAttachContext().getAssets(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showAnnouncement(AnnouncementModel model) {
        this.hintText.setVisibility(model.isIsShow() ? 0 : 8);
        this.hintText.setText(model.getContent());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    static {
        ajc$preClinit();
    }

    // Single-click filter: ignores a repeated click on the same view within the annotated interval
    public static final void handleClickAspect_aroundBody1(HomeFragment homeFragment, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint, ClickFilter clickFilter) {
        View view2 = null;
        for (Object obj : proceedingJoinPoint.getArgs()) {
            if (obj instanceof View) {
                view2 = (View) obj;
            }
        }
        if (view2 != null) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            if (timeInMillis - SingleClickAspect.getLastClickTime(singleClickAspect) >= clickFilter.value() || view2.getId() != SingleClickAspect.getLastClickId(singleClickAspect)) {
                SingleClickAspect.setLastClickTime(singleClickAspect, timeInMillis);
                SingleClickAspect.setLastClickId(singleClickAspect, view2.getId());
                handleClick(homeFragment, view, proceedingJoinPoint);
            } else {
                Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final void handleClick(HomeFragment homeFragment, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.tv_search) {
            homeFragment.startActivity(SearchActivity.class);
        } else if (view.getId() == R.id.iv_ad) {
            homeFragment.startActivity(RewardActivity.class);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
