/*
 * Picks a channel for the caller. The presenter loads the channel types and the channels of a
 * chosen type, and this view shows them in two lists. Adapter relays drive the flow: a type click
 * asks the presenter for that type's channels, a type select or key event moves focus to the
 * channel list, and a channel click goes to the presenter's choose. The choice ends in
 * playChannel, which returns the channel id and finishes. The other view callbacks are left empty.
 */
package com.lansatec.app.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.channel.ui.ChannelListAdapter;
import app.channel.ui.ChannelTypeAdapter;
import app.frame.inject.LifecycleBound;
import app.live.di.ChannelChooseView;
import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.model.entity.ChannelTypeModel;
import com.lansatec.app.ui.live.presenter.ChannelChoosePresenter;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * @desc: 频道选择页：左边频道分类，右边该分类的频道；选中频道后以 RESULT_OK 返回 result_channel_id。
 */
public class ChannelChooseActivity extends FrameActivity implements ChannelChooseView {

    /**
     * Key under which the chosen channel's getId() value is put in the result Intent.
     */
    public static final String RESULT_CHANNEL_ID = "result_channel_id";

    ChannelListAdapter channelListAdapter;
    ChannelTypeAdapter channelTypeAdapter;
    @LifecycleBound
    ChannelChoosePresenter presenter;

    RecyclerView typeList;
    RecyclerView channelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_choose);

        typeList = findViewById(R.id.type_list);
        typeList.setLayoutManager(new LinearLayoutManager(this));
        typeList.setAdapter(channelTypeAdapter);
        channelList = findViewById(R.id.channel_list);
        channelList.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters are attached before the relays are subscribed below. Each subscription is
        // tied to the activity lifecycle through bindToLifecycle, so it is disposed together with
        // the activity.
        channelList.setAdapter(channelListAdapter);

        // 分类获得焦点（盒子）或被点击（其他设备）时加载其频道；盒子上点击分类或按右键进入频道列表
        Observable<ChannelTypeModel> typeClicks = channelTypeAdapter.getClickRelay();
        typeClicks.as(this.<ChannelTypeModel>bindToLifecycle()).subscribe(presenter::loadChannels);
        Observable<ChannelTypeModel> typeSelects = channelTypeAdapter.getSelectRelay();
        typeSelects.as(this.<ChannelTypeModel>bindToLifecycle()).subscribe(type -> focusChannels());
        Observable<Integer> typeKeys = channelTypeAdapter.getKeyRelay();
        typeKeys.as(this.<Integer>bindToLifecycle()).subscribe(keyCode -> focusChannels());
        Observable<ChannelModel> channelClicks = channelListAdapter.getClickRelay();
        channelClicks.as(this.<ChannelModel>bindToLifecycle()).subscribe(presenter::choose);
    }

    /**
     * Shared by select and key events, so both send focus to the first channel row.
     */
    private void focusChannels() {
        focusFirst(channelList);
    }

    /**
     * 列表刷新后的布局完成时让第一行获得焦点
     */
    static void focusFirst(RecyclerView list) {
        // Posting waits until the list has laid out its new rows. Before that, position 0 has no
        // view, and findViewByPosition would return null.
        list.post(() -> {
            View first = list.getLayoutManager().findViewByPosition(0);
            // Null when row 0 has no view, for example when the list is empty. Focus then stays
            // where it was.
            if (first != null) {
                first.requestFocus();
            }
        });
    }

    @Override
    public void onPlayStart() {
    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * 频道分类
     */
    @Override
    public void showChannelTypes(List types, int index) {
        // After the new types are set, focus moves to the first type row once it is laid out.
        channelTypeAdapter.setTypes(types);
        focusFirst(typeList);
    }

    /**
     * 所选分类的频道
     */
    @Override
    public void showChannels(List channels) {
        // Replaces only the channel rows. Focus is moved separately, by select and key events.
        channelListAdapter.setItems(channels);
    }

    @Override
    public void showSourceList(List sources, long channelId, int index) {
    }

    @Override
    public void playChannel(ChannelModel channel, long sourceIndex) {
        // Only the channel id goes back to the caller, and the screen then closes.
        setResult(RESULT_OK, new Intent().putExtra(RESULT_CHANNEL_ID, channel.getId()));
        finish();
    }

    @Override
    public void showEmpty() {
        // Clears the rows left from the previous type before the toast, so no stale channels stay
        // on screen.
        channelListAdapter.setItems(Collections.emptyList());
        showToast("没有可选的频道");
    }

    @Override
    public void refresh() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void showError() {
        showToast("频道加载失败");
    }
}
