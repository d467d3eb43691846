/*
 * Base for tab fragments: keeps the inflated root so findViewById works, wires the title bar, and
 * offers empty hooks that subclasses override. EventBus registration happens after all init hooks
 * and is undone in onDestroyView, so it follows the view's lifetime rather than the fragment's.
 * The flag methods each return false unless a subclass overrides them.
 */
package app.video.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.pelvebex.excellentsourcevideo.model.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.EventBusHelper;
import g.app.lib.base.action.ClickAction;
import g.app.lib.ui.action.TitleBarAction;

/**
 * The fragment base of the tabs: inflates getLayoutId(), listens to its TitleBar, then runs
 * initLayout → attachPresenter → initView → initViews → initData, then joins EventBus if asked to.
 */
public abstract class BaseFragment extends Fragment implements ClickAction, TitleBarAction {

    /**
     * Set in onCreateView; before that findViewById throws NullPointerException.
     */
    private View rootView;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the layout root is a ViewGroup; a plain View root throws
        // ClassCastException.
        TitleBar titleBar = findTitleBar((ViewGroup) view);
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        // The hooks run in this fixed order, so a presenter attached in attachPresenter is ready
        // for initView through initData.
        initLayout();
        attachPresenter();
        initView();
        initViews();
        initData();
        // isEventBusEnabled is read here and again in onDestroyView; it must answer the same both
        // times or registration and unregistration will not pair.
        if (isEventBusEnabled()) {
            EventBusHelper.register(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (isEventBusEnabled()) {
            EventBusHelper.unregister(this);
        }
        super.onDestroyView();
    }

    public void initLayout() {
    }

    public void attachPresenter() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void autoRefresh() {
    }

    public void reload() {
    }

    public void refresh() {
    }

    @Override
    public <V extends View> V findViewById(int id) {
        // Searches only this fragment's root view, not the whole activity.
        return rootView.findViewById(id);
    }

    public void onRightClick(View view) {
    }

    public void startActivity(Class<? extends Activity> clazz) {
        // Needs an attached fragment, since getContext() is null otherwise and the Intent cannot
        // be built.
        startActivity(new Intent(getContext(), clazz));
    }

    public FragmentActivity getAttachActivity() {
        return getActivity();
    }

    public Context getAttachContext() {
        return getContext();
    }

    public void showToast(CharSequence text) {
        ToastUtils.show(text);
    }

    /**
     * Fragment has no key callback of its own; returning false leaves the key to whoever forwards
     * it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** Subclasses that handle MessageEvents return true. */
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * EventBus finds subscribers by annotation, so subclasses overriding these receive events only
     * while registered through isEventBusEnabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
    }

    /**
     * A sticky subscription also receives the last posted sticky event at registration time.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(MessageEvent event) {
    }

    /**
     * These switches all default to false; subclasses override the ones they need.
     */
    public boolean isNotLoading() {
        return false;
    }

    public boolean isPullUpDisabled() {
        return false;
    }

    public boolean isPullDownDisabled() {
        return false;
    }

    public boolean isLoadingDisabled() {
        return false;
    }

    public boolean isRetryDisabled() {
        return false;
    }

    public boolean isEmptyViewDisabled() {
        return false;
    }

    public boolean shouldShowHint() {
        return false;
    }
}
