/*
 * Builds the settings menu as a column of buttons, one per numeric item id, once the APK update
 * config says which optional items to show. Each label comes from getItemName, which reads the
 * current setting. After onItemClick changes a setting, the click is reported and the label read
 * again. Items needing another page start it, except the boot channel, which waits for
 * onActivityResult to save the choice. Check-update finishes with a flag that the opening live
 * page turns into an upgrade check.
 */
package com.lansatec.app.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.R;
import app.advert.UpdateConfigRepository;
import app.locator.ApiLocator;
import app.report.ClickEventReportHook;
import app.runtime.DeviceUtil;
import app.storage.ScreenPrefs;
import app.storage.SettingsPrefs;
import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.model.entity.UpdateApkConfigModel;
import com.lansatec.app.ui.main.ExitActivity;

import io.reactivex.Single;
import observer.BaseCompletableObserver;
import observer.RxObserver;

/**
 * 菜单页：按ClickEventReportHook.reportMenuClick的编号列出菜单项，每项显示当前设置，选中后切换设置并上报点击。
 * 检查更新时带result_check_upgrade结束，由打开菜单的直播页执行升级检查。
 */
public class MenuActivity extends FrameActivity {

    public static final String RESULT_CHECK_UPGRADE = "result_check_upgrade";
    /**
     * Request code of the boot channel choice; onActivityResult handles no other request.
     */
    static final int REQUEST_BOOT_CHANNEL = 1;
    /** 画面比例依次切换的取值，与getAspectRatioName的顺序一致 */
    static final int[] ASPECT_MODES = {0, 1, 4, 5};

    ClickEventReportHook clickEventReportHook;
    ApiLocator apiLocator;
    SettingsPrefs settingsPrefs;
    UpdateConfigRepository updateConfigRepository;

