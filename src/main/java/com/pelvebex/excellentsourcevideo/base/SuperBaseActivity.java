/*
 * Gives activities a shared lifecycle: onCreate runs init, which sets the layout from getLayoutId
 * and then calls the subclass's initData and initListener in that order. Tapping the content root,
 * finishing, or starting an activity through the launch override hides the soft keyboard first.
 * startActivityForResult with a ResultCallback stores one pending callback under a random request
 * code, and onActivityResult hands a matching result to it once and then clears it. Handler, click
 * and bundle helpers come from the implemented action interfaces, and onDestroy releases handler
 * resources before the platform teardown.
 */
package com.pelvebex.excellentsourcevideo.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import g.app.lib.base.action.BundleAction;
import g.app.lib.base.action.ClickAction;
import g.app.lib.base.action.HandlerAction;

import java.io.Serializable;
import java.util.Random;

public abstract class SuperBaseActivity extends AppCompatActivity
        implements HandlerAction, ClickAction, BundleAction {

    /**
     * Request code of the pending callback launch; onActivityResult compares against it, and it
     * only matters while resultCallback is non-null.
     */
    public int requestCode;

    /**
     * Holds at most one waiting callback; while it is non-null, further callback-based launches
     * are not started.
     */
    public ResultCallback resultCallback;

    @Override
    public Bundle getIntentExtras() {
        return getIntent().getExtras();
    }

    public void initLayout() {
        // A subclass returning 0 or less skips both setContentView and the click binding, so it
        // can set up its own content.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            bindContentClick();
        }
    }

    public void bindContentClick() {
        // The listener sits on the whole content root, so a tap on empty space dismisses the
        // keyboard.
        getContentView().setOnClickListener(view -> {
            hideSoftKeyboard();
        });
    }

    @Override
    public void finish() {
        hideSoftKeyboard();
        super.finish();
    }

    public ViewGroup getContentView() {
        return findViewById(android.R.id.content);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both checks must pass: a result with another request code, or one arriving with no
        // callback, goes to the default handling. Clearing the field afterwards lets the next
        // launch register a new callback.
        if (resultCallback != null && this.requestCode == requestCode) {
            resultCallback.onResult(resultCode, data);
            resultCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        // Handler resources from HandlerAction are released while the activity still exists,
        // before the platform teardown.
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onNewIntent( Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntentExtras calls read the new intent's
        // extras.
        setIntent(intent);
    }

    public final void hideSoftKeyboard() {
        // With no focused view there is no window token to pass, so nothing is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(core.StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivityForResult(Class<? extends Activity> clazz,
                                       ResultCallback resultCallback) {
        startActivityForResult(new Intent(this, clazz), (Bundle) null, resultCallback);
    }

    /**
     * Layout comes first so that initData and initListener can find views; onCreate calls this
     * once.
     */
    public void init() {
        initLayout();
        initData();
        initListener();
    }

    public abstract void initData();

    public abstract void initListener();

    public void startActivityForResult(Intent intent, ResultCallback resultCallback) {
        startActivityForResult(intent, (Bundle) null, resultCallback);
    }

    public void startActivityForResult(Intent intent, Bundle options,
                                       ResultCallback resultCallback) {
        if (this.resultCallback == null) {
            // Only start when no earlier callback is still waiting for its result
            this.resultCallback = resultCallback;
            // nextInt(65536) yields 0 to 65535, within 16 bits; for example a draw of 4821 is
            // stored and a result must carry 4821 to reach the callback.
            requestCode = new Random().nextInt((int) Math.pow(2, 16));
            startActivityForResult(intent, requestCode, options);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Callback-based launches all end in this override, so the keyboard is hidden before the
        // started activity appears.
        hideSoftKeyboard();
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public boolean postDelayed(Runnable r, long delayMillis) {
        return HandlerAction.super.postDelayed(r, delayMillis);
    }

    @Override
    public boolean postDelayedCancellable(Runnable r, long delayMillis) {
        return HandlerAction.super.postDelayedCancellable(r, delayMillis);
    }

    @Override
    public void setClickListeners(int... ids) {
        ClickAction.super.setClickListeners(ids);
    }

    @Override
    public void releaseResources() {
        HandlerAction.super.releaseResources();
    }

    @Override
    public <S extends Serializable> S getSerializable( String name) {
        return BundleAction.super.getSerializable(name);
    }

    @Override
    public String getString( String key) {
        return BundleAction.super.getString(key);
    }

    @Override
    public void onClick( View v) {
        ClickAction.super.onClick(v);
    }

    public SuperBaseActivity getActivity() {
        return this;
    }

    public abstract int getLayoutId();

    /**
     * Receives the resultCode and data of the matching result, at most once per launch.
     */
    public interface ResultCallback {
        void onResult(int resultCode, Intent data);
    }
}
