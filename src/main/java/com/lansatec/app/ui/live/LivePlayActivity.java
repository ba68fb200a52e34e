/*
 * Full-screen live player that plays the chosen source in a system VideoView and sends remote keys
 * to the pages around it. Channel lists, the source list and the menu are opened for a result.
 * onActivityResult reads their extras to play a channel, switch the source of the playing channel
 * or start an upgrade check. The presenters call back through the view interfaces: showChannel
 * fills the channel label, showSourceList starts playback, and showContent starts the boot
 * channel. An advert alarm broadcast and EventBus file events are received between onCreate and
 * onDestroy.
 */
package com.lansatec.app.ui.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import com.lansatec.app.model.entity.AdvertDetailModel;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.model.entity.RecommendModel;
import com.lansatec.app.ui.live.presenter.LiveAdvertPresenter;
import com.lansatec.app.ui.live.presenter.LiveCorePresenter;
import com.lansatec.app.ui.live.presenter.LiveVideoPlayPresenter;
import com.lansatec.app.ui.main.ExitActivity;
import com.lansatec.app.ui.main.presenter.MainPresenter;
import com.lansatec.app.ui.member.LoginActivity;
import com.lansatec.app.ui.member.PaymentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.R;
import app.frame.inject.LifecycleBound;
import app.inject.HomeView;
import app.live.di.AdvertDetailView;
import app.live.di.LiveAdvertView;
import app.live.di.LiveVideoView;
import app.report.ClickEventReportHook;
import app.report.PlayerReporter;
import app.runtime.GlideHelper;
import event.FileEvent;
import event.InstallApkEvent;

/**
 * @desc: 直播播放页。业务逻辑在PlayerBusinessActivity中，启动初始化、广告、会员验证和视频播放由四个presenter随生命周期驱动。
 *        按键：确认键打开频道列表，菜单键打开菜单，返回键打开退出页，右键打开当前频道的线路列表，上下键换台。
 */
