/*
 * Builds one of five components on demand. Each constructor fixes kind (0 to 4) and fills the same
 * eleven provider slots with the binding types that kind expects. provide() then switches on kind,
 * resolves those slots in statement order, not slot order, and passes the results to the matching
 * component constructor. Kind 1 goes through buildRequestComponent and kind 4 reaches the default
 * branch. Where a constructor accepts a plain DependencyProvider, a binding in the wrong slot only
 * fails with ClassCastException when provide() runs, not at construction.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.Set;

/**
 * Builds one of several components from its dependency providers; {@link #kind} selects which one.
 */
public final class ComponentFactory implements ProviderFactory {

    /**
     * Selects the branch of provide(): 0 LoaderComponent, 1 RequestComponent, 2
     * ReportingComponent, 3 DeviceComponent, 4 PipelineComponent. It is final, so a factory always
     * builds the same kind.
     */
    public final int kind;
    /**
     * Every kind reuses the eleven slots for different things, so a slot's ordinal name says
     * nothing about what it supplies; read each constructor together with its branch.
     */
    public final DependencyProvider firstProvider;
    public final DependencyProvider secondProvider;
    /**
     * Declared as CachedProvider because every constructor passes one for the third, sixth and
     * eleventh slots. The other slots stay DependencyProvider because their type varies by kind.
     */
    public final CachedProvider thirdProvider;
    public final DependencyProvider fourthProvider;
    public final DependencyProvider fifthProvider;
    public final CachedProvider sixthProvider;
    public final DependencyProvider seventhProvider;
    public final DependencyProvider eighthProvider;
    public final DependencyProvider ninthProvider;
    public final DependencyProvider tenthProvider;
    public final CachedProvider eleventhProvider;

    /**
     * Kind 0 (LoaderComponent). The fourth, eighth and tenth slots are PairedBindings whose two
     * halves provide() unpacks separately.
     */
    public ComponentFactory(CollectorModule firstProvider, ClockModule secondProvider, CachedProvider thirdProvider,
            PairedBinding fourthProvider, StoreModule fifthProvider, CachedProvider sixthProvider,
            InstanceHolder seventhProvider, PairedBinding eighthProvider, StoreModule ninthProvider,
            PairedBinding tenthProvider, CachedProvider eleventhProvider) {
        this.kind = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.eleventhProvider = eleventhProvider;
    }

    /**
     * Builds the kind 1 component. Only the kind 1 constructor guarantees the slot types cast
     * here.
     */
    public RequestComponent buildRequestComponent() {
        ConfigSnapshot config = ((ConfigModule) firstProvider).provideConfig();
        EnvironmentInfo environment = ((ConfigModule) secondProvider).provideEnvironment();
        RequestValidator validator = (RequestValidator) thirdProvider.provide();
        ResponseParser parser = (ResponseParser) fourthProvider.provide();
        // The tracker is read from a field of the held component rather than obtained through a
        // provide call.
        EventTracker tracker = ((ComponentHolder) fifthProvider).component.eventTracker;
        SessionInfo session = ((SessionModule) seventhProvider).provideSession();
        // The sixth slot is resolved after the seventh here, following statement order.
        RetryPolicy retryPolicy = (RetryPolicy) sixthProvider.provide();
        // The eighth slot is a SetBinding, and its elements provider supplies the set handed to
        // ObserverGroup.
        Set set = (Set) ((SetBinding) eighthProvider).elements.provide();
        ObserverGroup observers = new ObserverGroup(set);
        ImpressionLogger impressionLogger = (ImpressionLogger) eleventhProvider.provide();
        // The ninth field is declared as DependencyProvider, so it is cast back to the
        // CachedProvider that the kind 1 constructor required.
        PingSender pingSender = (PingSender) ((CachedProvider) ninthProvider).provide();
        TimeoutPolicy timeoutPolicy = (TimeoutPolicy) tenthProvider.provide();
        return new RequestComponent(config, environment, validator, parser, tracker, session, retryPolicy, observers,
                impressionLogger, pingSender, timeoutPolicy);
    }

