/*
 * Wires the application's object graph by hand. The constructor turns each factory into a
 * Provider, passing earlier providers into later factories and wrapping most of them in single, so
 * the first get builds the object and later gets return it. The ApiLocator is the only service
 * object the constructor builds itself; the rest come from get calls made when an injector runs.
 * inject hands an instance to a DispatchingInjector that holds one lambda per App, activity or
 * service class, and each activity lambda fills the frame fields before its own presenters and
 * adapters. The Builder checks that an AppModule was set before creating the component.
 */
package app.di;

import com.lansatec.app.App;
import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.service.LocalServerService;
import com.lansatec.app.ui.debug.DebugPreferenceActivity;
import com.lansatec.app.ui.live.ChannelChooseActivity;
import com.lansatec.app.ui.live.ChannelChooseActivityInjector;
import com.lansatec.app.ui.live.ChannelControlActivity;
import com.lansatec.app.ui.live.ChannelControlActivityInjector;
import com.lansatec.app.ui.live.ChannelIntelligentListActivity;
import com.lansatec.app.ui.live.ChannelIntelligentListActivityInjector;
import com.lansatec.app.ui.live.ChannelListActivity;
import com.lansatec.app.ui.live.ChannelListActivityInjector;
import com.lansatec.app.ui.live.ChannelManagerActivity;
import com.lansatec.app.ui.live.ChannelManagerActivityInjector;
import com.lansatec.app.ui.live.ChannelOperateActivity;
import com.lansatec.app.ui.live.ChannelOperateActivityInjector;
import com.lansatec.app.ui.live.ChannelSourceListActivity;
import com.lansatec.app.ui.live.ChannelSourceListActivityInjector;
import com.lansatec.app.ui.live.ChannelVerticalListActivity;
import com.lansatec.app.ui.live.ChannelVerticalListActivityInjector;
import com.lansatec.app.ui.live.HelpActivity;
import com.lansatec.app.ui.live.HelpActivityInjector;
import com.lansatec.app.ui.live.LivePlayActivity;
import com.lansatec.app.ui.live.LivePlayActivityInjector;
import com.lansatec.app.ui.live.MenuActivity;
import com.lansatec.app.ui.live.MenuActivityInjector;
import com.lansatec.app.ui.live.PlayerBusinessActivity;
import com.lansatec.app.ui.live.PlayerBusinessActivityInjector;
import com.lansatec.app.ui.main.CrashUploadLogActivity;
import com.lansatec.app.ui.main.ExitActivity;
import com.lansatec.app.ui.member.ActivateActivity;
import com.lansatec.app.ui.member.ActivateActivityInjector;
import com.lansatec.app.ui.member.LoginActivity;
import com.lansatec.app.ui.member.LoginActivityInjector;
import com.lansatec.app.ui.member.PaymentActivity;
import com.lansatec.app.ui.member.PaymentActivityInjector;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.advert.DiySourceRepositoryProvider;
import app.advert.AdvertRepositoryProvider;
import app.advert.UpdateConfigRepositoryFactory;
import app.advert.ChannelRepositoryFactory;
import app.advert.ApiRepositoryFactory;
import app.advert.LaunchInitializerFactory;
import app.advert.LogUploaderFactory;
import app.advert.MemberRepositoryFactory;
import app.base.AppInjector;
import app.channel.ui.ButtonListAdapterFactory;
import app.channel.ui.EpgChannelAdapterFactory;
import app.channel.ui.ChannelDetailAdapterFactory;
import app.channel.ui.ChannelListAdapterFactory;
import app.channel.ui.StringListAdapterFactory;
import app.channel.ui.ChannelSelectAdapterFactory;
import app.channel.ui.VerticalChannelAdapterFactory;
import app.channel.ui.ChannelTypeAdapterFactory;
import app.channel.ui.VerticalChannelTypeAdapterFactory;
import app.channel.ui.ChannelGroupAdapterFactory;
import app.channel.ui.ChannelAdapterProvider;
import app.channel.ui.SourceAdapterFactory;
import app.di2.ApplicationContextModule;
import app.di2.ContextFactory;
import app.di3.ApiServices;
import app.di3.AppDatabaseFactory;
import app.di3.AppModule;
import app.di3.ApplicationFactory;
import app.di3.BackupRetrofitFactory;
import app.di3.CacheFactory;
import app.di3.CardActivationApiFactory;
import app.di3.ChannelDaoFactory;
import app.di3.ChannelTypeDaoFactory;
import app.di3.ClientConfigurationFactory;
import app.di3.CredentialProviderFactory;
import app.di3.DaoModule;
import app.di3.ExecutorServiceFactory;
import app.di3.GsonFactory;
import app.di3.LoggingInterceptorFactory;
import app.di3.ObjectMapperFactory;
import app.di3.OkHttpClientFactory;
import app.di3.OssClientFactory;
import app.di3.PrimaryConfigApiFactory;
import app.di3.PrimaryOssUrlFactory;
import app.di3.PrimaryRetrofitFactory;
import app.di3.RetrofitFactory;
import app.di3.ScheduleTaskDaoFactory;
import app.di3.SecondaryConfigApiFactory;
import app.di3.SecondaryOssUrlFactory;
import app.di3.SecondaryRetrofitFactory;
import app.di3.TertiaryConfigApiFactory;
import app.di3.TertiaryOssUrlFactory;
import app.di3.TertiaryRetrofitFactory;
import app.di3.UserApiFactory;
import app.frame.inject.FrameActivityInjector;
import app.inject.ExitPresenterFactory;
import app.inject.MainPresenterFactory;
import app.inject.UpgradePresenterFactory;
import app.live.di.ChannelChoosePresenterFactory;
import app.live.di.ChannelControlPresenterFactory;
import app.live.di.ChannelListPresenterFactory;
import app.live.di.ChannelManagerPresenterFactory;
import app.live.di.ChannelOperatePresenterFactory;
import app.live.di.ChannelSourceListPresenterFactory;
import app.live.di.ChannelSourceListPresenter_MembersInjector;
import app.live.di.HelpPresenterFactory;
import app.live.di.LiveAdvertPresenterFactory;
import app.live.di.LiveCorePresenterFactory;
import app.live.di.LiveVideoPlayPresenterFactory;
import app.live.di.PlayerBusinessPresenterFactory;
import app.locator.ApiLocator;
import app.member.di.ActivatePresenterFactory;
import app.member.di.LoginPresenterFactory;
import app.member.di.PaymentPresenterFactory;
import app.net.InterceptorProvider;
import app.net.TestUrlInterceptorProvider;
import app.report.AppLaunchReportHook_Factory;
import app.report.ClickEventReportHook_Factory;
import app.report.PlayerReporterFactory;
import app.runtime.BlockCheckerProvider;
import app.runtime.CrashHandlerProvider;
import app.runtime.HideChannelCheckerFactory;
import app.runtime.JsonCompatFactory;
import app.runtime.ShopBottomPhotoCacheFactory;
import app.storage.AppPrefsFactory;
import app.storage.BootEnvStoreProvider;
import app.storage.SettingsPrefsProvider;
import app.storage.ChannelPreferencesProvider;
import app.storage.FileUtilsFactory;
import app.storage.PluginPrefsFactory;
import debug.DebugPreferenceInjector;
import inject.ComponentInjector;
import inject.DispatchingInjector;

