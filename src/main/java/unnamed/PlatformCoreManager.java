package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Platform manager that loads the system services and routes external
 * connections to them.
 */
public final class PlatformCoreManager extends PlatformManager {

	public static final int UNSET = 0;

	/**
	 * Creates and opens a server transport for the given channel.
	 * Tries up to three times.
	 * @param channel The channel to create the transport for
	 * @param secure Whether to open a secure connection
	 * @return The open transport, or <code>null</code> if every attempt failed
	 */
	public static ServerTransport createTransport(TransportChannel channel,
			boolean secure) {
		// Stays null when all three attempts fail.
		ServerTransport transport = null;
		// Each attempt ends the loop only if it yields a non-null transport, so at most three
		// attempts run (i = 0, 1, 2) with no delay between them. An exception is logged with its
		// attempt index and the next attempt follows. A null return without an exception also
		// counts as a failed attempt.
		for (int i = 0; transport == null && i < 3; i++) {
			try {
				if (secure) {
					transport = channel.openSecure();
					Log2.info("PlatformCoreManager", "Created secure transport:" + transport, null);
					if (transport instanceof ServerSocketTransport) {
						Log2.debug("PlatformCoreManager", "  A ServerSocket with non-null content?"
								+ (((ServerSocketTransport) transport).content != null), null);
					}
				} else {
					transport = channel.open();
				}

			} catch (Exception io) {
				Log2.warning("PlatformCoreManager", "Exception when creating server transport for channel :" + channel.getChannelId() + ": is secure? :" + secure + ", retries=" + i, io);
			}
		}
		return transport;
	}

	/**
	 * The platform context used by this core manager
	 */
	public PlatformContext platformContext;

	/**
	 * The thread pool used to handle external connections
	 */
	public TaskExecutor connectionPool;

	/**
	 * The routers listening for external connections, a plain and
	 * optionally a secure one for each transport channel.
	 */
	public ArrayList<ServiceRouter> externalRouters;
	public SystemServiceGroup systemServices;
	public LinkedList<SystemServiceGroup> systemServiceGroups;
	public HashMap serviceMap;
	public volatile boolean started;

	/**
	 * @return The instance of this platform manager
	 */
	public synchronized static PlatformCoreManager instance() {
		return (PlatformCoreManager) INSTANCE;
	}

	@Override
	public synchronized void initialize(PlatformContext context) {
		// Order matters here. System services load before routers, because createRouter gets the
		// registrar through getRegistrar, which returns null while systemServices is unset.
		this.platformContext = context;
		this.connectionPool = new TaskExecutor("ExternalConnectionPool");
		this.platformContext.getClass();
		this.connectionPool.setLimit(100, true);
		super.initialize(context);
		loadSystemServices();
		this.serviceMap = context.createServiceMap();
		//Registered service markers are not supported; any entry aborts initialization.
		Iterator iterator = PlatformContext.registry.findAll(ServiceMarker.class).iterator();
		if (iterator.hasNext()) {
			if (iterator.next() == null) {
				throw new NullPointerException();
			}
			throw new ClassCastException();
		}
		//Load the secure and plain routers for all transports
		loadRouters();
	}

	@Override
	public ServiceBinder resolveService(ConnectionRequest request,
			String name) {
		if (request != null) {
			String _import = request.sid;
			// A request whose id names any loaded system service, core or grouped, resolves to the
			// binder registered as "cache" instead of the given name. A null request or an unknown
			// id uses the given name.
			if (systemServices.services.containsKey(_import)) {
				name = "cache";
			} else if (systemServiceGroups != null) {
				for (SystemServiceGroup ssg : systemServiceGroups) {
					if (ssg.services.containsKey(_import)) {
						name = "cache";
					}
				}
			}
		}
		return (ServiceBinder) services.get(name);
	}

