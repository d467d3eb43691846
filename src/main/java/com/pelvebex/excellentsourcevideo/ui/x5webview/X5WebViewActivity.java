/*
 * Hosts an X5 WebView that renders an HTML template string with a placeholder swapped for a
 * parameter, and sets the title bar text. initData switches the window to a translucent format and
 * finds the WebView. initListener then calls loadPage with two strings from getString, so it
 * relies on initData having run first. loadPage loads the data, applies settings and a
 * WebViewClient, and installs a layout listener that hides a view matching a given text. onDestroy
 * stops and destroys the WebView and nulls the field.
 */
package com.pelvebex.excellentsourcevideo.ui.x5webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.View;

import com.hjq.bar.TitleBar;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.common.BaseActivity;
import com.tencent.smtt.sdk.WebView;

import core.StringDecoder;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;

public class X5WebViewActivity extends BaseActivity {
    public WebView webView;
    /**
     * Template for loadPage: String.replace swaps every occurrence of the placeholder with the
     * parameter before the result is loaded as data.
     */
    public String url = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Puts url and title into the Intent under two keys and starts this activity from the given
     * context.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Sets a translucent pixel format on the window before the WebView is looked up.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView = findViewById(R.id.vb_tbs);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebSettings() {
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().d(false);
        webView.getSettings().c(false);
        webView.getSettings().b(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                return super.shouldInterceptRequest(webView, url);
            }

            // Every link is loaded in this same WebView, and returning true marks the navigation
            // as handled here rather than by another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
    }

    public final void hideViewByText() {
        //布局变化时将第一个带此文字的View设定为隐藏
        getWindow().getDecorView().addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            ArrayList<View> list = new ArrayList<>();
            getWindow().getDecorView().findViewsWithText(list, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Only the first match is hidden; GONE also removes it from layout space.
            if (list.size() > 0) list.get(0).setVisibility(View.GONE);
        });
    }

    /**
     * The page is loaded and the title set only when para is non-empty and a title bar exists;
     * settings and the link-handling client are applied in either case, after the load call.
     */
    public final void loadPage(String para, String title) {
        TitleBar bar = getTitleBar();
        if (!TextUtils.isEmpty(para) && bar != null) {
            //加载网页
            webView.loadDataWithBaseURL(null, url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), para), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            bar.setTitle(title);
        }
        initWebSettings();
        hideViewByText();
    }

    @Override
    public void onDestroy() {
        // Stops, detaches children and destroys the WebView before clearing the field and calling
        // super.onDestroy.
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    @Override
    public void initListener() {
        // Both arguments come from getString, looked up by decoded names.
        loadPage(getString(StringDecoder.decode(new byte[]{}, new byte[]{})), getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_x5_web_view;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onTitleClick(View view) {
        super.onTitleClick(view);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }
}