    @Override
    public final Object provide() {
        switch (kind) {
            case 0:
                {
                    SignalCollector collector = ((CollectorModule) firstProvider).provideCollector();
                    ClockSource clock = ((ClockModule) secondProvider).provideClock();
                    TaskScheduler scheduler = (TaskScheduler) thirdProvider.provide();
                    // The fourth slot pairs two map bindings. Both maps go into one MapPairHolder
                    // together with a fixed third argument.
                    PairedBinding mapBindings = (PairedBinding) fourthProvider;
                    Map map = ((MapBinding) mapBindings.first).provide();
                    Map map1 = ((MapBinding) mapBindings.second).provide();
                    MapPairHolder mapPair = new MapPairHolder(map, map1, 28);
                    SettingsStore settings = ((StoreModule) fifthProvider).provideSettings();
                    StateTracker stateTracker = (StateTracker) sixthProvider.provide();
                    // The config is read directly from the holder's instance field, with no
                    // provider call.
                    ConfigSnapshot config = (ConfigSnapshot) ((InstanceHolder) seventhProvider).instance;
                    PairedBinding requestBindings = (PairedBinding) eighthProvider;
                    // The dispatcher comes from a static field of DispatcherModule, not from a
                    // slot. Checks.checkProvided runs on it three times in this branch, before the
                    // request task and the listener registry take it.
                    SharedDispatcher dispatcher = DispatcherModule.dispatcher;
                    Checks.checkProvided(dispatcher);
                    RequestBuilder requestBuilder = ((RequestModule) requestBindings.first).provideRequestBuilder();
                    // The session module is passed wrapped by CachedProvider.lazy, rather than
                    // through provideSession as in kind 1.
                    CachedProvider lazySession = CachedProvider.lazy((SessionModule) requestBindings.second);
                    AdRequestTask requestTask = new AdRequestTask(dispatcher, requestBuilder, lazySession, 12);
                    ResultCache cache = ((StoreModule) ninthProvider).provideCache();
                    Checks.checkProvided(dispatcher);
                    PairedBinding listenerBindings = (PairedBinding) tenthProvider;
                    // The listener map is read from the binding's providers field without calling
                    // provide().
                    Map listenerMap = ((ProviderMapBinding) listenerBindings.first).providers;
                    Checks.checkProvided(dispatcher);
                    Set set = (Set) ((SetBinding) listenerBindings.second).elements.provide();
                    ListenerGroup listenerGroup = new ListenerGroup(set);
                    ListenerRegistry listenerRegistry = new ListenerRegistry(listenerMap, dispatcher, listenerGroup);
                    MetricsReporter metricsReporter = (MetricsReporter) eleventhProvider.provide();
                    return new LoaderComponent(collector, clock, scheduler, mapPair, settings, stateTracker, config,
                            requestTask, cache, dispatcher, listenerRegistry, metricsReporter);
                }
            case 1:
                return buildRequestComponent();
            case 2:
                {
                    // Kind 2 reads identity, settings and state straight from fields of three
                    // parent component references, not from providers.
                    ClientIdentity identity = (ClientIdentity) ((ParentComponentRef) firstProvider).parent.identity;
                    ClientSettings clientSettings =
                            (ClientSettings) ((ParentComponentRef) fourthProvider).parent.settings;
                    ClientState clientState = (ClientState) ((ParentComponentRef) fifthProvider).parent.state;
                    EventQueue eventQueue = (EventQueue) thirdProvider.provide();
                    FlushScheduler flushScheduler = (FlushScheduler) sixthProvider.provide();
                    StorageBackend storage = (StorageBackend) eleventhProvider.provide();
                    UploadClient uploadClient = (UploadClient) ((CachedProvider) seventhProvider).provide();
                    // In kind 2 the Android Context comes from the eighth slot.
                    Context context = (Context) eighthProvider.provide();
                    EnvironmentInfo environment = ((ConfigModule) ninthProvider).provideEnvironment();
                    DeviceProfile deviceInfo = ((DeviceModule) tenthProvider).provideDeviceInfo();
                    ClockSource clock = ((ClockModule) secondProvider).provideClock();
                    return new ReportingComponent(identity, clientSettings, clientState, eventQueue, flushScheduler,
                            storage, uploadClient, context, environment, deviceInfo, clock);
                }
            case 3:
                {
                    // In kind 3 the Context comes from the third slot instead.
                    Context context = (Context) thirdProvider.provide();
                    AppContextWrapper contextWrapper = (AppContextWrapper) firstProvider.provide();
                    PermissionState permissionChecker = (PermissionState) sixthProvider.provide();
                    DeviceProfile deviceInfo = ((DeviceModule) secondProvider).provideDeviceInfo();
                    // The fourth slot must be a ThreadingModule for this cast. The executor passed
                    // to DeviceComponent comes from the static ThreadingModule.provideExecutor(),
                    // not from any slot.
                    ThreadPool threadPool = ((ThreadingModule) fourthProvider).threadPool;
                    ListeningExecutor executor = ThreadingModule.provideExecutor();
                    NetworkMonitor networkMonitor = (NetworkMonitor) eleventhProvider.provide();
                    // The fifth slot is a ProviderFactory, which can itself be a ComponentFactory,
                    // so resolving it may run another factory's branch.
                    ConsentState consentState = (ConsentState) ((ProviderFactory) fifthProvider).provide();
                    RemoteConfig remoteConfig = (RemoteConfig) seventhProvider.provide();
                    BatteryMonitor batteryMonitor = (BatteryMonitor) eighthProvider.provide();
                    LocaleProvider localeProvider = (LocaleProvider) ninthProvider.provide();
                    ScreenInfo screenInfo = (ScreenInfo) tenthProvider.provide();
                    return new DeviceComponent(context, contextWrapper, permissionChecker, deviceInfo, executor,
                            networkMonitor, consentState, remoteConfig, batteryMonitor, localeProvider, screenInfo);
                }
            // Reached by kind 4, the only value besides 0 to 3 that any constructor sets.
            default:
                {
                    // Every kind 4 slot is a CachedProvider. The casts below only restore that
                    // type on fields declared as DependencyProvider.
                    StorageBackend storage = (StorageBackend) thirdProvider.provide();
                    UploadClient uploadClient = (UploadClient) sixthProvider.provide();
                    EventQueue eventQueue = (EventQueue) eleventhProvider.provide();
                    EventFilter eventFilter = (EventFilter) ((CachedProvider) firstProvider).provide();
                    ResponseParser parser = (ResponseParser) ((CachedProvider) secondProvider).provide();
                    EventSerializer serializer = (EventSerializer) ((CachedProvider) fourthProvider).provide();
                    UploadScheduler uploadScheduler = (UploadScheduler) fifthProvider.provide();
                    RetryQueue retryQueue = (RetryQueue) ((CachedProvider) seventhProvider).provide();
                    EventBuffer eventBuffer = (EventBuffer) ((CachedProvider) eighthProvider).provide();
                    QuotaTracker quotaTracker = (QuotaTracker) ((CachedProvider) ninthProvider).provide();
                    ErrorReporter errorReporter = (ErrorReporter) ((CachedProvider) tenthProvider).provide();
                    return new PipelineComponent(storage, uploadClient, eventQueue, eventFilter, parser, serializer,
                            uploadScheduler, retryQueue, eventBuffer, quotaTracker, errorReporter);
                }
        }
    }

