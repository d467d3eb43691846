/*
 * Runs one keyword search across every valid video source from MacHelper at once and merges the
 * hits into a single result list. A search can start from the keyword passed in at launch, a
 * history or hot-search tag, the search button or the keyboard's search action; most of these go
 * through applyKeyword, and all of them reach searchKeyword. Each source gets its own
 * MacSearchDecoder. Its callback counts finished sources, appends results and saves the keyword
 * through DatabaseHelper, and the shared searchRound counter lets only the newest search touch the
 * screen. Tapping a result fetches its details with MacDetailDecoder before the player opens,
 * while hot-search words come from an HttpRequest response parsed with a regex and JSON.
 */
package com.pelvebex.excellentsourcevideo.ui.home.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.SearchModel;
import com.pelvebex.excellentsourcevideo.mvp.BaseMvpActivity;
import com.pelvebex.excellentsourcevideo.ui.videoplayer.VideoPlayerActivity;
import com.fenvorix.mac.library.model.MacDetailModel;
import com.fenvorix.mac.library.model.MacModel;
import com.fenvorix.mac.library.model.MacVideoModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.gyf.immersionbar.ImmersionBar;
import app.cache.DatabaseHelper;
import app.cast.dialog.ConfirmDialog;
import app.cast.dialog.ConfirmListener;
import app.cast.dialog.MessageDialog;
import app.annotation.ClickFilter;
import core.StringDecoder;
import app.mac.decode.MacDetailDecoder;
import app.mac.decode.MacSearchDecoder;
import app.net.HttpRequest;
import app.search.presenter.SearchPresenter;
import app.search.view.SearchView;
import app.ui.adapter.VodHuntResultAdapter;
import app.util.AdHelper;
import app.util.MacHelper;
import app.base.DialogView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Serves as the SearchView of SearchPresenter, which here handles only the ranking request, and as
 * the item-click listener of the result adapter.
 */
