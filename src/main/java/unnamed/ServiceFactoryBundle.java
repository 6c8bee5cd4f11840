/*
 * A Provider that, on every get(), asks each of its 21 factories for one value, casts each value
 * to the type the ServiceBundle constructor expects and builds a new ServiceBundle from them. The
 * factories are fixed at construction and are called in constructor order.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/** @noinspection rawtypes, unchecked */
public final class ServiceFactoryBundle implements Provider {
    /**
     * Fields are never reassigned after construction; some are held as Provider but set from
     * Factory arguments.
     */
    public final Provider castFactory;
    public final Provider configFactory;
    public final Factory controllerFactory;
    public final Factory engineFactory;
    public final Provider eventFactory;
    public final Provider executorFactory;
    public final Factory gameFactory;
    public final Factory handlerFactory;
    public final Factory hubFactory;
    public final Factory listenerFactory;
    public final Factory mediaFactory;
    public final Provider clockFactory;
    public final Factory pipelineFactory;
    public final Provider playerFactory;
    public final Factory policyFactory;
    public final Provider sessionFactory;
    public final Provider settingsFactory;
    public final Factory storeFactory;
    public final Factory streamFactory;
    public final Factory trackerFactory;
    public final Factory tvFactory;

    /**
     * Factory arguments also go into Provider fields, which compiles only because Factory is a
     * subtype of Provider. The parameter order matches both the assignments below and the argument
     * order in get(). The casts in get() depend on position, so a factory moved in one place must
     * move in the others.
     */
    public ServiceFactoryBundle(Factory tvFactory, Factory gameFactory,
                         Factory castFactory, Factory mediaFactory,
                         Factory sessionFactory, Factory executorFactory,
                         Factory controllerFactory, Factory hubFactory,
                         Factory engineFactory, Factory streamFactory,
                         Factory settingsFactory, Factory storeFactory,
                         Factory clockFactory, Factory playerFactory,
                         Factory eventFactory, Factory pipelineFactory,
                         Factory policyFactory, Factory trackerFactory,
                         Factory configFactory, Factory listenerFactory,
                         Factory handlerFactory) {
        this.tvFactory = tvFactory;
        this.gameFactory = gameFactory;
        this.castFactory = castFactory;
        this.mediaFactory = mediaFactory;
        this.sessionFactory = sessionFactory;
        this.executorFactory = executorFactory;
        this.controllerFactory = controllerFactory;
        this.hubFactory = hubFactory;
        this.engineFactory = engineFactory;
        this.streamFactory = streamFactory;
        this.settingsFactory = settingsFactory;
        this.storeFactory = storeFactory;
        this.clockFactory = clockFactory;
        this.playerFactory = playerFactory;
        this.eventFactory = eventFactory;
        this.pipelineFactory = pipelineFactory;
        this.policyFactory = policyFactory;
        this.trackerFactory = trackerFactory;
        this.configFactory = configFactory;
        this.listenerFactory = listenerFactory;
        this.handlerFactory = handlerFactory;
    }

    @Override
    public final Object get() {
        // Each call yields a new ServiceBundle; whether its parts are new or shared depends on
        // each factory. The factories run in argument order, so when a factory returns the wrong
        // type and its cast fails with ClassCastException, the earlier factories have already run.
        return new ServiceBundle(
                (TvSource)tvFactory.get(),
                (GameSource)gameFactory.get(),
                (CastSource)castFactory.get(),
                (MediaSource)mediaFactory.get(),
                (SessionSource)sessionFactory.get(),
                (Executor)executorFactory.get(),
                (ControllerSource)controllerFactory.get(),
                (HubSource)hubFactory.get(),
                (EngineSource)engineFactory.get(),
                (StreamSource)streamFactory.get(),
                (SettingsSource)settingsFactory.get(),
                (StoreSource)storeFactory.get(),
                (ClockSource)clockFactory.get(),
                (PlayerSource)playerFactory.get(),
                (EventReporter)eventFactory.get(),
                (PipelineSource)pipelineFactory.get(),
                (PolicySource)policyFactory.get(),
                (TrackerSource)trackerFactory.get(),
                (ConfigSource)configFactory.get(),
                (ListenerSource)listenerFactory.get(),
                (HandlerSource)handlerFactory.get()
        );
    }
}