	@Override
	public void onNetworkEvent(NetworkEvent event) {
		Log2.info("PlatformManager", "onNetworkEvent " + event.toString(), null);
		//First handler is transports for state reference
		for (TransportChannel channel : (Collection<TransportChannel>) transports.values()) {
			channel.onNetworkEvent(event);
		}
		//Next handler is event manager for internal listeners
		SyncHolder events = this.eventManager;
		synchronized ((Set) events.items) {
			for (Object listener : (Set) events.items) {
				if (listener != null) {
					throw new ClassCastException();
				}
				try {
					throw new NullPointerException();
				} catch (Exception e) {
					Log2.error("EventManager", "Exception when calling listener :" + listener, null);
				}
			}
		}
		//Finally the discovery manager will handle network event propagation.
		ServiceRegistrar r = getRegistrar();
		if (r != null) {
			DiscoveryManager2 manager = r.discoveryManager;
			Log2.debug("DiscoveryManager", "onNetworkEvent " + event.toString(), null);
			HashSet<String> unavailableIds = new HashSet<String>();
			Collection explorers = DiscoveryManager2.getAllExplorers();
			DiscoveryManager2 delegate = (DiscoveryManager2) manager.secondary;
			Log2.debug("DiscoveryManager2", "onNetworkEvent: " + event, null);
			synchronized (delegate.lock) {
				((ArrayList) delegate.channels).clear();
				// The list is cleared first so entries from the previous event do not carry over.
				// If cloud is down, inet is listed as well, whatever the inet flag says. The inet
				// flag only matters while cloud is up. The list is rebuilt and refreshed under the
				// delegate lock.
				if (!event.cloudConnected) {
					((ArrayList) delegate.channels).add("inet");
					((ArrayList) delegate.channels).add("cloud");
				} else if (!event.inetConnected) {
					((ArrayList) delegate.channels).add("inet");
				}
				delegate.clearState();
			}
			for (DiscoveryListener explorer : (Collection<DiscoveryListener>) explorers) {
				explorer.onNetworkEvent(event);
				String transportId = explorer.getTransportId();
				// An explorer whose transport id is not cloud, inet or bt is always counted as
				// unavailable, so its pending tasks are dropped on every network event.
				if ("cloud".equals(transportId) ? !event.cloudConnected
						: "inet".equals(transportId) ? !event.inetConnected
						: "bt".equals(transportId) ? !event.bluetoothConnected : true) {
					unavailableIds.add(explorer.getTransportId());
				}
			}
			//Drop the pending tasks of every transport that went down
			for (String transportId : unavailableIds) {
				TaskDispatcher dispatcher = (TaskDispatcher) manager.dispatcher;
				// An empty id returns from the whole method, so ids after it in the set are left
				// unprocessed.
				if (StringUtils2.isEmpty(transportId)) {
					ErrorReporter.report(Strings2.format("Invalid transport id=", transportId));
					return;
				}
				SyncHolder delayed = (SyncHolder) dispatcher.delayed;
				// Delayed tasks are removed under the delayed holder's monitor. Queued and active
				// tasks are removed under the queue's monitor.
				synchronized (delayed) {
					Iterator iterator = ((DelayQueue) delayed.items).iterator();
					while (iterator.hasNext()) {
						if (transportId.equals(((DelayedTask) iterator.next()).transportId)) {
							iterator.remove();
						}
					}
				}
				TaskQueue queued = (TaskQueue) dispatcher.queued;
				synchronized (queued) {
					Iterator iterator = ((LinkedBlockingQueue) queued.queue).iterator();
					while (iterator.hasNext()) {
						if (transportId.equals(((QueuedTask) iterator.next()).transportId)) {
							iterator.remove();
						}
					}
					// Active tasks are the map keys, so a matching task is dropped together with
					// its value.
					Iterator entries = ((ConcurrentHashMap) queued.active).entrySet().iterator();
					while (entries.hasNext()) {
						if (transportId.equals(((QueuedTask) ((Map.Entry) entries.next()).getKey()).transportId)) {
							entries.remove();
						}
					}
				}
			}
		}
		else {
			Log2.warning("PlatformCoreManager", "Explorer onNetworkEvent change ignored since registrar is null", null);
		}
	}