    /**
     * Kind 1 (RequestComponent). The parameters are not in slot order: the seventh comes before
     * the sixth and the eleventh before the ninth, so callers must follow the signature, not the
     * slot numbers.
     */
    public ComponentFactory(ConfigModule firstProvider, ConfigModule secondProvider, CachedProvider thirdProvider,
            DependencyProvider fourthProvider, ComponentHolder fifthProvider, SessionModule seventhProvider,
            CachedProvider sixthProvider, SetBinding eighthProvider, CachedProvider eleventhProvider,
            CachedProvider ninthProvider, CachedProvider tenthProvider) {
        this.kind = 1;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.seventhProvider = seventhProvider;
        this.sixthProvider = sixthProvider;
        this.eighthProvider = eighthProvider;
        this.eleventhProvider = eleventhProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
    }

    /**
     * Kind 2 (ReportingComponent). The second slot, a ClockModule, is the last parameter.
     */
    public ComponentFactory(ParentComponentRef firstProvider, ParentComponentRef fourthProvider,
            ParentComponentRef fifthProvider, CachedProvider thirdProvider, CachedProvider sixthProvider,
            CachedProvider eleventhProvider, CachedProvider seventhProvider, CachedProvider eighthProvider,
            ConfigModule ninthProvider, DeviceModule tenthProvider, ClockModule secondProvider) {
        this.kind = 2;
        this.firstProvider = firstProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.thirdProvider = thirdProvider;
        this.sixthProvider = sixthProvider;
        this.eleventhProvider = eleventhProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Kind 4 (PipelineComponent). The first three parameters fill the third, sixth and eleventh
     * slots.
     */
    public ComponentFactory(CachedProvider thirdProvider, CachedProvider sixthProvider,
            CachedProvider eleventhProvider, CachedProvider firstProvider, CachedProvider secondProvider,
            CachedProvider fourthProvider, CachedProvider fifthProvider, CachedProvider seventhProvider,
            CachedProvider eighthProvider, CachedProvider ninthProvider, CachedProvider tenthProvider) {
        this.kind = 4;
        this.thirdProvider = thirdProvider;
        this.sixthProvider = sixthProvider;
        this.eleventhProvider = eleventhProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
    }

    /**
     * Kind 3 (DeviceComponent). The second and fourth slots are accepted as DependencyProvider
     * here, but provide() casts them to DeviceModule and ThreadingModule.
     */
    public ComponentFactory(CachedProvider thirdProvider, DependencyProvider firstProvider,
            CachedProvider sixthProvider, DependencyProvider secondProvider, DependencyProvider fourthProvider,
            CachedProvider eleventhProvider, ProviderFactory fifthProvider, DependencyProvider seventhProvider,
            DependencyProvider eighthProvider, DependencyProvider ninthProvider, DependencyProvider tenthProvider) {
        this.kind = 3;
        this.thirdProvider = thirdProvider;
        this.firstProvider = firstProvider;
        this.sixthProvider = sixthProvider;
        this.secondProvider = secondProvider;
        this.fourthProvider = fourthProvider;
        this.eleventhProvider = eleventhProvider;
        this.fifthProvider = fifthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
    }
}