/**
 * 应用组件：用各个Factory/Provider建出对象图，注入App和各个Activity。需要共享状态的对象（OkHttp缓存和客户端、
 * 仓库、ApiLocator、PlayerReporter、线程池、OSS客户端等）在本组件内只建一次。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PluginHost implements AppComponent {

    // The fields use the raw Provider type, so each get returns Object and must be cast, as
    // injectApp does. A wrong cast shows up as ClassCastException only when that injection runs,
    // and the raw types are also why the class suppresses unchecked and rawtypes warnings.
    public final Provider applicationProvider;
    public final Provider contextProvider;
    public final Provider jsonCompatProvider;
    public final Provider appPrefsProvider;
    // settingsPrefs is read by most presenters and by MenuActivity, but this component does not
    // memoise it.
    public final Provider settingsPrefsProvider;
    public final Provider bootEnvStoreProvider;
    public final Provider fileUtilsProvider;
    public final Provider pluginPrefsProvider;
    public final Provider channelPreferencesProvider;
    // hideChannelChecker goes to the update-config repository, the launch initializer and the exit
    // presenter.
    public final Provider hideChannelCheckerProvider;
    public final Provider shopBottomPhotoCacheProvider;
    public final Provider crashHandlerProvider;
    // One OkHttpClient, with one cache and one logging interceptor, serves all five Retrofit
    // instances, the member and channel repositories, and App.
    public final Provider okHttpClientProvider;
    public final Provider executorServiceProvider;
    public final Provider ossClientProvider;
    public final Provider logUploaderProvider;
    // Memoised, so the channel, channel-type and schedule-task DAOs are all built on the same
    // database object.
    public final Provider appDatabaseProvider;
    public final Provider channelDaoProvider;
    public final Provider channelTypeDaoProvider;
    public final Provider scheduleTaskDaoProvider;
    // Always returns the same ApiLocator instance, which is passed to nearly every repository,
    // presenter and adapter below.
    public final Provider apiLocatorProvider;
    public final Provider advertRepositoryProvider;
    public final Provider updateConfigRepositoryProvider;
    // blockChecker feeds the EPG and vertical channel adapters and several presenters; it is not
    // memoised here.
    public final Provider blockCheckerProvider;
    public final Provider diySourceRepositoryProvider;
    public final Provider apiRepositoryProvider;
    public final Provider appLaunchReportHookProvider;
    public final Provider channelRepositoryProvider;
    public final Provider memberRepositoryProvider;
    public final Provider launchInitializerProvider;
    public final Provider clickEventReportHookProvider;
    public final Provider playerReporterProvider;
    // Built last in the constructor, after every provider field it reads; injectFrame also hands
    // it to each FrameActivity.
    public final DispatchingInjector dispatchingInjector;

    public PluginHost(AppModule module) {
        // These modules exist only for this constructor's factory calls and are not kept in
        // fields.
        DaoModule daoModule = new DaoModule();
        ApiServices apiServices = new ApiServices();
        ApplicationContextModule contextModule = new ApplicationContextModule();

        // Reading a final field by name before it is assigned does not compile, so each provider
        // must be created above the lines that pass it on. Reordering therefore fails at build
        // time instead of passing null.
        applicationProvider = ApplicationFactory.create(module);
        // The application and context providers are not wrapped, so this component adds no caching
        // to them.
        contextProvider = ContextFactory.create(contextModule, applicationProvider);
        // Gson and ObjectMapper are each memoised, and both go into one memoised JsonCompat shared
        // by the prefs, caches, Retrofits and repositories.
        jsonCompatProvider = single(JsonCompatFactory.create(single(GsonFactory.create(module)),
                single(ObjectMapperFactory.create(module))));

        appPrefsProvider = single(AppPrefsFactory.create(contextProvider, jsonCompatProvider));
        // Both context parameters of SettingsPrefsProvider receive the same application context
        // provider, as do those of BootEnvStoreProvider on the next line.
        settingsPrefsProvider = SettingsPrefsProvider.of(contextProvider, contextProvider, appPrefsProvider);
        bootEnvStoreProvider = BootEnvStoreProvider.of(contextProvider, contextProvider);
        // fileUtils, pluginPrefs, channelPreferences and hideChannelChecker are not wrapped in
        // single, like settingsPrefs and bootEnvStore above, so this component does not memoise
        // them.
        fileUtilsProvider = FileUtilsFactory.create(contextProvider);
        pluginPrefsProvider = PluginPrefsFactory.create(contextProvider);
        channelPreferencesProvider = ChannelPreferencesProvider.of(contextProvider);
        hideChannelCheckerProvider = HideChannelCheckerFactory.create(contextProvider, appPrefsProvider);
        shopBottomPhotoCacheProvider = single(ShopBottomPhotoCacheFactory.create(contextProvider, jsonCompatProvider));
        // Memoised around CrashHandlerProvider's getInstance(), so App receives this one crash
        // handler.
        crashHandlerProvider = single(CrashHandlerProvider.getInstance());

        // The three OSS addresses are the config mirrors; the test-URL interceptor filters on them.
        Provider primaryUrl = PrimaryOssUrlFactory.create(module);
        Provider secondaryUrl = SecondaryOssUrlFactory.create(module);
        Provider tertiaryUrl = TertiaryOssUrlFactory.create(module);
        // The cache, logging interceptor and client are memoised. The test-URL interceptor and the
        // plain interceptor provider are passed only to the memoised client factory.
        okHttpClientProvider = single(OkHttpClientFactory.create(module, single(CacheFactory.create(module)),
                single(LoggingInterceptorFactory.create(module)),
                TestUrlInterceptorProvider.of(bootEnvStoreProvider, primaryUrl, secondaryUrl, tertiaryUrl),
                InterceptorProvider.getInstance()));
        // Five Retrofit instances share the client and JSON setup. Main and backup take only the
        // module, client and JSON providers, while primary, secondary and tertiary each also take
        // their OSS URL provider.
        Provider mainRetrofit = single(RetrofitFactory.create(module, okHttpClientProvider, jsonCompatProvider));
        Provider backupRetrofit = single(BackupRetrofitFactory.create(module, okHttpClientProvider, jsonCompatProvider));
        Provider primaryRetrofit = single(PrimaryRetrofitFactory.create(module, okHttpClientProvider, jsonCompatProvider, primaryUrl));
        Provider secondaryRetrofit = single(SecondaryRetrofitFactory.create(module, okHttpClientProvider, jsonCompatProvider, secondaryUrl));
        Provider tertiaryRetrofit = single(TertiaryRetrofitFactory.create(module, okHttpClientProvider, jsonCompatProvider, tertiaryUrl));
        // Each API interface is memoised and bound to one Retrofit: user to main, card activation
        // to backup, and each config API to the Retrofit of the same rank.
        Provider userApi = single(UserApiFactory.create(apiServices, mainRetrofit));
        Provider cardActivationApi = single(CardActivationApiFactory.create(apiServices, backupRetrofit));
        Provider primaryConfigApi = single(PrimaryConfigApiFactory.create(apiServices, primaryRetrofit));
        Provider secondaryConfigApi = single(SecondaryConfigApiFactory.create(apiServices, secondaryRetrofit));
        Provider tertiaryConfigApi = single(TertiaryConfigApiFactory.create(apiServices, tertiaryRetrofit));
        // Memoised, so the channel-select, vertical type and group adapters all get this one
        // executor.
        executorServiceProvider = single(ExecutorServiceFactory.create(module));
        // The credential and client-configuration providers are not memoised but are passed only
        // into the memoised OSS client factory; the log uploader then shares that client.
        ossClientProvider = single(OssClientFactory.create(module, CredentialProviderFactory.create(module),
                ClientConfigurationFactory.create(module)));
        logUploaderProvider = single(LogUploaderFactory.create(ossClientProvider));

        appDatabaseProvider = single(AppDatabaseFactory.create(module));
        channelDaoProvider = single(ChannelDaoFactory.create(daoModule, appDatabaseProvider));
        channelTypeDaoProvider = single(ChannelTypeDaoFactory.create(daoModule, appDatabaseProvider));
        scheduleTaskDaoProvider = single(ScheduleTaskDaoFactory.create(daoModule, appDatabaseProvider));
        // Created here rather than through single, so it is built even if nothing ever asks for
        // it.
        ApiLocator apiLocator = new ApiLocator();
        apiLocatorProvider = () -> apiLocator;

        // Both config-driven repositories receive all three config APIs. updateConfig also takes
        // the advert repository, so the advert provider must come first.
        advertRepositoryProvider = single(AdvertRepositoryProvider.create(contextProvider, primaryConfigApi,
                secondaryConfigApi, tertiaryConfigApi, appPrefsProvider, jsonCompatProvider));
        updateConfigRepositoryProvider = single(UpdateConfigRepositoryFactory.create(contextProvider, primaryConfigApi,
                secondaryConfigApi, tertiaryConfigApi, jsonCompatProvider, apiLocatorProvider, channelDaoProvider,
                contextProvider, hideChannelCheckerProvider, appPrefsProvider, advertRepositoryProvider));
        // blockChecker is not wrapped in single, unlike the repositories it depends on.
        blockCheckerProvider = BlockCheckerProvider.create(updateConfigRepositoryProvider, apiLocatorProvider);
        // The DIY source repository receives both the channel and channel-type DAOs and depends on
        // updateConfig, so it comes after both.
        diySourceRepositoryProvider = single(DiySourceRepositoryProvider.create(channelDaoProvider, channelTypeDaoProvider,
                apiLocatorProvider, updateConfigRepositoryProvider));
        apiRepositoryProvider = single(ApiRepositoryFactory.create(channelDaoProvider, contextProvider));
        appLaunchReportHookProvider = single(AppLaunchReportHook_Factory.create(contextProvider, apiLocatorProvider));
        // channelRepository depends on eighteen providers, among them apiRepository,
        // diySourceRepository and the launch-report hook, which must all be assigned above this
        // line.
        channelRepositoryProvider = single(ChannelRepositoryFactory.create(apiRepositoryProvider,
                updateConfigRepositoryProvider, channelTypeDaoProvider, channelDaoProvider, scheduleTaskDaoProvider,
                fileUtilsProvider, settingsPrefsProvider, appPrefsProvider, pluginPrefsProvider,
                channelPreferencesProvider, apiLocatorProvider, blockCheckerProvider, jsonCompatProvider,
                okHttpClientProvider, appDatabaseProvider, contextProvider, appLaunchReportHookProvider,
                diySourceRepositoryProvider));
        // contextProvider is passed twice to the member repository factory; the user and card APIs
        // come from the main and backup Retrofit.
        memberRepositoryProvider = single(MemberRepositoryFactory.create(contextProvider, userApi, cardActivationApi,
                okHttpClientProvider, apiLocatorProvider, contextProvider));
        // The launch initializer is memoised over the update-config, channel and DIY repositories,
        // so every MainPresenter gets the same initializer.
        launchInitializerProvider = single(LaunchInitializerFactory.create(updateConfigRepositoryProvider,
                channelRepositoryProvider, diySourceRepositoryProvider, appPrefsProvider, settingsPrefsProvider,
                hideChannelCheckerProvider, apiLocatorProvider));
        // The click-report hook is not memoised by this component. App, LivePlayActivity,
        // MenuActivity, ExitPresenter and ChannelListPresenter each ask its provider.
        clickEventReportHookProvider = ClickEventReportHook_Factory.create(contextProvider, contextProvider,
                settingsPrefsProvider, apiLocatorProvider);
        // The player reporter is memoised, so PlayerBusinessPresenter, the live video presenter,
        // ChannelManagerPresenter, LivePlayActivity and App share one reporter.
        playerReporterProvider = single(PlayerReporterFactory.create(contextProvider, diySourceRepositoryProvider,
                updateConfigRepositoryProvider, appPrefsProvider, apiLocatorProvider, jsonCompatProvider));

        // Must stay last, because the ChannelListPresenter provider built inside activityInjectors
        // captures provider fields assigned above.
        dispatchingInjector = new DispatchingInjector(activityInjectors());
    }

    // Each call gives a fresh Builder with no module set.
    public static AppInjectorBuilder builder() {
        return new Builder();
    }

    @Override
    public void inject(Object instance) {
        dispatchingInjector.inject(instance);
    }

    // Gives App ten objects. clickEventReportHook and fileUtils are not memoised; the other eight
    // are shared with the rest of the component.
    public void injectApp(App app) {
        AppInjector.setLaunchHook(app, (app.report.AppLaunchReportHook) appLaunchReportHookProvider.get());
        AppInjector.setClickHook(app, (app.report.ClickEventReportHook) clickEventReportHookProvider.get());
        AppInjector.setCrashHandler(app, (app.runtime.CrashHandler) crashHandlerProvider.get());
        AppInjector.setFileUtils(app, (app.storage.FileUtils) fileUtilsProvider.get());
        AppInjector.setJsonCompat(app, (app.runtime.JsonCompat) jsonCompatProvider.get());
        AppInjector.setHttpClient(app, (okhttp3.OkHttpClient) okHttpClientProvider.get());
        AppInjector.setPlayerReporter(app, (app.report.PlayerReporter) playerReporterProvider.get());
        AppInjector.setApiLocator(app, (ApiLocator) apiLocatorProvider.get());
        AppInjector.setAppPrefs(app, (app.storage.AppPrefs) appPrefsProvider.get());
        AppInjector.setShopBottomPhotoCache(app, (app.runtime.ShopBottomPhotoCache) shopBottomPhotoCacheProvider.get());
    }

    /**
     * Every FrameActivity gets the five frame fields first, then the fields of its own class and of
     * the classes it extends.
     */
    public void injectFrame(FrameActivity activity) {
        FrameActivityInjector.injectDispatchingInjector(activity, dispatchingInjector);
        FrameActivityInjector.injectFileUtils(activity, (app.storage.FileUtils) fileUtilsProvider.get());
        FrameActivityInjector.injectSettings(activity, (app.storage.SettingsPrefs) settingsPrefsProvider.get());
        FrameActivityInjector.injectLogUploader(activity, (app.advert.LogUploader) logUploaderProvider.get());
        FrameActivityInjector.injectAppPrefs(activity, (app.storage.AppPrefs) appPrefsProvider.get());
    }

    // Shared by PlayerBusinessActivity and LivePlayActivity: frame fields first, then the business
    // and upgrade presenters.
    public void injectPlayerBusiness(PlayerBusinessActivity activity) {
        injectFrame(activity);
        // Presenter factories here are not wrapped in single; each injection creates a factory and
        // calls get on it once.
        PlayerBusinessActivityInjector.injectPresenter(activity, PlayerBusinessPresenterFactory.create(
                updateConfigRepositoryProvider, appPrefsProvider, settingsPrefsProvider, apiLocatorProvider,
                channelRepositoryProvider, shopBottomPhotoCacheProvider, fileUtilsProvider,
                appLaunchReportHookProvider, playerReporterProvider).get());
        // The upgrade presenter also uses the advert repository, so it and the business presenter
        // see the same memoised repositories.
        PlayerBusinessActivityInjector.injectUpgradePresenter(activity, UpgradePresenterFactory.create(
                updateConfigRepositoryProvider, advertRepositoryProvider, appPrefsProvider, apiLocatorProvider,
                fileUtilsProvider).get());
    }

    // Keys are concrete classes, and the map is built once in the constructor. Each lambda casts
    // its argument, so an instance of the wrong class throws ClassCastException.
    public Map<Class<?>, ComponentInjector> activityInjectors() {
        Map<Class<?>, ComponentInjector> injectors = new HashMap<>();
        injectors.put(App.class, instance -> injectApp((App) instance));
        injectors.put(PlayerBusinessActivity.class, instance -> injectPlayerBusiness((PlayerBusinessActivity) instance));
        // LivePlayActivity has its own entry; its lambda reuses injectPlayerBusiness rather than
        // the PlayerBusinessActivity entry.
        injectors.put(LivePlayActivity.class, instance -> {
            LivePlayActivity activity = (LivePlayActivity) instance;
            // LivePlayActivity first gets everything a PlayerBusinessActivity gets, then six
            // fields of its own.
            injectPlayerBusiness(activity);
            LivePlayActivityInjector.injectClickEventReportHook(activity,
                    (app.report.ClickEventReportHook) clickEventReportHookProvider.get());
            LivePlayActivityInjector.injectAdvertPresenter(activity,
                    LiveAdvertPresenterFactory.create(advertRepositoryProvider, appPrefsProvider).get());
            // Among LivePlayActivity's presenters, only the core one receives the member
            // repository.
            LivePlayActivityInjector.injectCorePresenter(activity, LiveCorePresenterFactory.create(appPrefsProvider,
                    updateConfigRepositoryProvider, memberRepositoryProvider, settingsPrefsProvider,
                    fileUtilsProvider).get());
            LivePlayActivityInjector.injectVideoPlayPresenter(activity, LiveVideoPlayPresenterFactory.create(
                    channelRepositoryProvider, diySourceRepositoryProvider, updateConfigRepositoryProvider,
                    apiLocatorProvider, blockCheckerProvider, settingsPrefsProvider, jsonCompatProvider,
                    playerReporterProvider, appPrefsProvider).get());
            LivePlayActivityInjector.injectPlayerReporter(activity, (app.report.PlayerReporter) playerReporterProvider.get());
            LivePlayActivityInjector.injectMainPresenter(activity, MainPresenterFactory.create(
                    launchInitializerProvider, appPrefsProvider, blockCheckerProvider).get());
        });
        // The Activate, Login and Payment presenters all use the memoised member repository.
        injectors.put(ActivateActivity.class, instance -> {
            injectFrame((FrameActivity) instance);
            ActivateActivityInjector.injectPresenter((ActivateActivity) instance,
                    ActivatePresenterFactory.create(memberRepositoryProvider).get());
        });
        injectors.put(LoginActivity.class, instance -> {
            injectFrame((FrameActivity) instance);
            LoginActivityInjector.injectPresenter((LoginActivity) instance,
                    LoginPresenterFactory.create(memberRepositoryProvider).get());
        });
        injectors.put(PaymentActivity.class, instance -> {
            injectFrame((FrameActivity) instance);
            PaymentActivityInjector.injectPresenter((PaymentActivity) instance,
                    PaymentPresenterFactory.create(memberRepositoryProvider, apiLocatorProvider).get());
        });
        // One unmemoised provider is shared by the intelligent-list, list and vertical-list
        // activities. Each calls get itself, so whether they share a presenter depends on this
        // factory.
        Provider channelListPresenter = ChannelListPresenterFactory.create(channelRepositoryProvider,
                updateConfigRepositoryProvider, diySourceRepositoryProvider, advertRepositoryProvider,
                blockCheckerProvider, apiLocatorProvider, fileUtilsProvider, appPrefsProvider, jsonCompatProvider,
                clickEventReportHookProvider);
        // ChannelChoose and ChannelManager take the same list and type adapter factories through
        // getInstance().
        injectors.put(ChannelChooseActivity.class, instance -> {
            ChannelChooseActivity activity = (ChannelChooseActivity) instance;
            injectFrame(activity);
            ChannelChooseActivityInjector.injectChannelListAdapter(activity, ChannelListAdapterFactory.getInstance().get());
            ChannelChooseActivityInjector.injectChannelTypeAdapter(activity,
                    ChannelTypeAdapterFactory.getInstance().get());
            ChannelChooseActivityInjector.injectPresenter(activity,
                    ChannelChoosePresenterFactory.create(channelRepositoryProvider).get());
        });
        // ChannelControl receives only a presenter, built over ApiLocator, the block checker,
        // settings and the advert repository.
        injectors.put(ChannelControlActivity.class, instance -> {
            injectFrame((FrameActivity) instance);
            ChannelControlActivityInjector.injectPresenter((ChannelControlActivity) instance,
                    ChannelControlPresenterFactory.create(apiLocatorProvider, blockCheckerProvider,
                            settingsPrefsProvider, advertRepositoryProvider).get());
        });
        injectors.put(ChannelIntelligentListActivity.class, instance -> {
            ChannelIntelligentListActivity activity = (ChannelIntelligentListActivity) instance;
            injectFrame(activity);
            ChannelIntelligentListActivityInjector.injectChannelSelectAdapter(activity,
                    ChannelSelectAdapterFactory.create(executorServiceProvider).get());
            ChannelIntelligentListActivityInjector.injectChannelAdapter(activity,
                    ChannelAdapterProvider.of(apiLocatorProvider, settingsPrefsProvider).get());
            ChannelIntelligentListActivityInjector.injectPresenter(activity,
                    (com.lansatec.app.ui.live.presenter.ChannelListPresenter) channelListPresenter.get());
        });
        // ChannelListActivity shares the list presenter provider with the other two list
        // activities but takes an EPG adapter instead.
        injectors.put(ChannelListActivity.class, instance -> {
            ChannelListActivity activity = (ChannelListActivity) instance;
            injectFrame(activity);
            ChannelListActivityInjector.injectEpgChannelAdapter(activity, EpgChannelAdapterFactory.create(settingsPrefsProvider,
                    apiLocatorProvider, blockCheckerProvider).get());
            ChannelListActivityInjector.injectPresenter(activity,
                    (com.lansatec.app.ui.live.presenter.ChannelListPresenter) channelListPresenter.get());
        });
        // ChannelManager adds a detail adapter to the two ChannelChoose adapters, and its
        // presenter also gets the player reporter.
        injectors.put(ChannelManagerActivity.class, instance -> {
            ChannelManagerActivity activity = (ChannelManagerActivity) instance;
            injectFrame(activity);
            ChannelManagerActivityInjector.injectChannelListAdapter(activity, ChannelListAdapterFactory.getInstance().get());
            ChannelManagerActivityInjector.injectChannelTypeAdapter(activity,
                    ChannelTypeAdapterFactory.getInstance().get());
            ChannelManagerActivityInjector.injectChannelDetailAdapter(activity,
                    ChannelDetailAdapterFactory.getInstance().get());
            ChannelManagerActivityInjector.injectPresenter(activity,
                    ChannelManagerPresenterFactory.create(
                            channelRepositoryProvider, updateConfigRepositoryProvider, apiLocatorProvider,
                            playerReporterProvider).get());
        });
        // ChannelOperate and ChannelSourceList each get a source adapter from
        // SourceAdapterFactory.create(), with one factory per injection.
        injectors.put(ChannelOperateActivity.class, instance -> {
            ChannelOperateActivity activity = (ChannelOperateActivity) instance;
            injectFrame(activity);
            ChannelOperateActivityInjector.injectStringListAdapter(activity,
                    StringListAdapterFactory.getInstance().get());
            ChannelOperateActivityInjector.injectSourceAdapter(activity, SourceAdapterFactory.create().get());
            ChannelOperateActivityInjector.injectPresenter(activity,
                    ChannelOperatePresenterFactory.create(
                            apiLocatorProvider, settingsPrefsProvider, channelRepositoryProvider,
                            diySourceRepositoryProvider, updateConfigRepositoryProvider, blockCheckerProvider).get());
        });
        injectors.put(ChannelSourceListActivity.class, instance -> {
            ChannelSourceListActivity activity = (ChannelSourceListActivity) instance;
            injectFrame(activity);
            ChannelSourceListActivityInjector.injectSourceAdapter(activity, SourceAdapterFactory.create().get());
            // The presenter is built first and given the channel repository through its members
            // injector, so the activity receives it fully set.
            com.lansatec.app.ui.live.presenter.ChannelSourceListPresenter sourceListPresenter =
                    ChannelSourceListPresenterFactory.create(
                            apiLocatorProvider, settingsPrefsProvider).get();
            ChannelSourceListPresenter_MembersInjector.injectChannelRepository(sourceListPresenter,
                    (app.advert.ChannelRepository) channelRepositoryProvider.get());
            ChannelSourceListActivityInjector.injectPresenter(activity, sourceListPresenter);
        });
        // Three adapters plus the shared list presenter; the type and group adapters both run on
        // the memoised executor.
        injectors.put(ChannelVerticalListActivity.class, instance -> {
            ChannelVerticalListActivity activity = (ChannelVerticalListActivity) instance;
            injectFrame(activity);
            ChannelVerticalListActivityInjector.injectVerticalChannelTypeAdapter(activity,
                    VerticalChannelTypeAdapterFactory.create(executorServiceProvider).get());
            ChannelVerticalListActivityInjector.injectVerticalChannelAdapter(activity,
                    VerticalChannelAdapterFactory.create(settingsPrefsProvider, apiLocatorProvider,
                            blockCheckerProvider).get());
            ChannelVerticalListActivityInjector.injectChannelGroupAdapter(activity,
                    ChannelGroupAdapterFactory.create(executorServiceProvider).get());
            ChannelVerticalListActivityInjector.injectPresenter(activity,
                    (com.lansatec.app.ui.live.presenter.ChannelListPresenter) channelListPresenter.get());
        });
        // HelpActivity needs only the channel repository, through its presenter, and a button
        // adapter.
        injectors.put(HelpActivity.class, instance -> {
            HelpActivity activity = (HelpActivity) instance;
            injectFrame(activity);
            HelpActivityInjector.injectPresenter(activity,
                    HelpPresenterFactory.create(channelRepositoryProvider).get());
            HelpActivityInjector.injectButtonListAdapter(activity, ButtonListAdapterFactory.getInstance().get());
        });
        // MenuActivity takes plain dependencies instead of a presenter.
        injectors.put(MenuActivity.class, instance -> {
            MenuActivity activity = (MenuActivity) instance;
            injectFrame(activity);
            MenuActivityInjector.injectClickEventReportHook(activity,
                    (app.report.ClickEventReportHook) clickEventReportHookProvider.get());
            MenuActivityInjector.injectApiLocator(activity, (ApiLocator) apiLocatorProvider.get());
            MenuActivityInjector.injectSettingsPrefs(activity, (app.storage.SettingsPrefs) settingsPrefsProvider.get());
            MenuActivityInjector.injectUpdateConfigRepository(activity,
                    (app.advert.UpdateConfigRepository) updateConfigRepositoryProvider.get());
        });
        // Besides the frame fields, the debug screen gets the boot environment store, the same
        // store provider the test-URL interceptor was given.
        injectors.put(DebugPreferenceActivity.class, instance -> {
            injectFrame((FrameActivity) instance);
            DebugPreferenceInjector.injectBootEnvStore((DebugPreferenceActivity) instance,
                    (app.storage.BootEnvStore) bootEnvStoreProvider.get());
        });
        injectors.put(ExitActivity.class, instance -> {
            // ExitActivity's presenter field is written directly; its factory takes fourteen
            // providers, including both the member and advert repositories.
            injectFrame((FrameActivity) instance);
            ((ExitActivity) instance).presenter = ExitPresenterFactory.create(
                    channelRepositoryProvider, updateConfigRepositoryProvider, settingsPrefsProvider,
                    diySourceRepositoryProvider, apiLocatorProvider, bootEnvStoreProvider, fileUtilsProvider,
                    appPrefsProvider, advertRepositoryProvider, memberRepositoryProvider, pluginPrefsProvider,
                    channelPreferencesProvider, hideChannelCheckerProvider, clickEventReportHookProvider).get();
        });
        // Gets only the five frame fields.
        injectors.put(CrashUploadLogActivity.class, instance -> injectFrame((FrameActivity) instance));
        // A service, not a FrameActivity, so it skips injectFrame and receives only the memoised
        // API repository.
        injectors.put(LocalServerService.class, instance ->
                ((LocalServerService) instance).apiRepository = (app.advert.ApiRepository) apiRepositoryProvider.get());
        return injectors;
    }

    /**
     * Memoises a provider, so everyone asking this component gets the same instance.
     */
    public static Provider single(Provider provider) {
        // Each call wraps its own provider, so memoisation is per wrapper: calling single twice
        // over the same factory yields two instances.
        return new Provider() {
            private Object instance;

            @Override
            public synchronized Object get() {
                // A null result is not cached, so the wrapped provider is called again on the next
                // get.
                if (instance == null) {
                    instance = provider.get();
                }
                return instance;
            }
        };
    }

    private static final class Builder extends AppInjectorBuilder {
        private AppModule appModule;

        @Override
        public AppInjectorBuilder appModule(AppModule appModule) {
            // A second call replaces the module set before.
            this.appModule = appModule;
            return this;
        }

        @Override
        public ComponentInjector build() {
            // Fails fast instead of constructing a PluginHost whose module-based factories would
            // receive a null module.
            if (appModule == null) {
                throw new IllegalStateException("AppModule must be set");
            }
            return new PluginHost(appModule);
        }
    }
}
