/*
 * Manages a user-editable list of live stream entries that are persisted as JSON in
 * DatabaseHelper. initData fills the adapter from loadLiveList, which parses every stored record.
 * The right-side action opens an input dialog, appends the new entry to the adapter and saves it
 * keyed by its name. A tap opens a two-choice dialog to play the entry locally or cast it to a
 * device. A long press asks for confirmation, then removes the entry from the adapter and deletes
 * its database row by name, keeping the stored list in step with the screen.
 */
package com.pelvebex.excellentsourcevideo.ui.hot.otherlive;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.common.BaseActivity;
import com.pelvebex.excellentsourcevideo.model.OtherLiveModel;
import com.pelvebex.excellentsourcevideo.ui.center.localvideo.LocalPlayerActivity;

import app.annotation.ClickFilter;
import app.base.DialogView;
import app.cache.DatabaseHelper;
import app.cast.dialog.BaseDialog;
import app.cast.dialog.CastDeviceDialog;
import app.cast.dialog.ConfirmDialog;
import app.cast.dialog.ConfirmListener;
import app.cast.dialog.LiveInputDialog;
import app.cast.dialog.LiveInputListener;
import app.cast.dialog.SelectCallback;
import app.cast.dialog.SelectLocalDialog;
import app.ui.adapter.OtherLiveAdapter;

import java.util.ArrayList;
import java.util.List;

public class OtherLiveActivity extends BaseActivity implements OnItemClickListener, OnItemLongClickListener {

    public RecyclerView recyclerView;
    public OtherLiveAdapter adapter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, OtherLiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_live;
    }

    @Override
    public void initData() {
        recyclerView = findViewById(R.id.rv_other_live);
        adapter = new OtherLiveAdapter(loadLiveList());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
    }

    @Override
    public void initListener() {

    }

    /**
     * Each cached record's value is parsed with Gson into an OtherLiveModel, in the order queryAll
     * returns them. Records whose JSON fails to parse are logged and skipped rather than aborting
     * the load. For example, with three records where the second is malformed, the list holds the
     * first and third.
     */
    public final List<OtherLiveModel> loadLiveList() {
        List<DatabaseHelper.CacheRecord> liveListCache = DatabaseHelper.getInstance(this).queryAll(core.StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<OtherLiveModel> liveList = new ArrayList<>();
        for (int i = 0; i < liveListCache.size(); i++) {
            // The try sits inside the loop, so one bad record only drops itself.
            try {
                Gson parser = new Gson();
                liveList.add(parser.fromJson(liveListCache.get(i).getValue(), OtherLiveModel.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return liveList;
    }

    /**
     * The setTitle result is typed as BaseDialog, so it is cast back to SelectLocalDialog to reach
     * addItems and setCallback. setSelection(0) makes the first item, local playback, the
     * preselected choice.
     */
    public final void showActionDialog(OtherLiveModel data) {
        BaseDialog dialog = new SelectLocalDialog(this)
                .setTitle(core.StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((SelectLocalDialog) dialog)
                .addItems(core.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        core.StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setSelection(0)
                .setCallback(new SelectCallback<String>() {
                    @Override
                    public void onConfirm(DialogView dialog, int position) {
                        // Position 0 (the first added item) plays the entry in
                        // LocalPlayerActivity, and position 1 opens CastDeviceDialog with the
                        // entry's address. Any other position does nothing.
                        switch (position) {
                            case 0:
                                if (data != null) {
                                    LocalPlayerActivity.start(OtherLiveActivity.this,
                                            data.getName(),
                                            data.getAddress(),
                                            core.StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                break;
                            case 1:
                                if (data != null) {
                                    // 投屏设备
                                    CastDeviceDialog castDeviceDialog = new CastDeviceDialog(OtherLiveActivity.this);
                                    castDeviceDialog.setUrl(data.getAddress());
                                    castDeviceDialog.show();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onCancel(DialogView dialog) {

                    }
                })
                .show();
    }

    /**
     * Here pos is the adapter position captured at the time of the long press, and name is the
     * database key under which onRightClick saved the entry.
     */
    public final void showDeleteDialog(int pos, String name) {
        BaseDialog dialog = new ConfirmDialog(this)
                .setTitle(core.StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ConfirmDialog) dialog)
                .setContent(core.StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setConfirmText(getString(R.string.common_confirm))
                .setCancelText(getString(R.string.common_cancel))
                .setListener(new ConfirmListener() {
                    @Override
                    public void onConfirm(DialogView dialog) {
                        // The row is removed from the adapter first so the screen updates, and
                        // then the stored record is deleted by name. If this row were left in the
                        // database, it would reappear the next time loadLiveList runs.
                        adapter.remove(pos);
                        adapter.notifyDataSetChanged();
                        DatabaseHelper.getInstance(OtherLiveActivity.this).removeRow(name,
                                core.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onCancel(DialogView dialog) {

                    }
                })
                .show();
    }

    @Override
    @ClickFilter
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        showActionDialog((OtherLiveModel) adapter.getItem(position));
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item skips the dialog entirely.
        OtherLiveModel data = (OtherLiveModel) adapter.getItem(position);
        if (data != null) {
            showDeleteDialog(position, data.getName());
        }
        // Returning true marks the long press as handled whether or not a dialog was shown.
        return true;
    }

    /**
     * Whatever the user enters becomes a new entry: it is appended to the visible list and
     * persisted in the same JSON form that loadLiveList parses back, keyed by its name.
     */
    @Override
    public void onRightClick(View v) {
        new LiveInputDialog(this)
                .setInputTitle(core.StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setListener(new LiveInputListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String name, String address) {
                        OtherLiveModel live = new OtherLiveModel();
                        live.setName(name);
                        live.setAddress(address);
                        // The entry is added to the adapter before it is saved, so it shows up
                        // right away.
                        adapter.addData(live);
                        Gson parser = new Gson();
                        String liveValue = parser.toJson(live);
                        // The key is the entered name, which is the same key showDeleteDialog
                        // passes to removeRow.
                        DatabaseHelper.getInstance(OtherLiveActivity.this)
                                .saveValue(name, liveValue, core.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }
}
