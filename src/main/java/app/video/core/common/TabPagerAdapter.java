/*
 * Fragment pager adapter holding fragments and titles in two parallel lists. It remembers the
 * ViewPager from startUpdate and the primary fragment from setPrimaryItem, which lets
 * selectFragment switch pages by class and getCurrentFragment return the visible page.
 */
package app.video.core.common;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter<F extends Fragment> extends FragmentPagerAdapter {

    /**
     * fragments and titles share indexes; add() is the only place that grows them, keeping both
     * the same size.
     */
    private final List<F> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private F currentFragment;
    private ViewPager viewPager;

    public TabPagerAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public TabPagerAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    public TabPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public F getItem(int position) {
        // Returns the stored instance rather than creating one; FragmentPagerAdapter asks only
        // when no fragment is attached for that position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        if (container instanceof ViewPager) {
            // viewPager stays null until the first update pass, so selectFragment does nothing
            // before then.
            viewPager = (ViewPager) container;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast holds because FragmentPagerAdapter's instantiateItem returns one of this
        // adapter's fragments.
        currentFragment = (F) object;
        super.setPrimaryItem(container, position, object);
    }

    public void addFragment(F fragment) {
        // A null title makes getPageTitle return null for that page.
        add(fragment, null);
    }

    public void add(F fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public String[] getTitles() {
        return titles.toArray(new String[0]);
    }

    public void selectFragment(Class<? extends Fragment> clazz) {
        for (int i = 0; i < fragments.size(); i++) {
            // Exact class match: a subclass of clazz does not count, and the first match wins when
            // several pages share a class.
            if (fragments.get(i).getClass() == clazz) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(i);
                }
                return;
            }
        }
    }

    public F getCurrentFragment() {
        // Null until the pager sets a primary item.
        return currentFragment;
    }
}