    LinearLayout itemsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        itemsView = findViewById(R.id.menu_items);
        // The menu stays empty until the config Single succeeds or fails; both paths end in
        // showItems.
        Single<Object> apkConfig = updateConfigRepository.fetchApkConfig();
        apkConfig.as(bindToLifecycle())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void onNext(Object config) {
                        showItems((UpdateApkConfigModel) config);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // 没有APK配置时，配置开关控制的菜单项按关闭处理
                        showItems(new UpdateApkConfigModel());
                    }
                });
    }

    void showItems(UpdateApkConfigModel config) {
        // Cleared first so that a repeated call does not add the buttons twice.
        itemsView.removeAllViews();
        for (int id = 1; id <= 25; id++) {
            // && binds tighter than ||, so item 15 is always skipped, item 4 only when channel
            // management is off, and item 8 only when boot mode is off. With all flags on there
            // are 24 buttons; with both off there are 22.
            if (id == 15 || id == 4 && !config.isEnableMenuChannelManager()
                    || id == 8 && !config.isEnableMenuBootMode()) {
                continue;
            }
            final int itemId = id;
            Button button = (Button) getLayoutInflater().inflate(R.layout.item_button, itemsView, false);
            // The id is kept as an Integer tag so onActivityResult can find the boot channel
            // button later.
            button.setTag(itemId);
            button.setText(getItemName(itemId));
            button.setOnClickListener(view -> onItemClick(itemId, (Button) view));
            itemsView.addView(button);
        }
        // Focus starts on item 1 (exit), which is never skipped.
        if (itemsView.getChildCount() > 0) {
            itemsView.getChildAt(0).requestFocus();
        }
    }

    /**
     * 菜单项的名称，与上报的名称相同
     */
    String getItemName(int id) {
        // Items whose label reflects a setting ask ClickEventReportHook for the name of the
        // current value; fixed labels are returned directly. Item 6 has no case in onItemClick, so
        // clicking it only reports and reads the label again.
        switch (id) {
            case 1:
                return "退出";
            case 2:
                return clickEventReportHook.getAspectRatioName();
            case 3:
                return clickEventReportHook.getDecoderName();
            case 4:
                return "点击频道管理";
            case 5:
                return "疑问帮助";
            case 6:
                return "新版本特征";
            case 7:
                return clickEventReportHook.getOuterChannelName();
            case 8:
                return clickEventReportHook.getStartModeName();
            case 9:
                return clickEventReportHook.getFontSizeName();
            case 10:
                return clickEventReportHook.getEpgName();
            case 11:
                return clickEventReportHook.getVoiceName();
            case 12:
                return clickEventReportHook.getBootStartName();
            case 13:
                return "清除缓存";
            case 14:
                String region = settingsPrefs.getSelectedRegion();
                // A missing or empty region shows the plain title; otherwise the chosen province
                // follows a full-width colon.
                return TextUtils.isEmpty(region) ? "设置省份" : "设置省份：" + region;
            case 16:
                return clickEventReportHook.getChannelSwitchName();
            case 17:
                return clickEventReportHook.getChannelDirectionName();
            case 18:
                return "跳转设置";
            case 19:
                return clickEventReportHook.getQualityName();
            case 20:
                return "上传日志";
            case 21:
                return clickEventReportHook.getLoadingName();
            case 22:
                return clickEventReportHook.getFastSwitchName();
            case 23:
                return clickEventReportHook.getSwitchListModeName();
            case 24:
                return "检查更新";
            case 25:
                return "修复异常";
            default:
                return "未知";
        }
    }

    void onItemClick(int id, Button button) {
        // Cases that break continue to the report and relabel at the end; cases that return skip
        // both.
        ScreenPrefs screenPrefs = settingsPrefs.screenPrefs;
        switch (id) {
            case 1:
                startActivity(ExitActivity.createIntent(this, false));
                finish();
                break;
            case 2:
                // Cycles 0 → 1 → 4 → 5 → 0 through nextAspectMode.
                screenPrefs.setAspectMode(nextAspectMode(screenPrefs.getAspectMode()));
                break;
            case 3:
                // Five decoder types, 0 to 4; 4 wraps to 0.
                screenPrefs.setDecoderType((screenPrefs.getDecoderType() + 1) % 5);
                break;
            case 4:
                startActivity(new Intent(this, ChannelManagerActivity.class));
                break;
            case 5:
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case 7:
                settingsPrefs.setRegionChannelVisible(!settingsPrefs.isRegionChannelVisible());
                break;
            case 8:
                // 开机频道在选择页返回后保存，再上报
                startActivityForResult(new Intent(this, ChannelChooseActivity.class), REQUEST_BOOT_CHANNEL);
                return;
            case 9:
                // Three text size modes, 0, 1 and 2, then back to 0.
                settingsPrefs.setDisplayTextSizeMode((settingsPrefs.getDisplayTextSizeMode() + 1) % 3);
                break;
            case 10:
                settingsPrefs.setChannelEpgOpen(!settingsPrefs.isChannelEpgOpen());
                break;
            case 11:
                settingsPrefs.setVoiceSupportOpen(!settingsPrefs.isVoiceSupportOpen());
                break;
            case 12:
                settingsPrefs.setOpenSystemBoot(!settingsPrefs.isOpenSystemBoot());
                break;
            case 13:
                fileUtils.deletePath(getCacheDir().getPath(), false);
                showToast("缓存已清除");
                break;
            case 14:
                // The label is updated in the dialog callback once a province is picked. The
                // relabel below runs first and still shows the old value.
                chooseRegion(button);
                break;
            case 16:
                // Toggles between 0 and 1; any stored value other than 1 becomes 1.
                settingsPrefs.setLeftAndRight(settingsPrefs.getLeftAndRight() == 1 ? 0 : 1);
                break;
            case 17:
                // Read by LivePlayActivity's up and down keys, where 1 swaps the channel
                // direction.
                settingsPrefs.setUpAndDown(settingsPrefs.getUpAndDown() == 1 ? 0 : 1);
                break;
            case 18:
                startActivity(new Intent(Settings.ACTION_SETTINGS));
                break;
            case 19:
                settingsPrefs.setMediaQualityType((settingsPrefs.getMediaQualityType() + 1) % 3);
                break;
            case 20:
                uploadLog();
                break;
            case 21:
                settingsPrefs.setLoadingViewEnabled(!settingsPrefs.isLoadingViewEnabled());
                break;
            case 22:
                settingsPrefs.setSpeedChangeChannel(!settingsPrefs.isSpeedChangeChannel());
                break;
            case 23:
                // Cycles 0 → 1 → 2 → 0, the three list styles that
                // LivePlayActivity.openChannelList chooses between.
                settingsPrefs.setChannelListVersion((settingsPrefs.getChannelListVersion() + 1) % 3);
                break;
            case 24:
                // No channel extras are set, so LivePlayActivity plays nothing and only runs the
                // upgrade check.
                setResult(RESULT_OK, new Intent().putExtra(RESULT_CHECK_UPGRADE, true));
                finish();
                break;
            case 25:
                // Reported before the restart call, and the return skips the relabel.
                clickEventReportHook.reportMenuClick(id);
                DeviceUtil.restartAppNow(this);
                return;
            default:
                break;
        }
        clickEventReportHook.reportMenuClick(id);
        button.setText(getItemName(id));
    }

    /**
     * Returns the value after mode in ASPECT_MODES and wraps at the end: 1 gives 4, 5 gives 0. A
     * mode not in the table, such as 3, restarts at 0.
     */
    static int nextAspectMode(int mode) {
        for (int i = 0; i < ASPECT_MODES.length; i++) {
            if (ASPECT_MODES[i] == mode) {
                return ASPECT_MODES[(i + 1) % ASPECT_MODES.length];
            }
        }
        return ASPECT_MODES[0];
    }

    void chooseRegion(Button button) {
        // which is a position in the resource array, so the saved region is the province name
        // itself.
        String[] provinces = getResources().getStringArray(R.array.province_names);
        new AlertDialog.Builder(this).setTitle("设置省份").setItems(provinces, (dialog, which) -> {
            settingsPrefs.setSelectedRegion(provinces[which]);
            button.setText(getItemName(14));
        }).show();
    }

    void uploadLog() {
        // Flushes xlog's buffer synchronously first so the latest log file holds recent lines
        // before upload.
        com.tencent.mars.xlog.Log.appenderFlush(true);
        logUploader.uploadLogFile("log", fileUtils.getLatestXlogFile())
                .as(bindToLifecycle())
                .subscribe(new BaseCompletableObserver() {
                    @Override
                    public void onComplete() {
                        showToast("日志上传成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast("日志上传失败");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful boot channel choice that carries a channel id is handled; all other
        // results are ignored.
        if (requestCode != REQUEST_BOOT_CHANNEL || resultCode != RESULT_OK || data == null
                || !data.hasExtra("result_channel_id")) {
            return;
        }
        // 开机频道按“上次观看”模式开机：保存为最近观看的频道
        appPrefs.setRecentChannelId(data.getIntExtra("result_channel_id", 0));
        settingsPrefs.setBootChannelMode(2);
        // Reported here rather than in onItemClick, so a cancelled choice is never reported.
        clickEventReportHook.reportMenuClick(8);
        // The button is found by its tag because its position shifts when item 4 is skipped.
        // Integer.valueOf(8).equals also copes with a view whose tag is null.
        for (int i = 0; i < itemsView.getChildCount(); i++) {
            if (Integer.valueOf(8).equals(itemsView.getChildAt(i).getTag())) {
                ((Button) itemsView.getChildAt(i)).setText(getItemName(8));
            }
        }
    }
}
