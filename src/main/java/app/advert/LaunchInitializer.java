/*
 * Builds the startup pipeline as one RxJava Single: eight configuration fetches from the
 * update-config repository are joined with Single.zip, and two of them (plugins and channel
 * config) first save their data through the channel repository. Once all succeed, a fixed chain of
 * side-effect steps runs in order on the io scheduler: it records the fetch time, stores the
 * reboot days, sets boot-channel visibility, prunes and restores hidden channels, queries optional
 * service APIs and sets feature flags. A failure anywhere before the error handler goes to one
 * fallback. The result then passes through a launch hook guarded by a ten-second timeout.
 * reloadChannelConfig reruns only the channel-config fetch and save.
 */
package app.advert;

import com.lansatec.api.AspectApi;
import com.lansatec.api.CompatibilityApi;
import com.lansatec.api.HdpApi;
import com.lansatec.app.model.entity.UpdateApkConfigModel;
import com.lansatec.app.model.entity.UpdateBlockModel;
import com.lansatec.app.model.entity.UpdateChannelConfigModel;
import com.lansatec.app.model.entity.UpdateHiddenConfigModel;
import com.lansatec.app.model.entity.UpdateOperationsConfigModel;
import com.lansatec.app.model.entity.UpdateShoppingModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.storage.AppPrefs;
import app.storage.SettingsPrefs;

import app.runtime.HideChannelChecker;
import app.runtime.FeatureFlags;
import app.runtime.ApiTransformers;
import app.runtime.LogUtils;

import app.locator.ApiLocator;

import io.reactivex.Single;

/**
 * 启动初始化流水线，协调配置加载与频道状态初始化。
 */
public class LaunchInitializer {

  /**
   * Tag shared by every log line the pipeline steps write.
   */
  public static final String TAG = LogUtils.makeTag("InitializeRepository");

  /**
   * All fields are set after construction by LaunchInitializerMembersInjector and must be present
   * before buildPipeline() or reloadChannelConfig() runs.
   */
  public UpdateConfigRepository settingsSource;
  public ChannelRepository channelRepository;
  public DiySourceRepository diySourceRepository;
  public AppPrefs appPrefs;
  public SettingsPrefs settingsPrefs;
  public HideChannelChecker hideChannelChecker;
  public ApiLocator apiLocator;

  public LaunchInitializer() {
  }

  /**
   * The fetch methods are called here only to build the source Singles; the chain itself starts on
   * subscription, on the io scheduler.
   */
  public Single buildPipeline() {
    Single<UpdateApkConfigModel> apkConfigObservable = settingsSource.fetchApkConfig();
    // The plugin list is saved through updatePlugins before it counts as loaded, so zip also
    // waits for that save.
    Single<List> pluginsObservable =
            settingsSource.fetchPlugins().flatMap(this::updatePlugins);
    Single<UpdateBlockModel> blockingCfgsObservable =
            settingsSource.fetchBlockConfig();
    Single<UpdateChannelConfigModel> channelConfigModelObservable =
            settingsSource.fetchChannelConfig().flatMap(this::updateStaticChannels);
    Single<UpdateOperationsConfigModel> operationsConfigObservable =
            settingsSource.fetchOperationsConfig();
    Single<UpdateShoppingModel> shoppingConfigObservable =
            settingsSource.fetchShoppingConfig();
    Single<List> channelOrdersObservable =
            settingsSource.fetchChannelOrders();
    Single<UpdateHiddenConfigModel> hiddenConfigObservable =
            settingsSource.fetchHiddenConfig();

    // zip emits only when all eight sources succeed, and the first failure fails the whole zip.
    // combineUpdateConfig keeps only the apk config, so the other seven results count only as
    // completion signals and for the saves done inside their own chains.
    Single<UpdateApkConfigModel> observable =
            Single.zip(apkConfigObservable, pluginsObservable, blockingCfgsObservable,
                    channelConfigModelObservable, operationsConfigObservable, shoppingConfigObservable,
                    channelOrdersObservable, hiddenConfigObservable,
                    LaunchInitializer::combineUpdateConfig);
    // onErrorReturn sits after every doOnSuccess step, so a failed fetch and an exception thrown
    // by any step both reach fallbackOnError, and the steps after the failing one are skipped.
    // launchWithTimeout sits after the fallback and handles its own errors.
    observable = observable.subscribeOn(ApiTransformers.ioScheduler())
            // 各配置在主线程上到齐，之后写数据库的步骤回到io线程执行
            .observeOn(ApiTransformers.ioScheduler())
            // 记录配置拉取时间
            .doOnSuccess(this::prepareAppData)
            // 应用自动重启天数
            .doOnSuccess(this::scheduleAutoReboot)
            // 按配置处理是否强制显示启动频道
            .doOnSuccess(this::showBootChannelIfForced)
            // 按规则清理频道与分类，再恢复隐藏状态
            .doOnSuccess(this::initChannelState)
            // 查询自定义频道开关
            .doOnSuccess(this::addCustomChannelIfOpen)
            // 兼容性配置初始化
            .doOnSuccess(this::initCompatibilityFlags)
            // 检查启动方式和频道管理设置
            .doOnSuccess(this::checkBootModeAndChannel)
            // 错误处理：非首次使用时返回空模型
            .onErrorReturn(this::fallbackOnError)
            // 横切功能
            .flatMap(this::launchWithTimeout);
    return observable;
  }