	@Override
	public synchronized void start() {
		// Repeated start calls are ignored. started is set before any component starts and stays
		// set if a later step throws.
		if (started) {
			Log2.info("PlatformCoreManager", "Start request ignored; already started.", null);
			return;
		}
		started = true;
		super.start();
		Log2.info("PlatformCoreManager", "Starting system servers...", null);
		// Other service groups start before the core system services group.
		if (systemServiceGroups != null) {
			for (SystemServiceGroup group : systemServiceGroups) {
				group.manager.start();
			}
		}
		this.systemServices.manager.start();
		Log2.debug("PlatformCoreManager", "Start listening on external connections", null);
		for (ServiceRouter router : externalRouters) {
			// Routers start as tasks on the connection pool, so start returns without waiting for
			// them to listen.
			connectionPool.submit("startRouter", new PlatformTask(8, this, router, false));
		}
		Log2.info("PlatformCoreManager", "Started.", null);
	}

	@Override
	public synchronized void stop() {
		// Stop runs roughly in reverse of start: routers and discovery first, then the base
		// manager, then the other groups, and the core system services last.
		started = false;
		Log2.debug("PlatformCoreManager", "Stopping routers.", null);
		for (ServiceRouter router : externalRouters) {
			router.stop();
		}
		Log2.debug("PlatformCoreManager", "Stopping discovery.", null);
		ServiceRegistrar r = getRegistrar();
		if (r != null) {
			r.stopDiscovery();
		}
		super.stop();
		Log2.debug("PlatformCoreManager", "Stopping system servers.", null);
		if (systemServiceGroups != null) {
			for (SystemServiceGroup group : systemServiceGroups) {
				group.manager.stop();
			}
		}
		this.systemServices.manager.stop();
		Log2.debug("PlatformCoreManager", "Stopped.", null);
	}

	/**
	 * Create a service router for the given channel
	 * @param channel The channel to create the router for
	 * @param secure Whether this router should have a secure connection
	 * @return The created {@link ServiceRouter}, or <code>null</code> if unable to create it.
	 */
	public ServiceRouter createRouter(TransportChannel channel, boolean secure) {
		String name = channel.getChannelId();
		ServiceRouter router = null;
		String msg1;
		try {
			ServerTransport st = createTransport(channel, secure);
			ServiceRegistrar registrar = getRegistrar();
			if (st != null) {
				if (secure) {
					//Secure routers are not available; this always ends in the failure path below.
					getFeature(SecureMarker.class).getClass();
					throw new ClassCastException();
				}
				else {
					TransportAdapter traffic = new TransportAdapter(st, name, false);
					router = new ServiceRouter(traffic, registrar, secure, connectionPool, name);
				}

				msg1 = "Loaded Service router for external transport=" + name + ", secure=" + secure;
				Log2.info("PlatformCoreManager", msg1, null);
				return router;
			}
			else {
				msg1 = "Failed to create ServerTransport";
				Log2.error("PlatformCoreManager", msg1, null);
			}
		} catch (Exception e) {
			if (router != null) {
				router.stop();
			}
		}
		msg1 = "Failed to start service router for " + name + ", secure=" + secure;
		Log2.error("PlatformCoreManager", msg1, null);
		return null;
	}

	public ServiceRegistrar getRegistrar() {
		// This is the same monitor as initialize, start and stop, so callers wait while any of
		// them runs.
		synchronized (this) {
			SystemServiceGroup systemServices = this.systemServices;
			if (systemServices == null) {
				return null;
			}
			// A missing entry yields null. An entry that is not a ServiceRegistrar makes the cast
			// throw.
			Service2 service = (Service2) systemServices.services.get("amzn.reg");
			return (ServiceRegistrar) service;
		}
	}