public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchView, OnItemClickListener {


    private com.pelvebex.excellentsourcevideo.views.ClearEditText searchEditText;
    private LinearLayout searchRecordLayout;

    private FrameLayout bannerLayout;
    private LinearLayout huntSearchLayout;

    private TagFlowLayout historicalTagLayout;

    private VodHuntResultAdapter searchAdapter;
    private LinearLayout searchListLayout;
    private RecyclerView searchListView;
    private androidx.appcompat.widget.AppCompatTextView titleView;
    private AppCompatImageView successIcon;
    private ProgressBar progressBar;

    private LinearLayout barLayout;
    private List<DatabaseHelper.CacheRecord> historyList;
    private TagFlowLayout hotSearchTagLayout;
    private FrameLayout oldSearchLayout;
    /**
     * Counts the sources of the current round that have answered, whether they succeeded or
     * failed. It is reset to 0 at each search and compared with the source count to detect the
     * end.
     */
    private int finishedSourceCount = 0;
    /**
     * Bumped on every search; each callback captures the value at start and ignores itself once it
     * changes. For example, after two quick searches the round-1 callbacks see searchRound 2 and
     * return early.
     */
    private int searchRound = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        super.initData();
        barLayout = findViewById(R.id.ll_bar);
        searchEditText = findViewById(R.id.ce_search);

        titleView = findViewById(R.id.tv_title);
        huntSearchLayout = findViewById(R.id.fl_hunt_search);
        historicalTagLayout = findViewById(R.id.fl_historical);
        hotSearchTagLayout = findViewById(R.id.fl_hot_search);
        oldSearchLayout = findViewById(R.id.fl_old_search);
        bannerLayout = findViewById(R.id.fl_banner);
        searchRecordLayout = findViewById(R.id.ll_search_record);
        searchListLayout = findViewById(R.id.ll_search_list);
        searchListView = findViewById(R.id.rv_search_list);
        successIcon = findViewById(R.id.iv_success);
        progressBar = findViewById(R.id.progress);

        // Routes taps on these four views to onClick below.
        setClickListeners(R.id.iv_delete, R.id.iv_back, R.id.tv_search, R.id.tv_ranking);

        ImmersionBar.setTitleBar(this, barLayout);

        // Starts empty; searchKeyword fills it through addData as each source answers.
        searchAdapter = new VodHuntResultAdapter(null);
        searchListView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);
        searchAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
    }

    @Override
    public void initListener() {
        // keyword handed over through the intent extra set in startActivity
        applyKeyword(getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Hot-search tags appear only after the asynchronous request answers, whereas the history
        // tags are built from the database right away.
        loadHotSearch();
        initHistory();
        setupSearchAction();
        showBanner();
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @ClickFilter
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                showClearHistoryDialog();
                break;
            case R.id.tv_ranking:
                // Takes no keyword and is separate from the multi-source search in searchKeyword.
                presenter.search();
                break;
            case R.id.tv_search:
                if (!TextUtils.isEmpty(getSearchText())) {
                    toggleKeyboard(searchEditText, false);
                    // Keeps the adapter's keyword in step with the search term, as applyKeyword
                    // also does.
                    searchAdapter.keyword = getSearchText();
                    searchKeyword(getSearchText());
                } else {
                    // Empty or whitespace-only input only shows a toast; getSearchText trims, so a
                    // box holding just spaces counts as empty.
                    toast(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                break;
                default:
                    break;
        }
    }

    /**
     * Static entry point for other screens; it puts the keyword into the intent as an extra under
     * a decoded key.
     */
    public static void startActivity(Context context, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), keyword);
        context.startActivity(intent);
    }

    @ClickFilter
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because the adapter is only ever filled with MacVideoModel lists in
        // searchKeyword. Each item carries the source it came from, so the details are requested
        // from that same source.
        MacVideoModel videoModel = (MacVideoModel) adapter.getItem(position);
        if (videoModel != null){
            playVideo(videoModel.getId(), videoModel.getMacModel());
        }
    }
    /**
     * Reads all saved history rows and shows the history section only when there is at least one
     * row. Each row's value becomes a tag, and tapping a tag reruns that keyword through
     * applyKeyword.
     */
    private void initHistory() {
        historyList = DatabaseHelper.getInstance(this).queryAll(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));

        ArrayList<String> keywords = new ArrayList<>();
        oldSearchLayout.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < historyList.size(); i++) {
            keywords.add(historyList.get(i).getValue());
        }
        // 加载历史记录
        historicalTagLayout.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(keywords) {


            @Override
            public View getView(FlowLayout flowLayout, int i, String o) {
                TextView view = (TextView) View.inflate(SearchActivity.this, R.layout.item_flow_search, null);
                view.setText(o);
                return view;
            }
        });
        historicalTagLayout.setOnTagClickListener((view, position, parent) -> {
            // Indexes historyList directly by tag position, which works because keywords was built
            // from it in the same order.
            applyKeyword(historyList.get(position).getValue());
            return true;
        });
    }

    /**
     * Builds hot-search tags from the parsed list; a tap looks the word up in that same list by
     * position.
     */
    private void showHotSearchTags(List<String> keywords) {
        hotSearchTagLayout.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(keywords) {
            @Override
            public View getView(FlowLayout flowLayout, int i, String o) {
                TextView view = (TextView) View.inflate(SearchActivity.this, R.layout.item_flow_search, null);
                view.setText(o);
                return view;
            }
        });
        hotSearchTagLayout.setOnTagClickListener((view, position, parent) -> {
            applyKeyword(keywords.get(position));
            return true;
        });
    }

    /**
     * Showing the keyboard is delayed by 1000 ms and also requests focus first; hiding happens at
     * once. If the service lookup gives null, the method returns without doing anything.
     */
    public void toggleKeyboard(final com.pelvebex.excellentsourcevideo.views.ClearEditText editText, boolean visible) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (null == imm) return;
        if (visible) {
            editText.postDelayed(() -> {
                editText.requestFocus();
                imm.showSoftInput(editText, 0);
            }, 1000L);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Nothing is deleted until the user confirms; cancelling leaves the history untouched.
     */
    private void showClearHistoryDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        confirmDialog.setContent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        confirmDialog.setConfirmText(getString(R.string.common_confirm));
        confirmDialog.setCancelText(getString(R.string.common_cancel));
        confirmDialog.setListener(new ConfirmListener() {
            @Override
            public void onConfirm(DialogView dialog) {
                DatabaseHelper.getInstance(SearchActivity.this).deleteTable(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                // The in-memory list is cleared as well, since history tag clicks index into it;
                // then the section is hidden and the tag adapter notified.
                historyList.clear();
                oldSearchLayout.setVisibility(View.GONE);
                historicalTagLayout.setVisibility(View.GONE);
                historicalTagLayout.getAdapter().notifyDataChanged();
            }

            @Override
            public void onCancel(DialogView dialog) {

            }
        });
        confirmDialog.show();
    }

    @SuppressLint("")
    private void searchKeyword(final String keyword) {
        // Resets the counter and opens a new round before any request goes out, so every callback
        // created below compares against this round's number.
        finishedSourceCount = 0;
        // answers still due to an earlier search are dropped
        final int round = ++searchRound;

        // Switches from the history and hot-search view to the result view, with the spinner
        // running until onSearchDone.
        searchRecordLayout.setVisibility(View.GONE);
        successIcon.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        huntSearchLayout.setVisibility(View.VISIBLE);
        searchListLayout.setVisibility(View.VISIBLE);
        // Results from the previous search are dropped from the adapter's backing list before new
        // ones arrive.
        searchAdapter.getData().clear();

        // With no valid sources the search finishes at once and the title shows counts of 0 and 0.
        final List<MacModel> macModels = MacHelper.getValidMacModels(this);
        if (macModels.isEmpty()) {
            onSearchDone(macModels);
        }
        for (final MacModel macModel : macModels) {
            MacSearchDecoder decoder = new MacSearchDecoder(macModel);
            decoder.setCallBack(new MacSearchDecoder.SearchCallback() {
                @Override
                public void onSuccess(MacModel macModel, ArrayList<MacVideoModel> videoModels) {
                    // Stale answer from an earlier search: it is ignored without being counted.
                    if (round != searchRound) return;
                    finishedSourceCount++;

                    // The title shows progress as the finished count followed by the total; after
                    // two of five sources answer it carries 2 and 5.
                    titleView.setText(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + finishedSourceCount + (
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                            ) + macModels.size()
                            )
                    );

                    searchAdapter.addData(videoModels);
                    // Runs for every source that succeeds, so a single search saves the same
                    // keyword once per successful source; the unstripped keyword is what gets
                    // saved.
                    DatabaseHelper.getInstance(SearchActivity.this).saveValue(
                            keyword, keyword,
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                    );

                    // Using >= rather than == still ends the search if the count ever passes the
                    // number of sources.
                    if (finishedSourceCount >= macModels.size()) {
                        onSearchDone(macModels);
                    }
                }

                @Override
                public void onFail(String apiUrl, String message) {
                    // Failures are logged before the round check, so failures from stale rounds
                    // still appear in the log.
                    Log.e(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + apiUrl + (
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + message
                            )
                    );
                    if (round != searchRound) return;
                    // A failed source still counts as finished; otherwise one bad source would
                    // leave the spinner running and onSearchDone would never be called.
                    finishedSourceCount++;
                    if (finishedSourceCount >= macModels.size()) {
                        onSearchDone(macModels);
                    }
                }
            });
            // Removes matches of a decoded pattern from the keyword, then asks each source for
            // page 1.
            decoder.search(keyword.replaceAll(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), ""
            ), 1);
        }
    }

    /**
     * Final state of a search: the spinner is hidden, the success icon is shown and the title is
     * set to the finished and total counts, for example 5 and 5 when every source answered.
     */
    @SuppressLint("")
    private void onSearchDone(List<MacModel> macModels) {
        titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + finishedSourceCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + macModels.size());
        progressBar.setVisibility(View.GONE);
        successIcon.setVisibility(View.VISIBLE);
        huntSearchLayout.setVisibility(View.VISIBLE);
    }


    private String getSearchText() {
        // Trimmed so that leading and trailing spaces never reach the search or the empty check.
        return searchEditText.getText().toString().trim();
    }

    @Override
    public void showSearch(SearchModel searchModel) {
        // Shows the model's ranking content in black text; the dialog's listener does nothing.
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        messageDialog.setHintText(searchModel.getRankingContent());
        messageDialog.setHintColor(Color.BLACK);
        messageDialog.setLinkText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        messageDialog.setListener(dialog -> {});
        messageDialog.show();
    }

    /**
     * Common path for keyword input. A non-empty value is put in the box with the cursor at its
     * end, the keyboard is hidden and a search starts. A null or empty value opens the keyboard
     * after the delay instead.
     */
    private void applyKeyword(String s) {
        if (!TextUtils.isEmpty(s)) {
            searchEditText.setText(s);
            searchEditText.setSelection(s.length());
            searchAdapter.keyword = s;
            toggleKeyboard(searchEditText, false);
            searchKeyword(s);
        } else {
            toggleKeyboard(searchEditText, true);
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void showBanner() {
        // Compares today's date, formatted with a decoded pattern, against a stored value. If they
        // are equal the banner stays hidden; otherwise AdHelper loads one into bannerLayout.
        SimpleDateFormat yMd = new SimpleDateFormat(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        String formatDate = yMd.format(new Date(System.currentTimeMillis()));
        String saveDate = DatabaseHelper.getInstance(this).queryValue(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), ""
        );
        if (saveDate.equals(formatDate)) {
            bannerLayout.setVisibility(View.GONE);
        } else {
            AdHelper adHelper = new AdHelper();
            adHelper.loadBanner(this, bannerLayout);
        }
    }

    private void setupSearchAction() {
        // Returns true only for the search action, consuming it; any other action returns false
        // and is left to default handling.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(getSearchText())) {
                    applyKeyword(getSearchText());
                } else {
                    toast(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void onTitleClick(View titleView) {
        super.onTitleClick(titleView);
    }

    @Override
    public void onRightClick(View rightView) {
        super.onRightClick(rightView);
    }

    private void playVideo(String id, MacModel macModel) {
        // The loading indicator is dismissed in both callbacks, so it closes whether the detail
        // request succeeds or fails.
        showLoading();
        MacDetailDecoder decoder = new MacDetailDecoder(macModel, id);
        decoder.setCallBack(new MacDetailDecoder.DetailCallback() {
            @Override
            public void onSuccess(MacModel macModel, MacDetailModel detailModel) {
                dismissLoading();
                // The player receives the fetched detail model, not the list item that was tapped.
                VideoPlayerActivity.start(SearchActivity.this, detailModel, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }

            @Override
            public void onFail(String message) {
                dismissLoading();
                ToastUtils.show(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        });
        decoder.request();
    }

    /**
     * Fetches a response and keeps the first capture group of the last regex match. That text is
     * parsed as a JSON array, and one field of each object becomes a hot-search keyword.
     */
    private void loadHotSearch(){
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setUrl(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                ));
        httpRequest.setCallback(new HttpRequest.HttpCallback() {
            @Override
            public void onSuccess(String body) {
                try {
                    List<String> keywords = new ArrayList<>();

                    String regex = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    Pattern pattern = Pattern.compile(regex);
                    Matcher matcher = pattern.matcher(body);
                    String searchList = "";
                    // 正则表达式的判断
                    while (matcher.find()) {
                        // Each find overwrites the previous value, so only the last match counts.
                        // With no match searchList stays empty, and new JSONArray("") throws a
                        // JSONException that is caught below, leaving no hot tags.
                        searchList = matcher.group(1);
                    }
                    JSONArray searchArray = new JSONArray(searchList);
                    for (int i = 0; i < searchArray.length(); i++) {
                        String searchWord = searchArray.getJSONObject(i).getString(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                        keywords.add(searchWord);
                    }
                    showHotSearchTags(keywords);
                } catch (JSONException e) {
                    // A parse failure only prints the stack trace, and showHotSearchTags is never
                    // called.
                    e.printStackTrace();
                }
            }

            // A network failure is ignored, and the hot-search tags stay unset.
            @Override
            public void onFail(String message) {

            }
        });
        // Results reach the screen only through the callback set above.
        httpRequest.execute();
    }
}
