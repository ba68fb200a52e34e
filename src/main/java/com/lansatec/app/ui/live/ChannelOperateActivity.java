/*
 * Shows the operations and the sources of one channel, picked by the int id given to newIntent.
 * The presenter gets the id before the lists are wired, then drives the page back through refresh,
 * showSourceIndex, playChannel and dismissDialog. Choices flow the other way. The operations
 * adapter sends each selection to presenter.operate. The horizontal source list sends a clicked
 * position to chooseSource and a source string to showSource. A chosen source ends the page with
 * RESULT_OK and both result extras.
 */
package com.lansatec.app.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.channel.ui.SourceAdapter;
import app.channel.ui.StringListAdapter;
import app.frame.inject.LifecycleBound;
import app.live.di.ChannelOperateView;
import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.ui.live.presenter.ChannelOperatePresenter;

import java.util.List;

import io.reactivex.Observable;

/**
 * @desc: 频道操作页：收藏/取消收藏、隐藏（自定义频道还可删除）当前频道，或选择频道的一个源播放。
 *        以 intent_params_channel_id 打开；选源后以 RESULT_OK 返回 result_channel_id 和 result_source_index。
 */
public class ChannelOperateActivity extends FrameActivity implements ChannelOperateView {

    /**
     * The result keys are the same strings LivePlayActivity reads, so the play page can play the
     * returned channel and source.
     */
    public static final String INTENT_PARAMS_CHANNEL_ID = "intent_params_channel_id";
    public static final String RESULT_CHANNEL_ID = "result_channel_id";
    public static final String RESULT_SOURCE_INDEX = "result_source_index";

    StringListAdapter stringListAdapter;
    SourceAdapter sourceAdapter;
    @LifecycleBound
    ChannelOperatePresenter presenter;

    RecyclerView operateList;

    public static Intent newIntent(Context context, int channelId) {
        return new Intent(context, ChannelOperateActivity.class).putExtra(INTENT_PARAMS_CHANNEL_ID, channelId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_operate);
        // A missing extra leaves channelId at -1.
        presenter.channelId = getIntent().getIntExtra(INTENT_PARAMS_CHANNEL_ID, -1);

        operateList = findViewById(R.id.operate_list);
        operateList.setLayoutManager(new LinearLayoutManager(this));
        operateList.setAdapter(stringListAdapter);
        RecyclerView sourceList = findViewById(R.id.source_list);
        sourceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sourceList.setAdapter(sourceAdapter);

        stringListAdapter.getSelectSubject()
                .as(this.<String>bindToLifecycle())
                .subscribe(presenter::operate);
        // A clicked position picks the source to play; the separate string stream goes to
        // presenter.showSource.
        Observable<Integer> positions = sourceAdapter.getPositionDispatcher();
        positions.as(this.<Integer>bindToLifecycle()).subscribe(presenter::chooseSource);
        Observable<String> sources = sourceAdapter.getSourceDispatcher();
        sources.as(this.<String>bindToLifecycle()).subscribe(presenter::showSource);
    }

    @Override
    public void onPlayStart() {
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showSourceList(List sources, long channelId, int index) {
    }

    @Override
    public void showSourceIndex(List sources, int index) {
        sourceAdapter.setSources(sources, index);
    }

    @Override
    public void playChannel(ChannelModel channel, long sourceIndex) {
        // sourceIndex is narrowed to int to match the getIntExtra the play page uses to read it
        // back. The finish right after setResult delivers both extras to the caller's
        // onActivityResult.
        setResult(RESULT_OK, new Intent()
                .putExtra(RESULT_CHANNEL_ID, channel.getId())
                .putExtra(RESULT_SOURCE_INDEX, (int) sourceIndex));
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void refresh() {
        // Relies on presenter.channel being set before the presenter calls refresh. The title
        // joins number and name with two spaces: number 5 and name News give "5  News". The
        // operation list is then rebuilt from the presenter and focus moves to its first row.
        ChannelModel channel = presenter.channel;
        ((TextView) findViewById(R.id.operate_title)).setText(channel.getNum() + "  " + channel.getName());
        stringListAdapter.setItems(presenter.getOperations());
        ChannelChooseActivity.focusFirst(operateList);
    }

    @Override
    public void dismissDialog() {
        // Finishing without setResult returns RESULT_CANCELED, which the play page ignores.
        finish();
    }
}
