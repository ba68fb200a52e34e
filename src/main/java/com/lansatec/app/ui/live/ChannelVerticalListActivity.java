/*
 * Shows channel types, groups and channels in three vertical lists that feed one another. Picking
 * a type puts that single type into the group list and asks the presenter for its channels;
 * picking the group loads the same channels again. The presenter answers through showChannelTypes
 * and showChannelList, and each marks the index that ChannelListPresenter.selectedIndex computes.
 * Channel clicks and channel menus are handed to ChannelListActivity's static helpers, and every
 * activity result goes back through passResult.
 */
package com.lansatec.app.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import app.R;
import app.channel.ui.VerticalChannelAdapter;
import app.channel.ui.ChannelGroupAdapter;
import app.channel.ui.VerticalChannelTypeAdapter;
import app.frame.inject.LifecycleBound;
import app.live.di.ChannelListView;
import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.model.entity.ChannelTypeModel;
import com.lansatec.app.ui.live.presenter.ChannelListPresenter;

import java.util.Collections;
import java.util.List;

/**
 * @desc: 竖排频道列表：分类、分组、频道三列。频道只分一级，所选分类就是它唯一的分组；点击频道交给播放页播放，长按/菜单键打开频道操作页
 */
public class ChannelVerticalListActivity extends FrameActivity implements ChannelListView {

    VerticalChannelTypeAdapter verticalChannelTypeAdapter;
    VerticalChannelAdapter verticalChannelAdapter;
    ChannelGroupAdapter channelGroupAdapter;
    @LifecycleBound
    ChannelListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_vertical_list);
        setList(R.id.type_list, verticalChannelTypeAdapter);
        setList(R.id.group_list, channelGroupAdapter);
        setList(R.id.channel_list, verticalChannelAdapter);
        ((Observable<Object>) verticalChannelTypeAdapter.getDispatcher())
                .as(bindToLifecycle())
                .subscribe(type -> showGroup((ChannelTypeModel) type));
        ((Observable<Object>) channelGroupAdapter.getDispatcher())
                .as(bindToLifecycle())
                .subscribe(type -> presenter.loadChannels((ChannelTypeModel) type));
        // Only the pair's first element, the channel, is returned to the caller.
        verticalChannelAdapter.getChannelClickSubject()
                .as(bindToLifecycle())
                .subscribe(pair -> ChannelListActivity.returnChannel(this, pair.first));
        verticalChannelAdapter.getMenuSubject()
                .as(bindToLifecycle())
                .subscribe(channel -> ChannelListActivity.operateChannel(this, channel));
    }

    public void setList(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    public void showGroup(ChannelTypeModel type) {
        // The group list always holds exactly the chosen type, selected at position 0.
        channelGroupAdapter.setGroups(Collections.singletonList(type), 0);
        presenter.loadChannels(type);
    }

    @Override
    public void showChannelList(List channels) {
        verticalChannelAdapter.setChannels(channels, ChannelListPresenter.selectedIndex(channels));
    }

    @Override
    public void showChannelTypes(List types) {
        int selected = ChannelListPresenter.selectedIndex(types);
        verticalChannelTypeAdapter.setTypes(types, selected);
        // For types A, B, C with selected 1, the group list gets [B] selected at 0. An empty type
        // list is passed through unchanged, because types.get(selected) would fail on it.
        channelGroupAdapter.setGroups(types.isEmpty() ? types : Collections.singletonList((ChannelTypeModel) types.get(selected)), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unchanged to ChannelListActivity.passResult, whatever its
        // request code.
        ChannelListActivity.passResult(this, resultCode, data);
    }
}
