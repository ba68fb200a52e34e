/*
 * Lists one channel's sources horizontally and returns the chosen position. The presenter gets the
 * channel id from the intent and answers through showSources. A clicked position ends the page
 * with only result_source_index, so the caller plays that source of the channel already playing.
 */
package com.lansatec.app.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.channel.ui.SourceAdapter;
import app.frame.inject.LifecycleBound;
import app.live.di.ChannelSourceView;
import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.ui.live.presenter.ChannelSourceListPresenter;

import java.util.List;

import io.reactivex.Observable;

/**
 * @desc: 频道源列表页：以 intent_params_channel_id 打开，列出该频道的源；选中一个源后以 RESULT_OK 返回
 *        result_source_index，播放页播放该源。
 */
public class ChannelSourceListActivity extends FrameActivity implements ChannelSourceView {

    public static final String INTENT_PARAMS_CHANNEL_ID = "intent_params_channel_id";
    public static final String RESULT_SOURCE_INDEX = "result_source_index";

    SourceAdapter sourceAdapter;
    @LifecycleBound
    ChannelSourceListPresenter presenter;

    public static Intent newIntent(Context context, int channelId) {
        return new Intent(context, ChannelSourceListActivity.class).putExtra(INTENT_PARAMS_CHANNEL_ID, channelId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_source_list);
        // -1 when the intent carries no channel id.
        presenter.channelId = getIntent().getIntExtra(INTENT_PARAMS_CHANNEL_ID, -1);

        RecyclerView sourceList = findViewById(R.id.source_list);
        sourceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sourceList.setAdapter(sourceAdapter);

        Observable<Integer> positions = sourceAdapter.getPositionDispatcher();
        // Clicks are handled here, not in the presenter, because the position itself is the
        // result.
        positions.as(this.<Integer>bindToLifecycle()).subscribe(this::chooseSource);
        // 菜单键或长按某个源：显示该源的地址
        Observable<String> sources = sourceAdapter.getSourceDispatcher();
        sources.as(this.<String>bindToLifecycle()).subscribe(this::showToast);
    }

    private void chooseSource(int index) {
        // Only the source index is returned; LivePlayActivity treats a result without a channel id
        // as a source change for the current channel.
        setResult(RESULT_OK, new Intent().putExtra(RESULT_SOURCE_INDEX, index));
        finish();
    }

    @Override
    public void showSources(List sources) {
        // With no sources there is nothing to choose, so the page closes after a toast and the
        // caller receives RESULT_CANCELED.
        if (sources.isEmpty()) {
            showToast("该频道没有可用的源");
            finish();
            return;
        }
        // Focus is requested before the list is filled, and the first source starts selected.
        sourceAdapter.requestSelectionFocus();
        sourceAdapter.setSources(sources, 0);
    }
}