  /**
   * Reads the repository's stored apk config, not the parameter. When none is present, neither
   * applyBootSettings nor recoverHiddenBootChannel runs.
   */
  private void showBootChannelIfForced(UpdateApkConfigModel apkConfig) {
    if (settingsSource.getApkConfig().isPresent()) {
      if (settingsSource.getApkConfig().get().isForceShowBootChannel()) {
        LogUtils.info(TAG, "[Launch][Hide] ForceShowBootChannel");
        channelRepository.applyBootSettings();
      } else {
        channelRepository.recoverHiddenBootChannel();
      }
    }
  }

  /**
   * Runs the query only when the locator returns HdpApi; a null lookup skips the step.
   */
  private void addCustomChannelIfOpen(UpdateApkConfigModel apkConfig) {
    HdpApi hdpService = apiLocator.getApi(HdpApi.class);
    if (hdpService != null) {
      hdpService.isOpenShafaAddCustomChannel();
    }
  }

  /**
   * The two removals are each gated by their own checker test, while both keep calls always run,
   * and restoreHiddenState runs last so it works on the pruned lists. Example: if
   * shouldHideChannels is true and isEligibleToHide is false, entries for rule 1 are removed and
   * entries for rule 2 stay.
   */
  private void initChannelState(UpdateApkConfigModel apkConfig) {
    if (hideChannelChecker.shouldHideChannels()) {
      settingsSource.removeHideChannelsByRule(1);
      settingsSource.removeHideTypesByRule(1);
    }
    if (hideChannelChecker.isEligibleToHide()) {
      settingsSource.removeHideChannelsByRule(2);
      settingsSource.removeHideTypesByRule(2);
    }
    settingsSource.keepHideTypesUpToRule(2);
    settingsSource.keepHideChannelsUpToRule(2);
    channelRepository.restoreHiddenState();
  }

  /**
   * The config is emitted only after the save Completable completes, so zip waits for the save,
   * and a failed save fails the zip.
   */
  private Single updateStaticChannels(UpdateChannelConfigModel channelConfigModel) {
    return channelRepository.saveConfigChannels(channelConfigModel).toSingleDefault(channelConfigModel);
  }

  /**
   * Runs first among the success steps, so the fetch time is recorded even if a later step throws.
   */
  private void prepareAppData(UpdateApkConfigModel config) {
    settingsSource.markFetchTime();
  }

