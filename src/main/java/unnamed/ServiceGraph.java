/*
 * Builds, in one constructor, the object graph for the app-open ad component from the parent
 * component's bindings, the listener, executor, app-context and host modules, an optional network
 * manager and view options. A few shared sources (contextHolder, eventBus, networkSource,
 * requestSource, signalSource, networkProvider) are made first and passed into many later
 * factories. Groups of factories are then gathered into SourceSet tables and string- or enum-keyed
 * maps, which in turn feed the renderer selector, the ad loaders and the BridgeFactory behind
 * bridgeProvider. The statement order follows the data flow, because every factory takes
 * already-built objects as arguments. After construction, getBridge asks bridgeProvider for its
 * AdBridge, while getAppContext and getScheduler read straight from the modules.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.LinkedHashMap;

// Wires the app-open ad object graph from the parent component's bindings.
public final class ServiceGraph implements AppOpenAdComponent {
    /**
     * Refers to this same instance. Its initializer runs before the constructor body, so it is
     * already set when the body starts.
     */
    public final ServiceGraph self = this;
    /**
     * Parent bindings are read from the constructor parameter throughout. This field only keeps
     * the same reference.
     */
    public final ParentComponent component;
    /**
     * Feeds contextHolder, moduleValue, networkProvider, settingsProvider, the trigger values and
     * moduleFactory during construction. getAppContext reads its info field on every call.
     */
    public final AppContextModule appContext;
    /**
     * Source of every ExecutorTaskFactory here, of backgroundActionSource and executorFactory, and
     * of the scheduler returned by getScheduler.
     */
    public final ExecutorModule executor;
    /**
     * Built once from appContext and handed to dozens of factories below, so all of them share
     * this one ContextHolder instance.
     */
    public final ContextHolder contextHolder;
    /**
     * Built from the parent's settingsStore. The same object goes to backendTaskScheduler,
     * signalRenderer, adapterProvider, appOpenLoader and networkAdapter.
     */
    public final CachedSource sharedStateSource;
    public final CachedSource contextProvider;
    /**
     * Feeds two monitors: one in actionRoutingTable and one in actionRoutingBackground.
     */
    public final CachedSource handlerSource;
    /**
     * Combines appContext with the parent's applicationSource. It is the most widely shared
     * source, passed to the cookie handler, linkedSignal, optionGraph, rendererProvider,
     * bridgeSource, the first-party renderer and three NetworkFactory or MonitorFactory instances.
     */
    public final CachedSource networkProvider;
    /**
     * Combines appContext with contextProvider. It is passed to hostConfig, recursiveRenderer,
     * appOpenLoader and bridgeProvider.
     */
    public final CachedSource settingsProvider;
    /**
     * Holds a single element, the shared primaryFactory. It is wrapped by listenerValue for the
     * user-managed signal table.
     */
    public final SourceSet listenerSet;
    public final CachedSource backgroundActionSource;
    public final CachedSource rendererProvider;
    public final CachedSource adapterProvider;
    /**
     * Backs getBridge. It is assigned after every source it depends on has been built.
     */
    public final CachedSource bridgeProvider;
    /**
     * This field and the ones after it are assigned in the constructor's closing block. They are
     * built from eventBus, requestSource, networkSource, clientService, executor, appContext,
     * configStore or sessionStateSource. Some are wrapped in CachedSource and others are stored as
     * bare factories, as their declared types show.
     */
    public final ListenerFactory busListener23;
    public final IndexedFactory indexedFactory19;
    public final HandlerFactory requestHandler15;
    public final ListenerFactory busListener21;
    public final ExecutorTaskFactory executorTask5;
    public final ModuleFactory moduleFactory;
    public final ExecutorTaskFactory executorTask10;
    public final HandlerFactory requestHandler16;
    public final CachedSource networkListener10;
    public final ListenerFactory busListener28;
    public final ExecutorTaskFactory executorTask4;
    public final IndexedFactory indexedFactory21;
    public final HandlerFactory requestHandler14;
    public final CachedSource networkListener8;
    public final ListenerFactory busListener27;
    public final ExecutorTaskFactory executorTask1;
    public final IndexedFactory indexedFactory23;
    public final IndexedFactory indexedFactory25;
    public final ExecutorTaskFactory executorTask13;
    public final CachedSource requestHandler17;
    public final CachedSource responseHandler20;
    public final CachedSource networkListener12;
    public final CachedSource clientListener16;
    public final ListenerFactory moduleBusListener;
    public final ExecutorTaskFactory executorTask6;
    public final IndexedFactory executorFactory;
    public final CachedSource configMonitor3;
    public final CachedSource sessionMonitor8;
    public final CachedSource executorTaskConsumer14;
    public final ExecutorTaskFactory executorTask0;
    public final IndexedFactory indexedFactory26;
    public final ExecutorTaskFactory executorTask3;
    public final CachedSource executorTaskConsumer7;
    public final IndexedFactory indexedFactory24;
    public final IndexedFactory indexedFactory22;

    /**
     * Every step passes earlier results into later factories. Reading a final field such as
     * this.handlerSource before its assignment is a compile error, which pins the statement order.
     * networkManager and viewOptions are wrapped with InstanceSource.ofNullable, unlike the graph
     * itself.
     */
    public ServiceGraph(ParentComponent component, ListenerModule listenerModule, ExecutorModule executor, AppContextModule appContext, HostModule hostModule, NetworkManager networkManager, ViewOptions viewOptions) {
        this.component = component;
        this.appContext = appContext;
        this.executor = executor;
        // Must be assigned first, because contextProvider on the next lines and most later
        // factories take it as an argument.
        this.contextHolder = new ContextHolder(appContext);
        CachedSource settingsStore = component.settingsStore;
        this.sharedStateSource = CachedSource.of(new SettingFactory(settingsStore, 9));
        this.contextProvider = CachedSource.of(new ContextValueFactory(this.contextHolder, 2));

        ApplicationSource applicationSource = component.applicationSource;
        CachedSource clientSource = component.clientSource;
        InfoSource infoSource = component.infoSource;
        // One shared static instance. It goes into serviceSource, backendTaskScheduler,
        // windowLoader and optionGraph, and is the only member of listenerSet.
        IndexedFactory primaryFactory = SharedFactories.PRIMARY;
        CachedSource backgroundExecutor = component.backgroundExecutor;
        // serviceSource is reused by clientService, backendTaskScheduler, dispatcher, loaderGraph,
        // the first-party renderer and appOpenLoader, so they all see one service object.
        CachedSource serviceSource = CachedSource.of(new ServiceFactory(applicationSource, clientSource, infoSource, this.contextHolder, this.contextProvider, primaryFactory, backgroundExecutor));

        CachedSource storeSource = component.storeSource;
        CachedSource loaderSource = CachedSource.of(new LoaderSourceFactory(storeSource, infoSource, this.contextHolder));
        // requestSource is the base of six HandlerFactory instances, with integers 14 to 19, each
        // used once.
        CachedSource requestSource = CachedSource.of(new RequestSourceFactory((Source) storeSource, loaderSource, 1));
        HandlerFactory requestHandler18 = new HandlerFactory(requestSource, 18);
        ValueFactory applicationValue = new ValueFactory(applicationSource, 15);
        // The same initialState object is given to configurationSource and later to adLoader.
        CachedSource initialState = CachedSource.of(StateSources.INITIAL);

        ClockSource clockSource = component.clockSource;
        IndexedFactory commonFactory = CommonFactories.INSTANCE;
        // configurationSource feeds networkSource, the stage factory and bridgeSource.
        CachedSource configurationSource = CachedSource.of(new ConfigurationFactory(applicationSource, applicationValue, clockSource, commonFactory, initialState, 9));

        // networkManager may be null here; ofNullable wraps it either way. It is also reused by
        // networkOption.
        InstanceSource networkManagerSource = InstanceSource.ofNullable(networkManager);
        // networkSource is the base of six ListenerFactory instances, with integers 8 to 13, each
        // used once.
        CachedSource networkSource = CachedSource.of(new NetworkFactory(configurationSource, networkManagerSource, 1));
        CachedSource networkListener13 = CachedSource.of(new ListenerFactory(networkSource, 13));
        CachedSource stateSource = component.stateSource;
        CachedSource userSource = component.userSource;
        CachedSource inspectorSource = component.inspectorSource;
        CachedSource stateService = CachedSource.of(new ServiceFactory(applicationSource, this.contextHolder, clockSource, stateSource, userSource, settingsStore, inspectorSource));
        CachedSource stateParser = CachedSource.of(new ParserFactory(stateService, 9));
        CachedSource actionSource = component.actionSource;
        CachedSource actionValue = CachedSource.of(new ValueFactory(actionSource, 11));
        // moduleValue is shared by clientService, orientationHandler, optionGraph, settingsLink
        // and adLoader.
        CachedSource moduleValue = CachedSource.of(new ModuleValueFactory(appContext, 1));
        CachedSource clientService = CachedSource.of(new ClientSourceFactory(serviceSource, clientSource, moduleValue, 1));
        CachedSource clientListener14 = CachedSource.of(new ListenerFactory(clientService, 14));
        CachedSource eventSource = component.eventSource;
        InstanceSource appMeasurementBroker = component.appMeasurementBroker;
        // eventBus is the base of eight ListenerFactory instances with distinct integers (21 to 23
        // and 25 to 29), plus moduleBusListener, which also takes listenerModule.
        CachedSource eventBus = CachedSource.of(new StoreFactory(eventSource, appMeasurementBroker, 4));
        ListenerFactory busListener25 = new ListenerFactory(eventBus, 25);
        // The constructor creates thirteen ExecutorTaskFactory instances over executor, each with
        // a different integer.
        ExecutorTaskFactory executorTask11 = new ExecutorTaskFactory(executor, 11);
        this.handlerSource = CachedSource.of(new HandlerSourceFactory(inspectorSource, this.contextHolder, this.contextProvider));
        MonitorFactory handlerMonitor = new MonitorFactory(this.handlerSource, 1);
        CachedSource viewSource = component.viewSource;
        StoreFactory viewStore = new StoreFactory(applicationSource, viewSource, 6);
        CachedSource viewWrapper = CachedSource.of(new WrapperFactory(viewStore, 19));
        CachedSource configSource = component.configSource;
        CachedSource configStore = CachedSource.of(new StoreFactory(applicationSource, configSource, 5));
        CachedSource configMonitor = CachedSource.of(new MonitorFactory(configStore, 4));

        // The two builder arguments equal the number of add and addAll calls that follow: eight
        // add calls and two addAll calls (busListener25, executorTask11). Every SourceSet builder
        // in this constructor keeps that match.
        SourceSetBuilder builder7 = SourceSet.builder(8, 2);
        builder7.add(requestHandler18);
        builder7.add(networkListener13);
        builder7.add(stateParser);
        builder7.add(actionValue);
        builder7.add(clientListener14);
        builder7.addAll(busListener25);
        builder7.addAll(executorTask11);
        builder7.add(handlerMonitor);
        builder7.add(viewWrapper);
        builder7.add(configMonitor);
        SourceSet actionRoutingTable = builder7.build();

        // The same factory7 instance is used twice: here for backendTaskScheduler, and later
        // combined with the network adapter map.
        SetConsumerFactory factory7 = new SetConsumerFactory(actionRoutingTable, 11);

        CachedSource signalExecutor = component.signalExecutor;
        // Reads appMeasurementBroker, applicationSource and clockSource straight from component
        // rather than from the locals copied from those fields above.
        TaskSchedulerFactory backendTaskScheduler = new TaskSchedulerFactory(
            component.appMeasurementBroker,
            component.applicationSource,
            component.clockSource,
            this.contextHolder,
            primaryFactory,
            this.sharedStateSource,
            serviceSource,
            signalExecutor,
            component.lifecycleSource,
            factory7
        );

        CachedSource signalStage = CachedSource.of(SignalSources.INSTANCE);
        CachedSource rendererStage = CachedSource.of(RendererSources.INSTANCE);

        int defaultCapacity = SourceMap.DEFAULT_CAPACITY;
        // Keyed by PipelineStage, with two entries: SIGNALS and RENDERER. Insertion order is kept
        // by the LinkedHashMap.
        LinkedHashMap provider3 = Maps.newLinkedHashMapWithExpectedSize(2);
        provider3.put(PipelineStage.SIGNALS, signalStage);
        provider3.put(PipelineStage.RENDERER, rendererStage);
        SourceMap bridgeProvider3 = new SourceMap(provider3);

        // Joins configurationSource with the stage map. The wrapper around it enters cacheTable
        // through addAll.
        CombinedFactory stageFactory = new CombinedFactory(configurationSource, bridgeProvider3, 20);
        CachedSource stageWrapper = CachedSource.of(new WrapperFactory(stageFactory, 18));

        // Holds exactly the two default dispatchers. Together with serviceSource and storeSource,
        // they feed the dispatcher.
        SourceSetBuilder builder9 = SourceSet.builder(2, 0);
        builder9.add(WireDispatchers.DEFAULT);
        builder9.add(RemoteDispatchers.DEFAULT);
        SourceSet acrossTheWireDispatcherTable = builder9.build();

        CachedSource dispatcher = CachedSource.of(new DispatcherFactory(serviceSource, acrossTheWireDispatcherTable, storeSource, 12));
        CachedSource dispatcherListener = CachedSource.of(new ListenerFactory(dispatcher, 18));

        ListenerFactory busListener29 = new ListenerFactory(eventBus, 29);

        // sessionState is shared by sessionFactory, sessionConfiguration and networkAdapter.
        CachedSource sessionState = CachedSource.of(SessionSources.INSTANCE);
        ValueFactory applicationValue19 = new ValueFactory(component.applicationSource, 19);
        CachedSource environmentSource = component.environmentSource;
        // The combination nests three levels: environmentFactory joins applicationValue19 with
        // environmentSource, stateFactory adds stateSource, and sessionFactory puts sessionState
        // in front. environmentFactory is also reused in sessionConfiguration.
        CombinedFactory environmentFactory = new CombinedFactory(applicationValue19, environmentSource, 25);
        CombinedFactory stateFactory = new CombinedFactory(environmentFactory, stateSource, 27);
        CombinedFactory sessionFactory = new CombinedFactory(sessionState, stateFactory, 28);
        CachedSource sessionWrapper = CachedSource.of(new WrapperFactory(sessionFactory, 20));
        // Two add calls (dispatcherListener, sessionWrapper) and two addAll calls (stageWrapper,
        // busListener29), matching builder(2, 2).
        SourceSetBuilder builder = SourceSet.builder(2, 2);
        builder.addAll(stageWrapper);
        builder.add(dispatcherListener);
        builder.addAll(busListener29);
        builder.add(sessionWrapper);
        SourceSet cacheTable = builder.build();
        SetConsumerFactory cacheConsumer = new SetConsumerFactory(cacheTable, 25);
        // signalSource pairs signalExecutor with the cacheTable consumer. It is then shared by
        // linkedSignal, adLoader, the RTB and third-party renderers, appOpenLoader and
        // bridgeProvider.
        CachedSource signalSource = CachedSource.of(new SignalFactory(signalExecutor, cacheConsumer));

        MeasurementSource measurementSource = component.measurementSource;
        ValueFactory measurementNpa = new ValueFactory(measurementSource, 7);
        ValueFactory inspectorServerData = new ValueFactory(inspectorSource, 4);
        // Two string-keyed entries. With the nine keys of provider2, these make up the eleven
        // handlers joined in gmsgHandlers.
        LinkedHashMap provider = Maps.newLinkedHashMapWithExpectedSize(2);
        provider.put("setAppMeasurementNPA", measurementNpa);
        provider.put("setInspectorServerData", inspectorServerData);

        SourceMap bridgeProvider = new SourceMap(provider);

        this.networkProvider = CachedSource.of(new CombinedFactory(appContext, component.applicationSource, 9));
        HandlerFactory cookieHandler = new HandlerFactory(this.networkProvider, 4);
        CachedSource browserSource = component.browserSource;
        ValueFactory renderInBrowser = new ValueFactory(browserSource, 6);
        CachedSource contentUrlOptOut = CachedSource.of(new ValueFactory(stateSource, 1));
        ValueFactory contentVerticalOptOut = new ValueFactory(stateSource, 2);
        ValueFactory measurementConsent = new ValueFactory(component.applicationSource, 5);
        ValueFactory inspectorGesture = new ValueFactory(inspectorSource, 3);
        ValueFactory testMode = new ValueFactory(inspectorSource, 8);
        // Wrapped with OnceSource.of instead of CachedSource.of, unlike the neighbouring entries.
        Source privacyConsent = OnceSource.of(ConsentSources.INSTANCE);
        ValueFactory topicsValue = new ValueFactory(component.applicationSource, 21);
        WrapperFactory topicsApi = new WrapperFactory(topicsValue, 1);
        // The builder is sized 9, and exactly nine distinct keys are put below.
        SourceMapBuilder provider2 = new SourceMapBuilder(9);
        provider2.put("setCookie", cookieHandler);
        provider2.put("setRenderInBrowser", renderInBrowser);
        provider2.put("contentUrlOptedOutSetting", contentUrlOptOut);
        provider2.put("contentVerticalOptedOutSetting", contentVerticalOptOut);
        provider2.put("setAppMeasurementConsentConfig", measurementConsent);
        provider2.put("setInspectorGesture", inspectorGesture);
        provider2.put("setTestMode", testMode);
        provider2.put("setPrivacyPreservingApiConsent", privacyConsent);
        provider2.put("invokeGetTopicsApiWithRecordObservation", topicsApi);

        SourceMap bridgeProvider2 = provider2.build();

        // Combines the 2-entry and 9-entry maps. No key appears in both, so eleven distinct names
        // reach bridgeProvider.
        CombinedFactory gmsgHandlers = new CombinedFactory(bridgeProvider, bridgeProvider2, 1);

        SignalSourceFactory cacheSignal = new SignalSourceFactory(component.cacheSource, component.connectivitySource, configSource, 0);
        this.settingsProvider = CachedSource.of(new CombinedFactory(appContext, this.contextProvider, 8));
        // hostConfig is shared by rendererProvider, recursiveRenderer, rendererChoice and
        // appOpenLoader.
        CachedSource hostConfig = CachedSource.of(new ConfigurationFactory(hostModule, storeSource, cacheSignal, this.settingsProvider, component.lifecycleSource, 15));
        // infoStore feeds both infoMonitor in the background routing table and loaderGraph in the
        // user-managed table.
        CachedSource infoStore = CachedSource.of(new StoreFactory(applicationSource, infoSource, 11));

        MonitorFactory infoMonitor = new MonitorFactory(infoStore, 10);

        CachedSource networkListener9 = CachedSource.of(new ListenerFactory(networkSource, 9));
        CachedSource clientListener15 = CachedSource.of(new ListenerFactory(clientService, 15));
        ListenerFactory busListener22 = new ListenerFactory(eventBus, 22);
        ExecutorTaskFactory executorTask2 = new ExecutorTaskFactory(executor, 2);
        MonitorFactory handlerMonitor2 = new MonitorFactory(this.handlerSource, 2);
        CachedSource linkedSignal = CachedSource.of(new LinkFactory(signalSource, this.networkProvider, 11));
        CachedSource adInfoSource = component.adInfoSource;
        CachedSource uiSource = component.uiSource;
        // From here until userManagedTable is built, each local fills one slot of that table. Most
        // pair a value, setting or loader factory with signalExecutor through SignalFactory. The
        // collector and SignalSourceFactory entries also take a parent signal store.
        InfoFactory adInfo = new InfoFactory(adInfoSource, this.contextHolder, applicationSource, uiSource);
        SignalFactory adInfoSignal = new SignalFactory(adInfo, signalExecutor, 0);
        SettingFactory applicationSetting2 = new SettingFactory(applicationSource, 2);
        SignalFactory applicationSignal = new SignalFactory(applicationSetting2, signalExecutor, 10);
        CachedSource optionSource = component.optionSource;
        CachedSource bundleSource = component.bundleSource;
        SignalSourceFactory bundleSignalSource = new SignalSourceFactory(optionSource, userSource, bundleSource, 1);
        SignalFactory bundleSignal = new SignalFactory(bundleSignalSource, signalExecutor, 1);
        ValueFactory applicationValue28 = new ValueFactory(applicationSource, 28);
        SignalFactory applicationValueSignal28 = new SignalFactory(applicationValue28, signalExecutor, 5);
        // signalSharedState is passed to nine of the entries below: configSignal, six collectors,
        // mediaSignal and rulesSignal.
        CachedSource signalSharedState = component.signalSharedState;
        SignalSourceFactory configSignal = new SignalSourceFactory(component.signalConfig, component.signalConfigStore, signalSharedState, 5);
        SignalCollectorFactory settingsCollector = new SignalCollectorFactory(component.signalSettings, component.signalSettingsStore, signalSharedState, signalExecutor, 2);
        SignalCollectorFactory optionsCollector = new SignalCollectorFactory(component.signalOptions, component.signalOptionsStore, signalSharedState, signalExecutor, 4);
        StoreFactory adInfoStore = new StoreFactory(adInfoSource, signalExecutor, 8);
        SignalCollectorFactory parametersCollector = new SignalCollectorFactory(component.signalParameters, component.signalParametersStore, signalSharedState, signalExecutor, 5);
        StoreFactory locationStore = new StoreFactory(component.locationSource, signalExecutor, 7);
        SignalSourceFactory mediaSignal = new SignalSourceFactory(component.mediaSource, signalSharedState, signalExecutor, 4);
        SettingFactory networkStateSetting = new SettingFactory(component.networkStateSource, 3);
        SignalFactory networkStateSignal = new SignalFactory(networkStateSetting, signalExecutor, 11);
        StoreFactory viewStore9 = new StoreFactory(viewSource, applicationSource, 9);
        SignalFactory viewSignal = new SignalFactory(viewStore9, signalExecutor, 13);
        ValueFactory executorValue27 = new ValueFactory(signalExecutor, 27);
        SettingFactory browserSetting = new SettingFactory(browserSource, 1);
        SignalFactory browserSignal = new SignalFactory(browserSetting, signalExecutor, 9);
        SignalCollectorFactory policyCollector = new SignalCollectorFactory(component.signalPolicy, component.signalPolicyStore, signalSharedState, signalExecutor, 0);
        SettingFactory applicationSetting4 = new SettingFactory(applicationSource, 4);
        SignalFactory applicationSettingSignal = new SignalFactory(applicationSetting4, signalExecutor, 14);
        // viewOptions may be null; ofNullable wraps it either way, and the option factory reads
        // through that wrapper.
        InstanceSource viewOptionsSource = InstanceSource.ofNullable(viewOptions);
        OptionFactory viewOptionFactory = new OptionFactory(viewOptionsSource, 2);
        SignalFactory viewOptionSignal = new SignalFactory(viewOptionFactory, signalExecutor, 3);
        CachedSource windowSource = component.windowSource;
        LoaderSourceFactory windowLoader = new LoaderSourceFactory(windowSource, this.contextHolder, primaryFactory, 2);
        SignalFactory windowSignal = new SignalFactory(windowLoader, signalExecutor, 4);
        ValueFactory executorValue26 = new ValueFactory(signalExecutor, 26);
        SettingFactory inspectorSetting = new SettingFactory(inspectorSource, 0);
        SignalFactory inspectorSignal = new SignalFactory(inspectorSetting, signalExecutor, 8);
        ContextValueFactory contextValue4 = new ContextValueFactory(this.contextHolder, 4);
        SignalFactory contextSignal = new SignalFactory(contextValue4, signalExecutor, 7);
        CachedSource orientationSource = component.orientationSource;
        HandlerSourceFactory orientationHandler = new HandlerSourceFactory(this.contextHolder, orientationSource, moduleValue);
        CombinedFactory orientationSignal = new CombinedFactory(orientationHandler, signalExecutor, 29);
        SignalSourceFactory rulesSignal = new SignalSourceFactory(component.signalRules, component.signalRulesStore, signalSharedState, 3);
        LoaderSourceFactory clockLoader = new LoaderSourceFactory(applicationSource, this.contextHolder, component.clockSource, 4);
        SignalFactory clockSignal = new SignalFactory(clockLoader, signalExecutor, 12);
        SignalCollectorFactory flagsCollector = new SignalCollectorFactory(component.signalFlags, component.signalFlagsStore, signalSharedState, signalExecutor, 1);
        ValueFactory applicationValue29 = new ValueFactory(applicationSource, 29);
        SignalFactory applicationValueSignal29 = new SignalFactory(applicationValue29, signalExecutor, 6);
        SignalCollectorFactory contextCollector = new SignalCollectorFactory(component.signalContext, component.signalContextStore, signalSharedState, signalExecutor, 3);
        ValueFactory applicationValue25 = new ValueFactory(applicationSource, 25);
        SignalFactory applicationValueSignal25 = new SignalFactory(applicationValue25, signalExecutor, 2);
        // requestParser is shared by loaderGraph here and by rendererProvider later.
        ParserFactory requestParser = new ParserFactory(requestSource, 12);
        CachedSource requestQueue = component.requestQueue;
        CachedSource responseCache = component.responseCache;
        CachedSource responseStore = component.responseStore;
        LoaderGraphFactory loaderGraph = new LoaderGraphFactory(applicationSource, requestParser, requestQueue, requestSource, infoStore, this.contextHolder, serviceSource, responseCache, responseStore);
        LoaderSourceFactory responseLoader = new LoaderSourceFactory(storeSource, this.contextHolder, responseStore, 1);

        // One add call, matching builder(1, 0). The result is also stored as the listenerSet
        // field.
        SourceSetBuilder builder4 = SourceSet.builder(1, 0);
        builder4.add(primaryFactory);

        this.listenerSet = builder4.build();

        ValueFactory listenerValue = new ValueFactory(this.listenerSet, 24);
        ModuleValueFactory moduleValue0 = new ModuleValueFactory(appContext, 0);
        WrapperFactory moduleWrapper = new WrapperFactory(moduleValue0, 21);
        OptionFactory networkOption = new OptionFactory(networkManagerSource, 3);
        InfoSignalFactory infoSignal = new InfoSignalFactory(this.contextHolder, infoSource);

        // responseInfo is wrapped once and read by responseRequest.
        CachedSource responseInfo = CachedSource.of(new InfoFactory(component.backgroundExecutor, component.applicationSource, this.contextHolder, component.responseStore));
        RequestSourceFactory responseRequest = new RequestSourceFactory(responseInfo, (Source) signalExecutor, 12);
        // optionValue is shared by optionGraph and optionRequest.
        CachedSource optionValue = CachedSource.of(new ValueFactory(optionSource, 22));
        CachedSource queueSource = component.queueSource;
        CachedSource sessionSource = component.sessionSource;
        LoaderGraphFactory optionGraph = new LoaderGraphFactory(signalExecutor, primaryFactory, queueSource, this.networkProvider, this.contextHolder, optionValue, optionSource, sessionSource, moduleValue);
        LinkFactory settingsLink = new LinkFactory(this.contextProvider, moduleValue, 14);
        SignalSourceFactory uiSignal = new SignalSourceFactory(applicationSource, uiSource, signalExecutor, 2);
        NetworkAdapterFactory stateAdapter = new NetworkAdapterFactory(component.stateSource, applicationSource, signalExecutor, topicsValue, this.contextHolder, component.clockSource, 5);

        // 41 entries: 39 through add, plus executorValue26 and applicationValueSignal29 through
        // addAll. That gives the counts (39, 2).
        SourceSetBuilder builder1 = SourceSet.builder(39, 2);
        builder1.add(adInfoSignal);
        builder1.add(applicationSignal);
        builder1.add(bundleSignal);
        builder1.add(applicationValueSignal28);
        builder1.add(configSignal);
        builder1.add(settingsCollector);
        builder1.add(optionsCollector);
        builder1.add(adInfoStore);
        builder1.add(parametersCollector);
        builder1.add(locationStore);
        builder1.add(mediaSignal);
        builder1.add(networkStateSignal);
        builder1.add(viewSignal);
        builder1.add(executorValue27);
        builder1.add(browserSignal);
        builder1.add(policyCollector);
        builder1.add(applicationSettingSignal);
        builder1.add(viewOptionSignal);
        builder1.add(windowSignal);
        builder1.addAll(executorValue26);
        builder1.add(inspectorSignal);
        builder1.add(contextSignal);
        builder1.add(orientationSignal);
        builder1.add(rulesSignal);
        builder1.add(clockSignal);
        builder1.add(flagsCollector);
        builder1.addAll(applicationValueSignal29);
        builder1.add(contextCollector);
        builder1.add(applicationValueSignal25);
        builder1.add(loaderGraph);
        builder1.add(responseLoader);
        builder1.add(listenerValue);
        builder1.add(moduleWrapper);
        builder1.add(networkOption);
        builder1.add(infoSignal);
        builder1.add(responseRequest);
        // Taken straight from the parent component, without a local factory.
        builder1.add(component.extraSignal);
        builder1.add(optionGraph);
        builder1.add(settingsLink);
        builder1.add(uiSignal);
        builder1.add(stateAdapter);
        SourceSet userManagedTable = builder1.build();

        // The user-managed table reaches the ad path only through this renderer, which adLoader
        // receives.
        RendererFactory signalRenderer = new RendererFactory(component.applicationSource, userManagedTable, this.sharedStateSource, configSource, 13);
        // responseRenderer is shared by responseHandler here and by the responseHandler20 field
        // built at the end.
        CachedSource responseRenderer = CachedSource.of(new RendererFactory(storeSource, component.responseCache, this.contextHolder, this.contextProvider, 4));
        CachedSource responseHandler = CachedSource.of(new HandlerFactory(responseRenderer, 21));

        SourceSetBuilder builder10 = SourceSet.builder(0, 1);
        builder10.addAll(responseHandler);
        SourceSet umtables = builder10.build();
        CachedSource responseConsumer = CachedSource.of(new SetConsumerFactory(umtables, 16));

        // adLoader is used twice: inside sessionConfiguration, and directly as an argument to
        // bridgeProvider.
        AdLoaderFactory adLoader = new AdLoaderFactory(signalSource, component.clockSource, component.adUnitSource, applicationValue, component.adSizeSource, linkedSignal, component.stateSource, initialState, signalRenderer, this.contextHolder, responseConsumer, moduleValue);
        ConfigurationFactory sessionConfiguration = new ConfigurationFactory(component.applicationSource, adLoader, sessionState, environmentFactory, component.stateSource);
        // sessionStateSource is shared by sessionMonitor here and by the sessionMonitor8 field.
        CachedSource sessionStateSource = CachedSource.of(new CombinedFactory(sessionConfiguration, component.stateSource, 26));
        CachedSource sessionMonitor = CachedSource.of(new MonitorFactory(sessionStateSource, 7));

        // Five add calls and two addAll calls. sessionMonitor depends on the adLoader chain above,
        // so this table can only be built after it.
        SourceSetBuilder builder5 = SourceSet.builder(5, 2);
        builder5.add(infoMonitor);
        builder5.add(networkListener9);
        builder5.add(clientListener15);
        builder5.addAll(busListener22);
        builder5.addAll(executorTask2);
        builder5.add(handlerMonitor2);
        builder5.add(sessionMonitor);
        SourceSet actionRoutingBackground = builder5.build();

        // Joins executor with the background routing table. appOpenLoader reads it through the
        // field.
        this.backgroundActionSource = CachedSource.of(new CombinedFactory(executor, actionRoutingBackground, 10));

        ModuleValueFactory trigger = new ModuleValueFactory(appContext, 2);
        CachedSource triggerState = CachedSource.of(TriggerSources.INSTANCE);

        this.rendererProvider = CachedSource.of(new LoaderGraphFactory(hostConfig, component.clockSource, requestParser, component.requestQueue, this.networkProvider, trigger, triggerState, component.storeSource, component.backgroundExecutor));
        // self3 holds this graph while the constructor is still running. The fields assigned after
        // this point, including bridgeProvider, are set only later. It is passed to rtbNetwork,
        // the first-party renderer and thirdPartyNetwork.
        InstanceSource self3 = InstanceSource.of(this);
        NetworkFactory rtbNetwork = new NetworkFactory(this.networkProvider, self3, 3);
        RequestSourceFactory optionRequest = new RequestSourceFactory(optionValue, (Source) optionSource, 11);

        CachedSource rtbRendererSource = component.rtbRendererSource;
        RendererFactory rtbRenderer = new RendererFactory(signalSource, rtbRendererSource, rtbNetwork, optionRequest, 1);

        // Must be assigned before bridgeSource, which takes this.adapterProvider as an argument.
        this.adapterProvider = CachedSource.of(new AdapterFactory(component.applicationSource, signalExecutor, this.sharedStateSource));
        ValueFactory registryValue = new ValueFactory(component.registrySource, 13);
        CachedSource bridgeSource = CachedSource.of(new BridgeFactory(this.networkProvider, component.backgroundExecutor, this.adapterProvider, component.clockSource, component.requestSource, configurationSource, registryValue, component.jsSource, component.keySource, component.configSource, component.kindSource));

        RendererFactory firstPartyRendererUnused = null;
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(self3, this.networkProvider, component.commonSource, bridgeSource, this.contextHolder, component.clockSource, component.jsSource, serviceSource, component.configSource);

        ModuleValueFactory trigger2 = new ModuleValueFactory(appContext, 3);
        ExecutorTaskFactory component4 = new ExecutorTaskFactory(executor, 14);

        // A ConfigurationFactory, yet it is stored in the renderer map below. The raw
        // LinkedHashMap accepts values of any type, so that map is not type-checked at compile
        // time.
        ConfigurationFactory recursiveRenderer = new ConfigurationFactory(component.appMeasurementBroker, trigger2, component4, hostConfig, this.settingsProvider, 14);
        NetworkFactory thirdPartyNetwork = new NetworkFactory(this.networkProvider, self3, 2);
        RendererFactory thirdPartyRenderer = new RendererFactory(signalSource, rtbRendererSource, component.thirdPartyRendererSource, thirdPartyNetwork, 11);
        // Four renderer entries, matching the expected size 4. A repeated key would replace the earlier
        // renderer in the LinkedHashMap.
        LinkedHashMap provider4 = Maps.newLinkedHashMapWithExpectedSize(4);
        provider4.put("RtbRendererAppOpenInterstitial", rtbRenderer);
        provider4.put("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        provider4.put("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        provider4.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        SourceMap rendererMap = new SourceMap(provider4);
        // rendererSelector is shared by rendererChoice and appOpenLoader.
        CachedSource rendererSelector = CachedSource.of(new WrapperFactory(rendererMap, 8));
        RendererSelectorFactory rendererChoice = new RendererSelectorFactory((Source) component.signalExecutor, rendererSelector, hostConfig, this.rendererProvider);

        AdLoaderFactory appOpenLoader = new AdLoaderFactory(component.applicationSource, signalSource, hostConfig, this.backgroundActionSource, this.rendererProvider, component.lifecycleSource, rendererSelector, component.signalExecutor, this.settingsProvider, this.sharedStateSource, rendererChoice, serviceSource);
        HandlerFactory requestHandler19 = new HandlerFactory(requestSource, 19);
        CachedSource networkListener11 = CachedSource.of(new ListenerFactory(networkSource, 11));
        // Two add calls, matching builder(2, 0).
        SourceSetBuilder builder3 = SourceSet.builder(2, 0);
        builder3.add(requestHandler19);
        builder3.add(networkListener11);
        SourceSet handlerSet = builder3.build();
        CachedSource handlerConsumer = CachedSource.of(new SetConsumerFactory(handlerSet, 15));

        ApplicationSource networkApplicationSource = component.applicationSource;
        ValueFactory applicationValue17 = new ValueFactory(networkApplicationSource, 17);
        ValueFactory serverValue = new ValueFactory(component.serverSource, 18);
        // responseConfiguration is shared by serverCombination and networkCombination.
        ConfigurationFactory responseConfiguration = new ConfigurationFactory((Source) networkApplicationSource, (Source) component.responseSource, (Source) serverValue, (Source) component.tagSource, (Source) component.settingsStore, 10);
        CombinedFactory serverCombination = new CombinedFactory(applicationValue17, responseConfiguration, 24);
        MonitorFactory networkMonitor6 = new MonitorFactory(this.networkProvider, 6);
        CombinedFactory networkCombination = new CombinedFactory(networkMonitor6, responseConfiguration, 22);

        NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(networkApplicationSource, this.contextHolder, networkCombination, component.signalExecutor, sessionState, this.sharedStateSource, 1);

        // One entry, matching the expected size 1.
        LinkedHashMap networkAdapters = Maps.newLinkedHashMapWithExpectedSize(1);
        networkAdapters.put("Network", networkAdapter);
        // Wrapped as a ProviderMap, unlike the SourceMap wrappers used for the other maps.
        ProviderMap networkAdapterMap = new ProviderMap(networkAdapters);
        CombinedFactory networkAdapterSource = new CombinedFactory(networkAdapterMap, factory7, 23);

        // Built last among the sources, because it takes backendTaskScheduler, signalSource,
        // gmsgHandlers, appOpenLoader, handlerConsumer, serverCombination, adLoader,
        // networkAdapterSource and settingsProvider. InstanceSource.EMPTY fills one slot.
        this.bridgeProvider = CachedSource.of(new BridgeFactory(backendTaskScheduler, this.contextHolder, signalSource, gmsgHandlers, appOpenLoader, handlerConsumer, InstanceSource.EMPTY, serverCombination, adLoader, networkAdapterSource, this.settingsProvider));

        // The closing block builds further factories from the shared sources above and stores them
        // in fields, without adding them to any table.
        this.busListener23 = new ListenerFactory(eventBus, 23);
        this.indexedFactory19 = new IndexedFactory(19);
        this.requestHandler15 = new HandlerFactory(requestSource, 15);
        this.busListener21 = new ListenerFactory(eventBus, 21);
        this.executorTask5 = new ExecutorTaskFactory(executor, 5);
        this.moduleFactory = new ModuleFactory(appContext);
        this.executorTask10 = new ExecutorTaskFactory(executor, 10);
        this.requestHandler16 = new HandlerFactory(requestSource, 16);
        this.networkListener10 = CachedSource.of(new ListenerFactory(networkSource, 10));
        this.busListener28 = new ListenerFactory(eventBus, 28);
        this.executorTask4 = new ExecutorTaskFactory(executor, 4);
        this.indexedFactory21 = new IndexedFactory(21);
        this.requestHandler14 = new HandlerFactory(requestSource, 14);
        this.networkListener8 = CachedSource.of(new ListenerFactory(networkSource, 8));
        this.busListener27 = new ListenerFactory(eventBus, 27);
        this.executorTask1 = new ExecutorTaskFactory(executor, 1);
        this.indexedFactory23 = new IndexedFactory(23);
        this.indexedFactory25 = new IndexedFactory(25);
        this.executorTask13 = new ExecutorTaskFactory(executor, 13);
        this.requestHandler17 = CachedSource.of(new HandlerFactory(requestSource, 17));
        this.responseHandler20 = CachedSource.of(new HandlerFactory(responseRenderer, 20));
        this.networkListener12 = CachedSource.of(new ListenerFactory(networkSource, 12));
        this.clientListener16 = CachedSource.of(new ListenerFactory(clientService, 16));
        // Unlike the other eventBus listeners, this one takes listenerModule instead of an
        // integer.
        this.moduleBusListener = new ListenerFactory(listenerModule, eventBus);
        this.executorTask6 = new ExecutorTaskFactory(executor, 6);
        // Built from executor rather than from an integer, unlike the other IndexedFactory fields.
        this.executorFactory = new IndexedFactory(executor);
        this.configMonitor3 = CachedSource.of(new MonitorFactory(configStore, 3));
        this.sessionMonitor8 = CachedSource.of(new MonitorFactory(sessionStateSource, 8));
        ListenerFactory busListener26 = new ListenerFactory(eventBus, 26);
        ExecutorTaskFactory executorTask12 = new ExecutorTaskFactory(executor, 12);

        // Two addAll calls, matching builder(0, 2).
        SourceSetBuilder builder2 = SourceSet.builder(0, 2);
        builder2.addAll(busListener26);
        builder2.addAll(executorTask12);

        SourceSet executorTasks = builder2.build();
        this.executorTaskConsumer14 = CachedSource.of(new SetConsumerFactory(executorTasks, 14));
        this.executorTask0 = new ExecutorTaskFactory(executor, 0);
        this.indexedFactory26 = new IndexedFactory(26);
        this.executorTask3 = new ExecutorTaskFactory(executor, 3);

        ExecutorTaskFactory executorTask8 = new ExecutorTaskFactory(executor, 8);
        // One addAll call, matching builder(0, 1).
        SourceSetBuilder builder9Db = SourceSet.builder(0, 1);
        builder9Db.addAll(executorTask8);
        SourceSet executorTaskSet8 = builder9Db.build();
        this.executorTaskConsumer7 = CachedSource.of(new SetConsumerFactory(executorTaskSet8, 7));

        this.indexedFactory24 = new IndexedFactory(24);
        this.indexedFactory22 = new IndexedFactory(22);
    }

    @Override
    public final AdBridge getBridge() {
        // get() returns the product of the BridgeFactory built at the end of the constructor. The
        // cast throws ClassCastException if that product is not an AdBridge.
        return (AdBridge) this.bridgeProvider.get();
    }

    @Override
    public final AppContextInfo getAppContext() {
        // Reads the module's info field on every call rather than a value captured at
        // construction.
        AppContextInfo info = this.appContext.info;
        Checks.notNull(info);
        return info;
    }

    /**
     * Reads the executor module's scheduler field on every call.
     */
    @Override
    public final Scheduler getScheduler() {
        // Returned as is, without the Checks.notNull call that getAppContext applies.
        return this.executor.scheduler;
    }
}