	/**
	 * Accesses the enabled transports and creates {@link ServiceRouter}s
	 * for each transport.
	 */
	public void loadRouters() {
		Log2.info("PlatformCoreManager", "loading routers", null);
		// Capacity is two per channel, one secure and one plain router, e.g. 3 transports give 6
		// slots.
		this.externalRouters = new ArrayList<ServiceRouter>(this.transports.size() * 2);
		boolean supportsSecure = hasFeature(SecureMarker.class);
		for (TransportChannel channel : (Collection<TransportChannel>) transports.values()) {
			ServiceRouter router = null;
			if (supportsSecure) {
				router = createRouter(channel, true);
				if (router != null) {
					externalRouters.add(router);
				}
			}
			//Then the plain router.
			ServiceRouter router2 = createRouter(channel, false);
			if (router2 != null) {
				externalRouters.add(router2);
			}
			//If no router was created for this channel, stop it.
			if (router == null && router2 == null) {
				channel.stop();
			}
		}
	}

	public void loadSystemServices() {
		Log2.info("PlatformCoreManager", "Loading system services:", null);
		HashMap services = new HashMap();
		//Registrar is always first.
		ServiceRegistrar registrar = new ServiceRegistrar();
		SlotTracker tracker = new SlotTracker();
		synchronized (tracker) {
			tracker.table = new SlotTable(18);
			tracker.closed = false;
		}
		registrar.pendingSearch = tracker;
		registrar.callbackCache = new CallbackConnectionCache();
		registrar.xmlServices = new ConcurrentHashMap();
		registrar.systemServices = new ConcurrentHashMap();
		registrar.registeredServices = new ConcurrentHashMap();
		registrar.serviceListeners = new ConcurrentHashMap();
		registrar.serviceRegistrations = new ConcurrentHashMap();
		registrar.activeServiceIds = new HashSet();
		TaggedHolder2 deviceCache = registrar.deviceStore = new TaggedHolder2(0);
		ServiceDiscovery discovery = new ServiceDiscovery(registrar, deviceCache);
		registrar.listenerRegistry = discovery;
		DiscoveryManager2 manager = registrar.discoveryManager = new DiscoveryManager2(registrar, discovery);
		// The registrar is left not running here. start() starts this group's manager.
		registrar.started = false;
		// Services are keyed by descriptor id, so a later service with the same id replaces the
		// earlier one.
		services.put(registrar.descriptor.sid, registrar);
		Log2.info("PlatformCoreManager", "Registrar loaded.", null);
		services.put(discovery.descriptor.sid, discovery);
		Log2.info("PlatformCoreManager", "ServiceDiscovery loaded.", null);
		Service2 deviceManager = new DeviceManagerService(manager);
		services.put(deviceManager.descriptor.sid, deviceManager);
		Log2.info("PlatformCoreManager", "DeviceManagerService loaded", null);

		//Load external system services
		this.platformContext.getClass();
		services.putAll(new HashMap());
		SystemServiceGroup group = new SystemServiceGroup();
		group.services = services;
		// The list order follows HashMap iteration, not the order of the puts above.
		ArrayList<Service2> serviceValues = new ArrayList<Service2>(services.values());
		ServiceGroup sg = new ServiceGroup(serviceValues);
		sg.timeout = 30;
		sg.name = "SystemServices";
		ServiceManager serviceManager = new ServiceManager(sg);
		serviceManager.registrar = registrar;
		group.manager = serviceManager;
		this.systemServices = group;
		//Load any factory system services if in the class path.
		Log2.info("PlatformCoreManager", "Loading factory system services:", null);
		List factories = PlatformContext.registry.findAll(FactoryService.class);
		try {
			//Factory services are not supported; any entry fails and is logged.
			Iterator iterator = factories.iterator();
			if (iterator.hasNext()) {
				if (iterator.next() == null) {
					throw new NullPointerException();
				}
				throw new ClassCastException();
			}
		} catch (Exception e) {
			Log2.warning("PlatformCoreManager", "Failed to load factory services", e);
		}
	}
}
