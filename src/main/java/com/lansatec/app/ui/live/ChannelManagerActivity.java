/*
 * Lets the user hide or show channel types and channels. The presenter loads the data and toggles
 * hidden flags, and this view redraws three lists from its callbacks. showChannelGroups fills the
 * type list and loads the first type's channels if none are shown yet. showChannelItems fills the
 * channel list and builds the hidden list from it, and showChannelDetail updates one channel in
 * both lists after a toggle. Key relays move focus between the lists through focusList.
 */
package com.lansatec.app.ui.live;

import app.channel.ui.ChannelDetailAdapter;
import app.channel.ui.ChannelListAdapter;
import app.channel.ui.ChannelTypeAdapter;
import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.ui.live.presenter.ChannelManagerPresenter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.model.entity.ChannelTypeModel;
import com.lansatec.app.ui.widget.FocusKeepRecyclerView;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.frame.inject.LifecycleBound;
import app.live.di.ChannelManagerView;

/**
 * 频道管理：左列频道分类，中列分类下的频道，右列其中已隐藏的频道。确定键隐藏或显示分类/频道。
 */
public class ChannelManagerActivity extends FrameActivity implements ChannelManagerView {

    ChannelListAdapter channelListAdapter;
    ChannelTypeAdapter channelTypeAdapter;
    ChannelDetailAdapter channelDetailAdapter;
    @LifecycleBound
    ChannelManagerPresenter presenter;

    /**
     * Public and typed as FocusKeepRecyclerView, because focusList reads each list's
     * lastFocusedChild.
     */
    public FocusKeepRecyclerView typeList;
    public FocusKeepRecyclerView channelList;
    public FocusKeepRecyclerView hiddenList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_manager);
        typeList = findViewById(R.id.channel_manager_types);
        channelList = findViewById(R.id.channel_manager_channels);
        hiddenList = findViewById(R.id.channel_manager_hidden);
        typeList.setLayoutManager(new LinearLayoutManager(this));
        channelList.setLayoutManager(new LinearLayoutManager(this));
        hiddenList.setLayoutManager(new LinearLayoutManager(this));
        // 行重绘时沿用原来的行，焦点留在原处
        typeList.setItemAnimator(null);
        channelList.setItemAnimator(null);
        typeList.setAdapter(channelTypeAdapter);
        channelList.setAdapter(channelListAdapter);
        // The relays below follow the code: a type click loads that type's channels, and both
        // select and long-click toggle the type's hidden flag. A channel click toggles that
        // channel. Key relays move focus between the lists. Each as() result is cast to
        // AutoDispose's ObservableSubscribeProxy before subscribing, so the subscription ends with
        // the activity.
        hiddenList.setAdapter(channelDetailAdapter);

        // 盒子上焦点选中分类即显示其频道，点击隐藏/显示；手机上点击显示频道，长按隐藏/显示
        ((ObservableSubscribeProxy) channelTypeAdapter.getClickRelay().as(bindToLifecycle()))
                .subscribe(type -> presenter.loadChannels((ChannelTypeModel) type));
        ((ObservableSubscribeProxy) channelTypeAdapter.getSelectRelay().as(bindToLifecycle()))
                .subscribe(type -> presenter.toggleTypeHidden((ChannelTypeModel) type));
        ((ObservableSubscribeProxy) channelTypeAdapter.getLongClickRelay().as(bindToLifecycle()))
                .subscribe(type -> presenter.toggleTypeHidden((ChannelTypeModel) type));
        ((ObservableSubscribeProxy) channelTypeAdapter.getKeyRelay().as(bindToLifecycle()))
                .subscribe(key -> focusList(channelList));
        ((ObservableSubscribeProxy) channelListAdapter.getClickRelay().as(bindToLifecycle()))
                .subscribe(channel -> presenter.toggleChannelHidden((ChannelModel) channel));
        ((ObservableSubscribeProxy) channelListAdapter.getRightKeyRelay().as(bindToLifecycle()))
                .subscribe(position -> focusList(hiddenList));
        ((ObservableSubscribeProxy) channelDetailAdapter.getKeyRelay().as(bindToLifecycle()))
                .subscribe(key -> focusList(channelList));
    }

    /**
     * 焦点回到列表里上次有焦点的行，没有时落到第一行
     */
    public void focusList(FocusKeepRecyclerView list) {
        View last = list.lastFocusedChild;
        // Three checks in order: a row had focus before, that row is still a child of this list
        // rather than detached, and it accepts focus. If any check fails, the code falls through
        // to the list.
        if (last != null && last.getParent() == list && last.requestFocus()) {
            return;
        }
        // The list takes focus itself, and FocusKeepRecyclerView's own handling decides which row
        // receives it.
        list.requestFocus();
    }

    @Override
    public void showChannelGroups(List types) {
        channelTypeAdapter.setTypes(types);
        // The first type is loaded only while the channel list is empty, so a later refresh of the
        // types keeps the type already shown instead of jumping back.
        if (!types.isEmpty() && channelListAdapter.getItemCount() == 0) {
            presenter.loadChannels((ChannelTypeModel) types.get(0));
        }
    }

    @Override
    public void showChannelItems(List channels) {
        channelListAdapter.setItems(channels);
        // The hidden list is rebuilt from the shown type's channels. For example, channels A, B
        // (hidden) and C (hidden) give a hidden list of B and C.
        List hidden = new ArrayList();
        for (Object channel : channels) {
            if (((ChannelModel) channel).isHidden()) {
                hidden.add(channel);
            }
        }
        channelDetailAdapter.setChannels(hidden);
    }

    @Override
    public void showSources(List sources) {
    }

    @Override
    public void showChannel(ChannelModel channel) {
    }

    @Override
    public void showChannelDetail(ChannelModel channel) {
        // Uses the toggled channel's new flag: a channel now hidden is added to the right-hand
        // list, and a channel now shown is removed from it.
        if (channel.isHidden()) {
            channelDetailAdapter.addChannel(channel);
        } else {
            channelDetailAdapter.removeChannel(channel);
        }
        // items is null before any channels have been set. contains and indexOf rely on
        // ChannelModel equality, so a toggled object that equals no shown row redraws nothing.
        if (channelListAdapter.items != null && channelListAdapter.items.contains(channel)) {
            channelListAdapter.notifyItemChanged(channelListAdapter.items.indexOf(channel));
        }
    }

    @Override
    public void moveChannel(int ignore1, int ignore2) {
    }
}
