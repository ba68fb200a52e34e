package com.lansatec.app.ui.main.presenter;

import app.advert.AdvertRepository;
import app.advert.ChannelRepository;
import app.advert.DiySourceRepository;
import app.advert.MemberRepository;
import app.advert.UpdateConfigRepository;
import app.inject.ExitDialogView;
import app.locator.ApiLocator;
import app.report.ClickEventReportHook;
import app.runtime.HideChannelChecker;
import app.storage.AppPrefs;
import app.storage.BootEnvStore;
import app.storage.ChannelPreferences;
import app.storage.FileUtils;
import app.storage.PluginPrefs;
import app.storage.SettingsPrefs;
import com.lansatec.app.frame.BasePresenter;

/**
 * @desc: 退出页的presenter
 */
public class ExitPresenter extends BasePresenter<ExitDialogView> {

    public AdvertRepository advertRepository;
    public ChannelPreferences channelPreferences;
    public ClickEventReportHook clickEventReportHook;
    public BootEnvStore bootEnvStore;
    public DiySourceRepository diySourceRepository;
    public FileUtils fileUtils;
    public ChannelRepository channelRepository;
    public HideChannelChecker hideChannelChecker;
    public MemberRepository memberRepository;
    public ApiLocator apiLocator;
    public PluginPrefs pluginPrefs;
    public AppPrefs appPrefs;
    public SettingsPrefs settingsPrefs;
    public UpdateConfigRepository updateConfigRepository;
}
