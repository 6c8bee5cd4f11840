// Stand-in for the object ServiceFactoryBundle provides: the 21 dependencies it is built from.
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceBundle {
    public final Object[] dependencies;

    public ServiceBundle(TvSource tv, GameSource game, CastSource cast, MediaSource media, SessionSource session, Executor executor,
            ControllerSource controller, HubSource hub, EngineSource engine, StreamSource stream, SettingsSource settings,
            StoreSource store, ClockSource clock, PlayerSource player, EventReporter eventReporter, PipelineSource pipeline,
            PolicySource policy, TrackerSource tracker, ConfigSource config, ListenerSource listener, HandlerSource handler) {
        this.dependencies = new Object[] {tv, game, cast, media, session, executor, controller, hub, engine, stream, settings,
                store, clock, player, eventReporter, pipeline, policy, tracker, config, listener, handler};
    }
}