  /**
   * Flags are set one by one. If a getter throws, the flags already set keep their new values, the
   * later ones keep their old values, and the exception is printed without stopping the pipeline.
   */
  private void initCompatibilityFlags(UpdateApkConfigModel config) {
    try {
      CompatibilityApi compatibilityService = apiLocator.getApi(CompatibilityApi.class);
      if (compatibilityService != null) {
        FeatureFlags.setMediaCodecSupported(compatibilityService.supportMediaCodec());
        FeatureFlags.setAndroidMediaEnabled(compatibilityService.enabledAndroidMedia());
        FeatureFlags.setMediaLightweightReleaseEnabled(compatibilityService.enableMediaLightweightRelease());
        FeatureFlags.setLivePlaySingleSchedulerEnabled(compatibilityService.enableLivePlaySingleScheduler());
        FeatureFlags.setFixedThreadPoolEnabled(compatibilityService.enableFixedThreadPool());
        FeatureFlags.setTextureViewEnabled(compatibilityService.enabledTextureView());
        FeatureFlags.setLowDeviceModeEnabled(compatibilityService.enabledLowDeviceMode());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Copies the configured day count straight into the app prefs without a range check.
   */
  private void scheduleAutoReboot(UpdateApkConfigModel config) {
    appPrefs.setAutoRestartDays(config.getAutoRebootDays());
  }

  /**
   * A disabled boot-mode menu resets the boot channel mode to 0. A disabled channel-manager menu
   * runs the hook, and any exception from the lookup or the hook is swallowed so the later steps
   * still run.
   */
  private void checkBootModeAndChannel(UpdateApkConfigModel config) {
    LogUtils.debug(TAG, "[Launch] check boot mode and channel manager");
    if (!config.isEnableMenuBootMode()) {
      settingsPrefs.setBootChannelMode(0);
    }
    if (!config.isEnableMenuChannelManager()) {
      try {
        AspectApi aspectService = apiLocator.getApi(AspectApi.class);
        if (aspectService != null) {
          aspectService.execChannelManagerHook();
        }
      } catch (Exception ignore) {
      }
    }
  }

  /**
   * On first use the error is rethrown, so the subscriber receives the failure. Otherwise the
   * empty model is emitted and still goes through launchWithTimeout.
   */
  private UpdateApkConfigModel fallbackOnError(Throwable throwable) throws Exception {
    // 第二次如果还是初始化失败，如果不是第一次进入APP返回一个空应用菜单启动APP
    if (appPrefs.isFirstUse()) {
      throw (Exception) throwable;
    }
    LogUtils.error(TAG, "[Launch] second error but still can in app: "
            + LogUtils.stackTraceToString(throwable));
    return new UpdateApkConfigModel();
  }

  /**
   * The hook runs inside Single.create when the stage is subscribed. If it throws or takes longer
   * than 10 seconds, the error is replaced by the config that entered the stage.
   */
  private Single launchWithTimeout(UpdateApkConfigModel config) {
    return Single.<UpdateApkConfigModel>create(emitter -> {
      AspectApi aspectService = apiLocator.getApi(AspectApi.class);
      if (aspectService != null) {
        LogUtils.debug(TAG, "[Launch] aspectAtLaunch");
        aspectService.aspectAtLaunch();
      }
      emitter.onSuccess(config);
    })
            // 10 秒超时，出错时仍返回原配置
            .timeout(10, TimeUnit.SECONDS)
            .onErrorReturn(throwable -> keepModelOnError(config, throwable));
  }

  /**
   * Returns the first argument unchanged; the other seven parameters exist only to match zip's
   * eight-source function signature.
   */
  public static UpdateApkConfigModel combineUpdateConfig(
          UpdateApkConfigModel config,
          List plugins,
          UpdateBlockModel configBlocklist,
          UpdateChannelConfigModel configChannel,
          UpdateOperationsConfigModel configOperations,
          UpdateShoppingModel configShopping,
          List channelOrders,
          UpdateHiddenConfigModel hiddenConfig) {
    return config;
  }

  /**
   * Performs the same save-then-emit as updateStaticChannels, for use by reloadChannelConfig.
   */
  private Single loadChannelSource(UpdateChannelConfigModel channelConfigModel) {
    return channelRepository.saveConfigChannels(channelConfigModel)
            .toSingleDefault(channelConfigModel);
  }

  /**
   * Emits the same list after the channel repository's plugin update completes; an update error
   * fails the zip in buildPipeline.
   */
  private Single updatePlugins(List pluginModels) {
    return channelRepository.updatePlugins(pluginModels).toSingleDefault(pluginModels);
  }

  /**
   * Ignores the throwable and returns the given config, so the launch stage falls back to the
   * model that entered it.
   */
  public static UpdateApkConfigModel keepModelOnError(UpdateApkConfigModel config, Throwable throwable) {
    return config;
  }

  /**
   * Fetches and saves only the channel config. None of buildPipeline's side-effect steps,
   * scheduler choice or error fallback apply here.
   */
  public Single reloadChannelConfig() {
    return settingsSource.fetchChannelConfig()
            .flatMap(this::loadChannelSource);
  }

}