public class LivePlayActivity extends PlayerBusinessActivity
        implements AdvertDetailView, LiveAdvertView, HomeView, LiveVideoView {

    /**
     * Action of the advert alarm broadcast; its extra carries a Serializable AdvertDetailModel.
     */
    public static final String ACTION_AUTO_SHOW_AD = "action_auto_show_ad_alarm_action";
    public static final String EXTRA_AUTO_SHOW_AD_DETAIL = "intent_params_auto_show_ad_detail";
    public static final String INTENT_PARAMS_CHANNEL_ID = "intent_params_channel_id";
    /**
     * These keys match the result keys of ChannelOperateActivity, ChannelSourceListActivity and
     * MenuActivity, so results from any of them are read the same way.
     */
    public static final String RESULT_CHANNEL_ID = "result_channel_id";
    public static final String RESULT_SOURCE_INDEX = "result_source_index";
    public static final String RESULT_CHECK_UPGRADE = "result_check_upgrade";
    /**
     * The request codes only tell the launches apart. onActivityResult never checks them and
     * decides by which extras are present.
     */
    static final int REQUEST_CHANNEL_LIST = 1;
    static final int REQUEST_MENU = 2;
    static final int REQUEST_SOURCE_LIST = 3;

    ClickEventReportHook clickEventReportHook;
    @LifecycleBound
    LiveAdvertPresenter mLiveAdvertPresenter;
    @LifecycleBound
    LiveCorePresenter mLiveCorePresenter;
    @LifecycleBound
    LiveVideoPlayPresenter mLiveVideoPlayPresenter;
    @LifecycleBound
    MainPresenter mMainPresenter;
    PlayerReporter playerReporter;

    VideoView videoView;
    TextView channelNumView;
    TextView channelNameView;
    ProgressBar loadingView;

    /**
     * 广告闹钟到点后显示闹钟带来的广告
     */
    final BroadcastReceiver advertAlarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without the detail extra are ignored.
            AdvertDetailModel detail = (AdvertDetailModel) intent.getSerializableExtra(EXTRA_AUTO_SHOW_AD_DETAIL);
            if (detail != null) {
                showAdvertDetail(detail);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_play);
        videoView = findViewById(R.id.live_video);
        channelNumView = findViewById(R.id.live_channel_num);
        channelNameView = findViewById(R.id.live_channel_name);
        loadingView = findViewById(R.id.live_loading);
        // Returning true marks the error as handled, so VideoView shows no dialog of its own.
        // showError hides the spinner and asks the user to switch channel or line.
        videoView.setOnErrorListener((mp, what, extra) -> {
            showError("播放失败，请换台或换线路");
            return true;
        });

        IntentFilter filter = new IntentFilter(ACTION_AUTO_SHOW_AD);
        // From API 33 the exported flag can be passed. RECEIVER_NOT_EXPORTED stops broadcasts from
        // other apps from reaching the receiver; older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(advertAlarmReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(advertAlarmReceiver, filter);
        }
        // Registration is what lets onFileEvent receive FileEvent; it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Both registrations from onCreate are undone before the activity is destroyed, so neither
        // the system nor EventBus keeps a reference to it.
        unregisterReceiver(advertAlarmReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                openChannelList();
                return true;
            case KeyEvent.KEYCODE_MENU:
                startActivityForResult(new Intent(this, MenuActivity.class), REQUEST_MENU);
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Back opens the exit page instead of closing the player.
                startActivity(ExitActivity.createIntent(this, false));
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                openSourceList();
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                // 频道上下反转时上键是下一个频道
                mLiveVideoPlayPresenter.playNeighbour(settings.getUpAndDown() == 1 ? 1 : -1);
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Mirror of the up key. Down gives +1 normally and -1 when getUpAndDown() is 1,
                // while up gives -1 normally.
                mLiveVideoPlayPresenter.playNeighbour(settings.getUpAndDown() == 1 ? -1 : 1);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 按列表风格打开频道列表：0数字电视列表，2现代风格列表，其余智能设备列表
     */
    private void openChannelList() {
        // Any value other than 0 or 2, including 1, opens the intelligent list. MenuActivity
        // cycles this setting through 0, 1 and 2. The choice is reported before the list starts.
        int version = settings.getChannelListVersion();
        Class<?> list = version == 0 ? ChannelListActivity.class
                : version == 2 ? ChannelVerticalListActivity.class : ChannelIntelligentListActivity.class;
        clickEventReportHook.reportChannelList(version);
        startActivityForResult(new Intent(this, list), REQUEST_CHANNEL_LIST);
    }

    private void openSourceList() {
        // Nothing opens while no channel is playing; the list gets the id of the playing channel.
        ChannelModel channel = mLiveVideoPlayPresenter.playingChannel;
        if (channel != null) {
            startActivityForResult(new Intent(this, ChannelSourceListActivity.class)
                    .putExtra(INTENT_PARAMS_CHANNEL_ID, channel.getId()), REQUEST_SOURCE_LIST);
        }
    }

    /**
     * 其他页面选中的频道或线路在这里播放；只带线路时播放当前频道的该线路
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pages and results without data change nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Defaults to source 0 when only a channel id came back.
        int sourceIndex = data.getIntExtra(RESULT_SOURCE_INDEX, 0);
        // A channel id takes priority over a lone source index: an id of 12 with index 3 plays
        // channel 12 from source 3.
        if (data.hasExtra(RESULT_CHANNEL_ID)) {
            mLiveVideoPlayPresenter.playChannelById(data.getIntExtra(RESULT_CHANNEL_ID, 0), sourceIndex);
        } else if (data.hasExtra(RESULT_SOURCE_INDEX)) {
            mLiveVideoPlayPresenter.playSource(sourceIndex);
        }
        // This check is independent of the play branches. MenuActivity's check-update item returns
        // only this flag, so nothing is played and only the upgrade check runs.
        if (data.getBooleanExtra(RESULT_CHECK_UPGRADE, false)) {
            mUpgradePresenter.checkUpgrade();
        }
    }

    /**
     * LiveCorePresenter下载好的安装包按升级安装包的方式安装
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileEvent(FileEvent event) {
        // The file's path is wrapped in an InstallApkEvent and passed straight to
        // onInstallApkEvent on the main thread.
        onInstallApkEvent(new InstallApkEvent(event.getPath()));
    }

    @Override
    public void showAdvertDetail(AdvertDetailModel detail) {
        // 图片按自身大小显示：自适应大小的ImageView放在一层FrameLayout里，Glide才能量出加载尺寸
        ImageView imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        FrameLayout frame = new FrameLayout(this);
        frame.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The dialog is shown at once, and Glide fills the image when loading finishes.
        GlideHelper.with(this).load(detail.getUrl()).into(imageView);
        new AlertDialog.Builder(this).setView(frame).show();
    }

    @Override
    public void showNetworkError() {
        showToast("网络连接异常，请检查网络");
    }

    @Override
    public void showOfflineHint() {
        showToast("当前处于离线状态");
    }

    @Override
    public void showError(String message) {
        // Hides the spinner so that a failed load no longer shows progress.
        loadingView.setVisibility(View.GONE);
        showToast(message);
    }

    @Override
    public void showRetryLimit() {
        showToast("会员信息获取失败，请稍后重试");
    }

    @Override
    public void openLogin() {
        startActivity(LoginActivity.newIntent(this));
    }

    @Override
    public void openPayment() {
        startActivity(new Intent(this, PaymentActivity.class));
    }

    @Override
    public void showAdvert() {
    }

    @Override
    public void showCountdown() {
    }

    @Override
    public void onAdvertClick() {
    }

    @Override
    public void hideAdvert() {
    }

    @Override
    public void dismissAdvert() {
    }

    // ---------------------------------------------------------------- HomeView

    @Override
    public void showLoading() {
        // The spinner shown here is hidden only by showError and showContent; hideLoading leaves
        // it visible.
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 启动初始化完成，频道已保存，开始播放开机频道
     */
    @Override
    public void showContent() {
        loadingView.setVisibility(View.GONE);
        mLiveVideoPlayPresenter.playBootChannel();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showRecommend(RecommendModel recommend) {
    }

    @Override
    public void showTitle(String title) {
    }

    @Override
    public void selectTab(int currentSelectedIndex) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showWarning(String message) {
    }

    @Override
    public void updateProgress(int progress, int maxProgress) {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void onRetry() {
    }

    // ---------------------------------------------------------------- LiveVideoView

    @Override
    public void showChannel(ChannelModel channel) {
        // The number goes through String.valueOf so setText gets text rather than an int, which it
        // would take as a resource id.
        channelNumView.setText(String.valueOf(channel.getNum()));
        channelNameView.setText(channel.getName());
    }

    /**
     * 用系统的VideoView播放currentIndex.first指定的线路
     */
    @Override
    public void showSourceList(List<String> sources, Pair<Integer, Integer> currentIndex) {
        // A null index means no source is selected, and any playback already running continues.
        // currentIndex.second is not used.
        if (currentIndex.first == null) {
            return;
        }
        // The index must lie inside sources: index 1 of [a, b] plays b.
        videoView.setVideoPath(sources.get(currentIndex.first));
        videoView.start();
    }

    @Override
    public void hideAll() {
        // Stops and releases the VideoView's player; a later showSourceList sets a new path and
        // starts again.
        videoView.stopPlayback();
    }

    @Override
    public void showStatus(String status) {
    }

    @Override
    public void showProgress(int progress, int maxProgress, String speed) {
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void showAdvertUrl(String url) {
    }

    @Override
    public void showAdvertBanner(AdvertDetailModel advertDetail) {
    }

    @Override
    public boolean isPlaying() {
        // Always reports not playing, whatever videoView is doing.
        return false;
    }

    @Override
    public void showChannelList(ChannelModel currentChannel, List<ChannelModel> sourceList) {
    }

    @Override
    public void showRecommends(List<RecommendModel> recommends, int currentRecommend, int pageCount) {
    }

    @Override
    public void showRecommend(RecommendModel recommend, String channelName) {
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }
}
