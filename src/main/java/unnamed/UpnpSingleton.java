/*
 * One class serves several unrelated jobs, and its six Object fields mean something different in
 * each. The constructor or setter that filled them decides the meaning, and every method casts
 * them to what its own job expects. The jobs are: UPnP and SSDP device discovery, media period
 * tracking for a Player, building ad components and loading ads, drawable tint tables, a
 * cache-service connection, mDNS service resolution, AES-CTR-HMAC parameter building, and chained
 * asynchronous tasks. A method called on an instance set up for another job fails at its first
 * cast. The static instance field holds the discovery instance and is shared across the process.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.fentalin.app.device.MediaRendererServiceImpl;
import androidx.appcompat.R;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.graphics.ColorUtils;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import org.fourthline.cling.android.AndroidUpnpService;
import org.json.JSONException;
import org.json.JSONObject;

import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;

/**
 * Fields are cast again on each read and never converted, so a maintainer adding a method must
 * check which constructor or setter fills each field before casting it.
 */
public final class UpnpSingleton implements DependencyProvider, AdInteractionListener, AdTaskSource {

    /**
     * initInstance replaces this only when it is null or a rebuild is forced; startSearch and
     * sendMulticastSearch read it without any locking.
     */
    public static UpnpSingleton instance;

    /**
     * Discovery methods cast this to AndroidUpnpService, the ad loader to AdLoader, the crypto
     * builder to the AES key size, and the task chain to the task key.
     */
    public Object service;
    /**
     * In the initInstance layout this is the UpnpServiceConnection that must later be passed to
     * unbindService; getTintList reads it as the colorControlNormal id table.
     */
    public Object searchTargets;
    /**
     * Its lock guards connectService, disconnect2, initialize and requestCacheEntry, so in those
     * roles it must be non-null before any of them runs.
     */
    public Object sharedState;
    /**
     * In the discovery layout this Handler carries the 60-second startSearch repost; in the cache
     * layout it is the CacheServiceClient, and null means not connected.
     */
    public Object handler;
    /**
     * In the discovery layout this Handler carries the 10-second multicast repost; in the cache
     * layout it is the application Context, and buildHashParameters reads it as the hash
     * algorithm.
     */
    public Object context;
    /**
     * initInstance stores the caller's Context here, and the forced-rebuild teardown runs only
     * when it is non-null; the crypto layout reads it as the OutputVariant.
     */
    public Object executor;
    /** The TV picker's view binding: the frame holding the device list, and the search progress. */
    public Object contentFrame;
    public Object progressBar;

    /** Selects which configuration this instance carries. */
    public UpnpSingleton(int variant) {
        // Variant 7 keeps a ComponentCallback and a fresh lock object. Variant 14 leaves every
        // size unset and only presets the output variant to NO_PREFIX, so buildHashParameters
        // fails until the setters run. Any other value fills the drawable id tables that
        // getTintList scans.
        switch (variant) {
            case 7:
                service = null;
                searchTargets = new ComponentCallback(this, 19);
                sharedState = new Object();
                return;
            case 14:
                service = null;
                searchTargets = null;
                sharedState = null;
                handler = null;
                context = null;
                executor = OutputVariant.NO_PREFIX;
                return;
            default:
                // getTintList only scans the tables in searchTargets, context and executor, so an
                // id added to the other three tables changes no tint there.
                service = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha,
                        R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
                searchTargets = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                        com.fentalin.lg.R.drawable.abc_seekbar_tick_mark_material,
                        com.fentalin.lg.R.drawable.abc_ic_menu_share_mtrl_alpha,
                        com.fentalin.lg.R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                        com.fentalin.lg.R.drawable.abc_ic_menu_cut_mtrl_alpha,
                        com.fentalin.lg.R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                        com.fentalin.lg.R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
                sharedState = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha,
                        R.drawable.abc_textfield_search_activated_mtrl_alpha,
                        R.drawable.abc_cab_background_top_mtrl_alpha,
                        com.fentalin.lg.R.drawable.abc_text_cursor_material, 2131230834, 2131230835, 2131230836};
                handler = new int[]{R.drawable.abc_popup_background_mtrl_mult,
                        com.fentalin.lg.R.drawable.abc_cab_background_internal_bg,
                        R.drawable.abc_menu_hardkey_panel_mtrl_mult};
                context = new int[]{com.fentalin.lg.R.drawable.abc_tab_indicator_material,
                        com.fentalin.lg.R.drawable.abc_textfield_search_material};
                executor = new int[]{com.fentalin.lg.R.drawable.abc_btn_check_material,
                        com.fentalin.lg.R.drawable.abc_btn_radio_material,
                        com.fentalin.lg.R.drawable.abc_btn_check_material_anim,
                        com.fentalin.lg.R.drawable.abc_btn_radio_material_anim};
                return;
        }
    }

    /**
     * Only searchTargets is set; the other five fields stay null, so a method that casts and
     * dereferences them throws NullPointerException.
     */
    public UpnpSingleton(String searchTargets) {
        this.searchTargets = searchTargets;
    }

    /**
     * context stays null until createTask or resolveTask stores the built AdComponent, so
     * getResult returns null before that.
     */
    public UpnpSingleton(AdLoader loader, ComponentPreparer preparer, LoaderConfig config, String adUnitId,
            TaskExecutor taskExecutor) {
        this.service = loader;
        this.searchTargets = preparer;
        this.sharedState = config;
        this.handler = adUnitId;
        executor = taskExecutor;
    }

    /**
     * A null chain fails at once; the other arguments may be null, but launch later dereferences
     * upstream (sharedState) and current (context).
     */
    public UpnpSingleton(TaskChain chain, Object key, String name, PendingResult upstream, List steps,
            PendingResult current) {
        Objects.requireNonNull(chain);
        executor = chain;
        this.service = key;
        this.searchTargets = name;
        this.sharedState = upstream;
        this.handler = steps;
        this.context = current;
    }

    /**
     * Stores all six arguments exactly as given, and no check is made on them.
     */
    public UpnpSingleton(Object service, Object searchTargets, Object sharedState, Object handler, Object context,
            Object executor) {
        this.service = service;
        this.searchTargets = searchTargets;
        this.sharedState = sharedState;
        this.handler = handler;
        this.context = context;
        this.executor = executor;
    }

    /**
     * initInstance builds on this constructor and assigns only the fields its discovery role
     * needs.
     */
    public UpnpSingleton() {}

    @Override
    public Object provide() {
        return buildComponent();
    }

    /** Builds a new {@link AppComponent} instance. */
    public AppComponent buildComponent() {
        Application application = (Application) ((DependencyProvider) service).provide();
        LifecycleIntegration activityTrackerIntegration =
                (LifecycleIntegration) ((DependencyProvider) searchTargets).provide();
        Handler mainThreadHandler = MainThread.mainHandler;
        Checks.notNull(mainThreadHandler);
        MainThreadExecutor threadExecutor = MainThreadExecutor.INSTANCE;
        Checks.notNull(threadExecutor);
        ActivityTracker activityTracker = (ActivityTracker) ((DependencyProvider) sharedState).provide();
        ActivityFetcher currentActivityFetcher = (ActivityFetcher) ((DependencyProvider) handler).provide();
        AdProvider adProvider = (AdProvider) ((LazyProvider) context).get();
        BidsProvider bidsProvider = (BidsProvider) ((DependencyProvider) executor).provide();

        return new AppComponent(
                application,
                activityTrackerIntegration,
                mainThreadHandler,
                threadExecutor,
                activityTracker,
                currentActivityFetcher,
                adProvider,
                bidsProvider);
    }

    /**
     * Returns the first queue entry that matches the player's current period and ad state. When
     * the queue is empty, it falls back to playingPeriod. It returns null when nothing matches,
     * including every case with an empty timeline, because the uid is then null.
     */
    public static MediaSource.MediaPeriodId findCurrentPeriod(Player player, ImmutableList<MediaSource.MediaPeriodId> queue, MediaSource.MediaPeriodId playingPeriod,
            Timeline.Period period) {
        Timeline timeline = player.getCurrentTimeline();
        int periodIndex = player.getCurrentPeriodIndex();
        Object periodUid;
        // An empty timeline has no period at the current index, so the uid is left null, and
        // matchesPeriod returns false for every candidate.
        if (timeline.isEmpty()) {
            periodUid = null;
        } else {
            periodUid = timeline.getUidOfPeriod(periodIndex);
        }
        boolean playingAd = player.isPlayingAd();
        int index = 0;
        int nextAdGroupIndex = -1;
        // For content playback, the position inside the period is the window position minus the
        // period's offset in the window. For example, 5000 ms becomes 5,000,000 us; with offset 0
        // it looks up the first ad group after that point, or -1 when none follows.
        if (!playingAd && !timeline.isEmpty()) {
            Timeline.Period currentPeriod = timeline.getPeriod(periodIndex, period, false);
            nextAdGroupIndex = currentPeriod.getAdGroupIndexAfterPositionUs(
                    Util.msToUs(player.getCurrentPosition()) - currentPeriod.getPositionInWindowUs());
            String device = Util.DEVICE;
            currentPeriod.getClass();
        }
        // The queue order decides the winner: the earliest matching entry is returned even if a
        // later one also matches.
        for (; index < queue.size(); index++) {
            MediaSource.MediaPeriodId candidate = queue.get(index);
            if (matchesPeriod(candidate, periodUid, player.isPlayingAd(),
                    playingAd ? player.getCurrentAdGroupIndex() : nextAdGroupIndex,
                    player.getCurrentAdIndexInAdGroup())) {
                return candidate;
            }
        }
        // playingPeriod is consulted only when the queue is empty; a non-empty queue with no match
        // returns null even if playingPeriod would match.
        if (queue.isEmpty() && playingPeriod != null && matchesPeriod(playingPeriod, periodUid, player.isPlayingAd(),
                playingAd ? player.getCurrentAdGroupIndex() : nextAdGroupIndex,
                player.getCurrentAdIndexInAdGroup())) {
            return playingPeriod;
        }
        return null;
    }

    /**
     * The event is sent under the app id held in the analytics hub config, and an EventLogCallback
     * is tied to the same logger and context.
     */
    public static void logNoAdsFallback(Context context, String flow) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", flow);
        AnalyticsHub hub = AnalyticsHub.INSTANCE;
        AdEventLogger logger = hub.logger;
        String appId = hub.config.appId;
        logger.getClass();
        AdEventLogger.logEvent(context, appId, bundle, new EventLogCallback(logger, context, 0));
    }

    /**
     * During an ad, both the ad group and the index inside it must match. For content, the period
     * must carry no current ad group and its next ad group must equal adGroupIndex; -1 marks
     * "none" in both fields.
     */
    public static boolean matchesPeriod(MediaSource.MediaPeriodId periodId, Object periodUid, boolean playingAd, int adGroupIndex,
            int adIndexInAdGroup) {
        // equals on the period id's own uid means a null periodUid argument never matches. For
        // example, while playing, group 1 index 0 matches an id with adGroupIndex 1 and
        // adIndexInAdGroup 0. During content with next group 2, it matches an id with adGroupIndex
        // -1 and nextAdGroupIndex 2.
        if (periodId.periodUid.equals(periodUid)) {
            int groupIndex = periodId.adGroupIndex;
            if (playingAd ? groupIndex == adGroupIndex && periodId.adIndexInAdGroup == adIndexInAdGroup
                    : groupIndex == -1 && periodId.nextAdGroupIndex == adGroupIndex) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires service to be a bound AndroidUpnpService and handler a Handler. After the control
     * point search, a SearchRunnable of variant 0 is posted 60 seconds later.
     */
    public static void startSearch(UpnpSingleton singleton) {
        Log.d("UpnpSingleton", "startSearch");
        ((AndroidUpnpService) singleton.service).getControlPoint().search();
        ((Handler) singleton.handler).postDelayed(new SearchRunnable(singleton, 0), 60000L);
    }

    /**
     * Without forceCreateNew, a call after the first one does nothing but log. The new Handlers
     * bind to the calling thread's Looper, so this must run on a thread that has one.
     */
    public static void initInstance(Context context, boolean forceCreateNew) {
        DebugLog.debug("UpnpSingleton", "initInstance");
        // On a forced rebuild, the old service binding is undone and the pending callbacks of both
        // Handlers are removed. Failures are only printed, so the new instance is still built.
        if (
                instance != null
                && instance.executor != null
                && forceCreateNew
        ) {
            try {
                ((Handler) instance.context).removeCallbacksAndMessages(null);
                ((Context) instance.executor).unbindService(
                        (UpnpServiceConnection) instance.searchTargets
                );
                ((Handler) instance.handler).removeCallbacksAndMessages(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (
                instance == null
                || forceCreateNew
        ) {
            // In this layout, sharedState holds the device list, handler carries the UPnP repost,
            // context carries the multicast repost, executor holds the Context, and searchTargets
            // holds the service connection.
            UpnpSingleton mObj = new UpnpSingleton();

            mObj.sharedState = new UpnpDeviceList();
            mObj.handler = new Handler();

            mObj.context = new Handler();
            try {
                PreferenceManager.getDefaultSharedPreferences(context).getString("uuid", "");
            } catch (Exception e) {
            }
            try {
                mObj.executor = context;
            } catch (Exception e) {
            }
            UpnpServiceConnection connection = new UpnpServiceConnection(mObj);
            mObj.searchTargets = connection;
            // BIND_AUTO_CREATE starts the renderer service if needed; service is not set here, so
            // startSearch cannot run until the connection fills it in.
            context.bindService(
                    new Intent(context, MediaRendererServiceImpl.class),
                    connection,
                    Context.BIND_AUTO_CREATE);
            // The first multicast search and its 10-second repost go out before instance is
            // published, using mObj's own context Handler.
            mObj.scheduleMulticastSearch();
            Log.d("UpnpSingleton", "UpnpSingleton");
            // Assigned last, so sendMulticastSearch sees either the previous instance or none
            // until setup has finished.
            instance = mObj;
            Log.d("UpnpSingleton", "create new instance");
        }
    }

    /**
     * Sends one SSDP M-SEARCH for DIAL devices from a worker thread, then posts a SearchRunnable
     * of variant 1 on the context Handler 10 seconds later. context must therefore already hold a
     * Handler.
     */
    public void scheduleMulticastSearch() {
        // fentalin.ssdp.host and fentalin.ssdp.port point the search elsewhere, e.g. at this machine in tests.
        String addr = System.getProperty("fentalin.ssdp.host", "239.255.255.250"); // The multicast address
        int port = Integer.getInteger("fentalin.ssdp.port", 1900); // The port to send and receive on
        // MX 0 asks responders to answer at once, not after a random delay, which matches the 2000
        // ms receive timeout. The HOST line keeps the standard group even when the properties
        // point elsewhere.
        String searchMessage = "M-SEARCH * HTTP/1.1\r\n" +
                "HOST: 239.255.255.250:1900\r\n" +
                "MAN: \"ssdp:discover\"\r\n" +
                "MX: 0\r\n" +
                "ST: urn:dial-multiscreen-org:service:dial:1\r\n" +
                "USER-AGENT: OS/version product/version\r\n\r\n";

        try {
            // Set up the multicast socket and group
            InetAddress group = InetAddress.getByName(addr);
            // The request is plain ASCII, so UTF-8 gives one byte per character, and the packet
            // length equals the message length.
            byte[] buf = searchMessage.getBytes(StandardCharsets.UTF_8);
            DatagramPacket sendPacket = new DatagramPacket(buf, buf.length, group, port);

            // The socket is bound to the SSDP port itself so it can also receive multicast
            // traffic. Each receive gives up after 2000 ms.
            // Only a multicast group is joined on its own port; another target is answered on a free port.
            MulticastSocket socket = openSearchSocket(group, port);

            // Sending and receiving happen on a new thread, not on the caller's; the socket is
            // handed over and is not closed in this method.
            new Thread(new TaskRunnable(socket, sendPacket, 7)).start();

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Schedule the next search after 10 seconds
        ((Handler) this.context).postDelayed(new SearchRunnable(this, 1), 10000L);
    }

    /** A socket for the search; one whose setup fails is closed before the exception goes on. */
    private static MulticastSocket openSearchSocket(InetAddress group, int port) throws IOException {
        // Port 0 lets the system pick a free local port when the target is not a multicast group.
        MulticastSocket socket = new MulticastSocket(group.isMulticastAddress() ? port : 0);
        try {
            socket.setReuseAddress(true);
            socket.setSoTimeout(2000); // Set timeout for receiving responses
            if (group.isMulticastAddress()) {
                socket.joinGroup(group);
            }
        } catch (IOException e) {
            // Closing here stops a half-set-up socket from holding the SSDP port, since the caller
            // never receives it.
            socket.close();
            throw e;
        }
        return socket;
    }

    /**
     * Creates at most one CacheServiceClient: it returns early when no Context is set yet or when
     * a client already exists. The lock order is sharedState first, then this.
     */
    public void connectService() {

        synchronized (this.sharedState) {

            if ((Context) context == null || (CacheServiceClient) this.handler != null) {
                return;
            }
            ConnectionCallback connectionCallback = new ConnectionCallback(this, 4);
            ConnectionFailureListener failureListener = new ConnectionFailureListener(this, 6);
            RemoteClient client;
            synchronized (this) {
                client = new CacheServiceClient(
                        (Context) context,
                        AdsRuntime.INSTANCE.looperProvider.getLooper(),
                        connectionCallback,
                        failureListener,
                        0);
            }
            // Stored before connecting, so a second call under the same lock sees a client and
            // does not start another connection.
            this.handler = client;
            client.checkAvailabilityAndConnect();
        }
    }

    /**
     * Clearing executor drops the proxy, so requestCacheEntry returns empty entries until a new
     * connection supplies one.
     */
    public void disconnect2() {

        synchronized (this.sharedState) {

            if (this.handler == null) return;
            if (((CacheServiceClient) this.handler).isConnected() || ((CacheServiceClient) this.handler).isConnecting()) {
                ((CacheServiceClient) this.handler).disconnect();
            }
            this.handler = null;
            this.executor = null;
            // Pushes any pending Binder commands from this thread to the driver after the
            // disconnect.
            Binder.flushPendingCommands();
        }
    }

    /**
     * One-shot, with no repost. The UPnP search runs only when an instance with a bound service
     * exists, but the raw SSDP packet is sent either way.
     */
    public static void sendMulticastSearch() {

        UpnpSingleton current = instance;
        if (current != null) {
            AndroidUpnpService upnpService = (AndroidUpnpService) current.service;
            if (upnpService != null) {
                upnpService.getControlPoint().search();
            }
        }

        // fentalin.ssdp.host and fentalin.ssdp.port point the search elsewhere, e.g. at this machine in tests.
        String addr = System.getProperty("fentalin.ssdp.host", "239.255.255.250"); // The multicast address
        int port = Integer.getInteger("fentalin.ssdp.port", 1900); // The port to send and receive on
        String searchMessage = "M-SEARCH * HTTP/1.1\r\n" +
                "HOST: 239.255.255.250:1900\r\n" +
                "MAN: \"ssdp:discover\"\r\n" +
                "MX: 0\r\n" +
                "ST: urn:dial-multiscreen-org:service:dial:1\r\n" +
                "USER-AGENT: OS/version product/version\r\n\r\n";

        try {
            InetAddress group = InetAddress.getByName(addr);
            byte[] buf = searchMessage.getBytes(StandardCharsets.UTF_8);
            DatagramPacket sendPacket = new DatagramPacket(buf, buf.length, group, port);

            // Only a multicast group is joined on its own port; another target is answered on a free port.
            MulticastSocket socket = openSearchSocket(group, port);

            new Thread(new TaskRunnable(socket, sendPacket, 7)).start();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Specific drawable ids are checked first, then the three id tables, then the seek bar thumb;
     * any other id returns null, meaning no tint.
     */
    public ColorStateList getTintList(Context context, int resId) {
        if (resId == com.fentalin.lg.R.drawable.abc_edit_text_material) {
            return AppResources.getColorStateList(context, com.fentalin.lg.R.color.abc_tint_edittext);
        } else if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            return AppResources.getColorStateList(context, com.fentalin.lg.R.color.abc_tint_switch_track);
        } else if (resId == com.fentalin.lg.R.drawable.abc_switch_thumb_material) {
            // ColorStateList takes the first state set that matches, so the three entries go
            // disabled, checked, then the empty catch-all.
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColors = ThemeColors.getColorList(context,
                    com.fentalin.lg.R.attr.colorSwitchThumbNormal);
            // A stateful theme list supplies its own disabled and default colors; otherwise a
            // disabled color is derived from the plain colorSwitchThumbNormal.
            if (thumbColors != null && thumbColors.isStateful()) {
                states[0] = ThemeColors.DISABLED_STATES;
                colors[0] = thumbColors.getColorForState(states[0], 0);
                states[1] = ThemeColors.CHECKED_STATES;
                colors[1] = ThemeColors.getColor(context, com.fentalin.lg.R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATES;
                colors[2] = thumbColors.getDefaultColor();
            } else {
                states[0] = ThemeColors.DISABLED_STATES;
                colors[0] = ThemeColors.getDisabledColor(context, com.fentalin.lg.R.attr.colorSwitchThumbNormal);
                states[1] = ThemeColors.CHECKED_STATES;
                colors[1] = ThemeColors.getColor(context, com.fentalin.lg.R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATES;
                colors[2] = ThemeColors.getColor(context, com.fentalin.lg.R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(states, colors);
        } else if (resId == com.fentalin.lg.R.drawable.abc_btn_default_mtrl_shape) {
            return createTintColorList(context,
                    ThemeColors.getColor(context, com.fentalin.lg.R.attr.colorButtonNormal));
        } else if (resId == com.fentalin.lg.R.drawable.abc_btn_borderless_material) {
            return createTintColorList(context, 0);
        } else if (resId == com.fentalin.lg.R.drawable.abc_btn_colored_material) {
            return createTintColorList(context, ThemeColors.getColor(context, com.fentalin.lg.R.attr.colorAccent));
        } else if (resId == R.drawable.abc_spinner_mtrl_am_alpha
                || resId == com.fentalin.lg.R.drawable.abc_spinner_textfield_background_material) {
            return AppResources.getColorStateList(context, com.fentalin.lg.R.color.abc_tint_spinner);
        }

        // These casts need the id tables from the default constructor branch; on an instance built
        // another way they throw ClassCastException or NullPointerException.
        if (containsResourceId((int[]) this.searchTargets, resId)) {
            return ThemeColors.getColorList(context, com.fentalin.lg.R.attr.colorControlNormal);
        } else if (containsResourceId((int[]) this.context, resId)) {
            return AppResources.getColorStateList(context, com.fentalin.lg.R.color.abc_tint_default);
        } else if (containsResourceId((int[]) this.executor, resId)) {
            return AppResources.getColorStateList(context, com.fentalin.lg.R.color.abc_tint_btn_checkable);
        } else if (resId == com.fentalin.lg.R.drawable.abc_seekbar_thumb_material) {
            return AppResources.getColorStateList(context, com.fentalin.lg.R.color.abc_tint_seek_thumb);
        }
        return null;
    }

    /**
     * Linear scan; a null array throws NullPointerException, and an empty one returns false.
     */
    public static boolean containsResourceId(int[] resIds, int resId) {
        for (int candidate : resIds) {
            if (candidate == resId) {
                return true;
            }
        }
        return false;
    }

    /**
     * For baseColor 0, as the borderless button passes, pressed and focused both get the value of
     * ColorUtils.compositeColors(highlight, 0). Pressed and focused always share one color here.
     */
    public static ColorStateList createTintColorList(Context context, int baseColor) {
        // Entries are in match order: disabled, then pressed, then focused, then baseColor as the
        // default, so disabled wins over a pressed disabled button.
        int[] colors = new int[4];
        int highlight = ThemeColors.getColor(context, com.fentalin.lg.R.attr.colorControlHighlight);
        // The disabled color always comes from colorButtonNormal, whatever baseColor is passed.
        colors[0] = ThemeColors.getDisabledColor(context, com.fentalin.lg.R.attr.colorButtonNormal);
        int[][] states = new int[4][];
        states[0] = ThemeColors.DISABLED_STATES;
        states[1] = ThemeColors.PRESSED_STATES;
        int pressedColor = ColorUtils.compositeColors(highlight, baseColor);
        states[2] = ThemeColors.FOCUSED_STATES;
        int focusedColor = ColorUtils.compositeColors(highlight, baseColor);
        states[3] = ThemeColors.EMPTY_STATES;
        colors[1] = pressedColor;
        colors[2] = focusedColor;
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    /**
     * Builds the three layers a rating bar expects: the star as background, the half star as
     * secondary progress, and a horizontally tiled star as progress. Each is sized to the square
     * dimension read from sizeResId.
     */
    public static LayerDrawable createRatingDrawable(ResourceManagerInternal cache, Context context, int sizeResId) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(sizeResId);

        Drawable starSource = cache.getDrawable(context, com.fentalin.lg.R.drawable.abc_star_black_48dp);
        Drawable halfStarSource = cache.getDrawable(context, com.fentalin.lg.R.drawable.abc_star_half_black_48dp);

        BitmapDrawable starDrawable;
        BitmapDrawable tiledDrawable;
        // A cached BitmapDrawable is reused as-is only at exactly the target size. Otherwise the
        // source is drawn into a new ARGB_8888 square; for example, a 48-pixel source with a
        // 24-pixel target is redrawn at 24 by 24.
        if (starSource instanceof BitmapDrawable && starSource.getIntrinsicWidth() == dimensionPixelSize
                && starSource.getIntrinsicHeight() == dimensionPixelSize) {
            starDrawable = (BitmapDrawable) starSource;
            // A second BitmapDrawable over the same bitmap keeps the repeat tile mode set below
            // off the drawable that the cache returned.
            tiledDrawable = new BitmapDrawable(starDrawable.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            starSource.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            starSource.draw(canvas);
            starDrawable = new BitmapDrawable(bitmap);
            tiledDrawable = new BitmapDrawable(bitmap);
        }
        tiledDrawable.setTileModeX(Shader.TileMode.REPEAT);

        BitmapDrawable halfStarDrawable;
        if (halfStarSource instanceof BitmapDrawable && halfStarSource.getIntrinsicWidth() == dimensionPixelSize
                && halfStarSource.getIntrinsicHeight() == dimensionPixelSize) {
            halfStarDrawable = (BitmapDrawable) halfStarSource;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            halfStarSource.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            halfStarSource.draw(canvas);
            halfStarDrawable = new BitmapDrawable(bitmap);
        }

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{starDrawable, halfStarDrawable, tiledDrawable});
        // ProgressBar finds its layers by these ids, so the index-to-id pairing must stay as it
        // is.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);

        return layerDrawable;
    }

    public static void setTintColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
        // mutate keeps the filter off other drawables that share the same constant state; a null
        // mode falls back to SRC_IN.
        drawable.mutate().setColorFilter(
                ResourceManagerInternal.getPorterDuffColorFilter(color, mode == null ? PorterDuff.Mode.SRC_IN : mode));
    }

    /**
     * Returns a new chain instance and leaves this one unchanged; the current result is wrapped
     * with a timeout in seconds on the chain's scheduler.
     */
    public UpnpSingleton withTimeout(long timeout) {
        TaskChain chain = (TaskChain) executor;
        ScheduledExecutorService scheduler = chain.scheduler;
        PendingResult current = (PendingResult) this.context;
        return new UpnpSingleton(chain, service, (String) searchTargets, (PendingResult) sharedState,
                (List) handler, CommonUtils.withTimeout(current, timeout, TimeUnit.SECONDS, scheduler));
    }

    /**
     * A null name falls back to the key's TaskKey name, so in that case service must be a TaskKey.
     * The task is dispatched, and completion listeners are attached to both the upstream result
     * and the new task on the direct executor.
     */
    public TrackedTask launch() {
        TaskChain chain = (TaskChain) executor;
        Object key = this.service;
        String name = (String) this.searchTargets;
        if (name == null) {
            chain.getClass();
            name = ((TaskKey) key).name;
        }
        PendingResult current = (PendingResult) this.context;
        TrackedTask task = new TrackedTask(key, name, current);
        chain.dispatcher.dispatch(new TaskRunnable(task, 25));
        PendingResult upstream = (PendingResult) this.sharedState;
        CompletionHandler completion = new CompletionHandler(this, task, 12);
        TaskExecutor direct = AppExecutors.DIRECT;
        upstream.addListener(completion, direct);
        ChainCallback callback = new ChainCallback(7, this, task, false);
        task.addListener(new TaskRunnable(task, callback, 0), direct);
        return task;
    }

    /**
     * Rebuilds the map from period id to Timeline held in sharedState: searchTargets is the id
     * queue, and handler, context and executor are single ids. sharedState must already hold a
     * map, because addPeriodTimeline reads the old one.
     */
    public void updatePeriodTimelines(Timeline timeline) {
        ImmutableMap.Builder<MediaSource.MediaPeriodId, Timeline> builder = ImmutableMap.builder();
        if (!((ImmutableList<MediaSource.MediaPeriodId>) this.searchTargets).isEmpty()) {
            ImmutableList<MediaSource.MediaPeriodId> queue = (ImmutableList<MediaSource.MediaPeriodId>) this.searchTargets;
            for (int i = 0; i < queue.size(); i++) {
                addPeriodTimeline(builder, queue.get(i), timeline);
            }
            // buildOrThrow throws IllegalArgumentException on a repeated key, so each extra id is
            // added only when it is not already present.
            if (!queue.contains((MediaSource.MediaPeriodId) this.handler)) {
                addPeriodTimeline(builder, (MediaSource.MediaPeriodId) this.handler, timeline);
            }
        } else {
            // With an empty queue, the ids in context, executor and handler are added in that
            // order, each skipped if it equals one already added.
            addPeriodTimeline(builder, (MediaSource.MediaPeriodId) context, timeline);
            if (!Objects.equals((MediaSource.MediaPeriodId) executor, (MediaSource.MediaPeriodId) context)) {
                addPeriodTimeline(builder, (MediaSource.MediaPeriodId) executor, timeline);
            }
            if (!Objects.equals((MediaSource.MediaPeriodId) this.handler, (MediaSource.MediaPeriodId) context)
                    && !Objects.equals((MediaSource.MediaPeriodId) this.handler, (MediaSource.MediaPeriodId) executor)) {
                addPeriodTimeline(builder, (MediaSource.MediaPeriodId) this.handler, timeline);
            }
        }
        sharedState = builder.buildOrThrow();
    }

    /**
     * A null id adds nothing. For example, an id whose period uid is still in the new timeline
     * maps to that timeline; if the uid is gone, it keeps its entry from the old map; if it had
     * none, it is dropped.
     */
    public void addPeriodTimeline(ImmutableMap.Builder<MediaSource.MediaPeriodId, Timeline> builder, MediaSource.MediaPeriodId periodId, Timeline timeline) {
        if (periodId != null) {
            if (timeline.getIndexOfPeriod(periodId.periodUid) != -1) {
                builder.put(periodId, timeline);
                return;
            }
            Timeline previous = ((ImmutableMap<MediaSource.MediaPeriodId, Timeline>) sharedState).get(periodId);
            if (previous != null) {
                builder.put(periodId, previous);
            }
        }
    }

    /**
     * The return value is a stored Device only when the record is already known, complete, has an
     * unchanged hash and sequence, and its device is in the DiscoveryStore; every other path
     * returns null. The record's state is set for onServiceResolved, where 3 leads to a service
     * exchange and 2 leads to a lookup by known hash.
     */
    public Device processServiceAdded(String serviceName) {
        try {
            String logPrefix = TextJoin.concat("processServiceAdded ", serviceName);
            MdnsRecord record = MdnsRecord.fromServiceName(serviceName);
            if (record != null) {
                MdnsRecordCache cache = (MdnsRecordCache) this.context;
                MdnsRecord known;
                // Lock order is the cache first, then the record, so other code locking both must
                // follow it to avoid deadlock.
                synchronized (cache) {
                    String serviceId;
                    synchronized (record) {
                        serviceId = record.serviceId;
                    }
                    known = cache.find(serviceId, record.getUuid());
                }
                if (known != null) {
                    boolean complete;
                    synchronized (known) {
                        complete = known.complete;
                    }
                    String knownHash;
                    synchronized (known) {
                        knownHash = known.hash;
                    }
                    String hash;
                    synchronized (record) {
                        hash = record.hash;
                    }
                    boolean sameHash = knownHash.equals(hash);
                    int sequence;
                    synchronized (record) {
                        sequence = record.sequence;
                    }
                    boolean sameSequence;
                    synchronized (known) {
                        sameSequence = sequence == known.sequence;
                    }
                    DiscoveryStore store = (DiscoveryStore) this.handler;
                    String lookupHash;
                    synchronized (record) {
                        lookupHash = record.hash;
                    }
                    store.getClass();
                    // Whether the advertised hash is already stored locally
                    boolean hashKnown = false;
                    // With no component container or no hash provider, hashKnown stays false and
                    // the later choice falls back to state 3.
                    ComponentContainer container = Components.current();
                    if (container != null) {
                        HashServicesProvider provider =
                                ((StorageComponent) container.getComponent(StorageComponent.class)).storage.hashServices;
                        if (provider != null) {
                            Cursor cursor = null;
                            try {
                                cursor = provider.database.query("hashservices", new String[]{"hash"},
                                        "hash=?", new String[]{lookupHash}, null, null, null);
                                // The hash counts as known only when a matching row exists and its
                                // stored hash is non-empty; a query failure is logged and leaves
                                // false.
                                if (cursor != null && cursor.moveToFirst()) {
                                    hashKnown = !LocalDeviceUtils.isEmpty(cursor.getString(0));
                                }
                            } catch (Exception e) {
                                CommonUtils.logError("AndroidHashServicesProvider", "Fail to query database", e);
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                        } else {
                            CommonUtils.logDebug("DiscoveryStore", "hash service provider doesn't exist", null);
                        }
                    }
                    // Same hash with a new sequence, or a device missing from the store, still
                    // replaces the record and forces a full exchange with state 3.
                    if (complete && sameHash) {
                        if (!sameSequence) {
                            CommonUtils.logDebug("JmdnsServiceManager",
                                    logPrefix.concat(" Known record, different sequence."), null);
                            ((MdnsRecordCache) this.context).replace(known, record);
                            record.state = 3;
                        } else {
                            Device device = ((DiscoveryStore) this.handler).findDevice(record.getUuid(), false);
                            if (device != null) {
                                CommonUtils.logDebug("JmdnsServiceManager",
                                        logPrefix.concat(" Known record, in DiscoveryStore."), null);
                                return device;
                            }
                            CommonUtils.logDebug("JmdnsServiceManager",
                                    logPrefix.concat(" Known record, not in DiscoveryStore."), null);
                            ((MdnsRecordCache) this.context).replace(known, record);
                            record.state = 3;
                        }
                    } else {
                        CommonUtils.logDebug("JmdnsServiceManager",
                                logPrefix + " Known record, complete=" + complete + " sameHash=" + sameHash, null);
                        ((MdnsRecordCache) this.context).replace(known, record);
                        // Only an incomplete or changed record can use the local hash table: state
                        // 2 when the advertised hash is stored, state 3 otherwise.
                        record.state = hashKnown ? 2 : 3;
                    }
                    return null;
                }
                // A first sighting is stored under its name and always marked for a full service
                // exchange.
                CommonUtils.logDebug("JmdnsServiceManager", logPrefix.concat(" Unknown record."), null);
                record.state = 3;
                MdnsRecordCache recordCache = (MdnsRecordCache) this.context;
                synchronized (recordCache) {
                    HashMap records = recordCache.records;
                    String name;
                    synchronized (record) {
                        name = record.name;
                    }
                    records.put(name, record);
                }
                return null;
            }
            Warnings.warn("Could not create a mdns record. Service Name:");
            return null;
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, is rethrown unchanged, because sneakyThrow
            // never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized void onViewDetached(View view) {
        if (!((AtomicBoolean) this.executor).compareAndSet(false, true)) {
            return;
        }
        ((ImpressionTracker) this.context).recordImpression();
        ((AdViewDispatcher) this.handler).dispatchView(view);
    }

    @Override
    public PendingResult createTask(LoadTask task, LoaderFactory factory) {
        TransformedResult result;
        synchronized (this) {
            ComponentBuilder builder = factory.newBuilder((AdType) task.adType);
            AdUnitConfig unitConfig = new AdUnitConfig((String) this.handler);
            switch (builder.kind) {
                case 0:
                    builder.unitConfig = unitConfig;
                    break;
                default:
                    builder.unitConfig = unitConfig;
                    break;
            }
            AdComponent contextComponent = (AdComponent) builder.build();
            contextComponent.getRequestConfig();
            contextComponent.getRequestConfig();
            AdRequestParcel adRequest = contextComponent.getRequestConfig().request;
            if (adRequest.appIdOverride != null || adRequest.preloadedAd != null) {
                // Stored before loading so that getResult returns this component while the load is
                // in progress.
                this.context = contextComponent;
                return ((AdLoader) this.service).load(task, factory, contextComponent);
            }
            RequestConfig requestConfig = contextComponent.getRequestConfig();
            AdRequestParcel adRequest2 = requestConfig.request;
            String adUnitId = requestConfig.adUnitId;
            AdSize adSize = requestConfig.adSize;
            Executor executor = (Executor) this.executor;
            LoadParams loadParams = new LoadParams(
                    factory,
                    task,
                    adRequest2,
                    adUnitId,
                    executor,
                    adSize,
                    null);

            result = CommonUtils.transformAsync(
                    ResultWrappers.wrap(((ComponentPreparer) this.searchTargets).prepare(contextComponent)),
                    new LoadContinuation(this, task, loadParams, factory, contextComponent, 1), executor);
        }
        return result;
    }

    /**
     * Builds a Device and a DeviceManager description from the resolved TXT record; both must
     * succeed before services are exchanged. A rejected step breaks out of its inner labelled
     * block, which sets the value to null; only the successful path breaks past that assignment.
     */
    public void onServiceResolved(ServiceEvent event) {
        String name = event.getName();
        ServiceInfo info = event.getInfo();
        Object lock = MdnsTxtParser.LOCK;
        MdnsRecord record = ((MdnsRecordCache) context).get(name);
        MdnsTxtParser parser = new MdnsTxtParser();
        parser.info = info;
        parser.record = record;
        HashMap txt = new HashMap<>();
        // JmDNS iterates a copy of the key set; a key with no value reads as "true".
        Enumeration keyEnumeration = info.getPropertyNames();
        while (keyEnumeration.hasMoreElements()) {
            String key = (String) keyEnumeration.nextElement();
            String value = info.getPropertyString(key);
            txt.put(key, value);
        }
        ServiceInfo resolved = parser.info;
        Device device;
        deviceParsed:
        {
            deviceRejected:
            {
                // Only the first resolved address becomes the route; a service with no addresses
                // is dropped.
                if (resolved.getInetAddresses() != null && resolved.getInetAddresses().length != 0) {
                    Route route = Routes.forAddress(resolved.getInetAddresses()[0].getHostAddress());
                    route.setUnsecurePort(resolved.getPort());
                    MdnsRecord txtRecord = parser.record;
                    // A missing or empty TXT map counts as version -1 and rejects the device; for
                    // example, dpv of "1" passes and an absent dpv does not.
                    if ((txt.isEmpty() ? -1 : MdnsTxtParser.parseIntOr(-1, (String) txt.get("dpv"))) == -1) {
                        CommonUtils.logError("AndroidMdnsUtil", "no discovery version found, return", null);
                    } else {
                        device = new Device();
                        String txtUuid = (String) txt.get("u");
                        // The uuid comes from the u key, falling back to the record from the
                        // service name; with neither, the device is rejected.
                        if (LocalDeviceUtils.isEmpty(txtUuid)) {
                            if (txtRecord == null) {
                                CommonUtils.logError("AndroidMdnsUtil",
                                        "Unable to create UUID for Device from TXT record.", null);
                                break deviceRejected;
                            }
                            String recordUuid = txtRecord.getUuid();
                            if (LocalDeviceUtils.isEmpty(recordUuid)) {
                                CommonUtils.logError("AndroidMdnsUtil",
                                        "Unable to create UUID for Device from Avahi service name.", null);
                                break deviceRejected;
                            }
                            device.uuid = recordUuid;
                        } else {
                            device.uuid = txtUuid;
                        }
                        String uuid = device.uuid;
                        // An empty uuid is never compared, and a device whose uuid equals this
                        // device's own uuid is rejected.
                        if (LocalDeviceUtils.isEmpty(uuid) ? false : uuid.equals(LocalDeviceUtils.getLocalUuid())) {
                            CommonUtils.logError("AndroidMdnsUtil",
                                    "Unable to populate device with the same UUID as local device", null);
                        } else {
                            String friendlyName = (String) txt.get("n");
                            if (LocalDeviceUtils.isEmpty(friendlyName)) {
                                device.friendlyName = device.uuid;
                            } else {
                                device.friendlyName = friendlyName;
                            }
                            device.setDeviceType(MdnsTxtParser.parseIntOr(0, (String) txt.get("t")));
                            device.accountTag = (String) txt.get("at");
                            device.channel = (String) txt.get("c");
                            device.family = (String) txt.get("fy");
                            if (txt.containsKey("pv")) {
                                device.setProtocolVersion(MdnsTxtParser.parseIntOr(0, (String) txt.get("pv")));
                            }
                            if (!LocalDeviceUtils.isEmpty("inet")) {
                                int securePort = MdnsTxtParser.parseIntOr(-1, (String) txt.get("sp"));
                                // The secure port must be positive and differ from the resolved
                                // port; for example, a resolved 8080 with sp "8080" is rejected,
                                // while sp "8443" is accepted.
                                if (securePort > 0 && securePort != route.unsecurePort) {
                                    route.setSecurePort(securePort);
                                    device.putRoute("inet", route);
                                    DeviceExtras.applyAdvertised(device, (String) txt.get("ad"));
                                    break deviceParsed;
                                }
                                CommonUtils.logError("AndroidMdnsUtil",
                                        "Unable to find secure port for Device: " + device.uuid, null);
                            } else {
                                CommonUtils.logError("AndroidMdnsUtil",
                                        "Unable to create route for Device: " + device.uuid, null);
                            }
                        }
                    }
                } else {
                    CommonUtils.logDebug("AndroidMdnsUtil", "No ipv4 address", null);
                }
            }
            device = null;
        }
        MdnsRecord descriptionRecord = parser.record;
        ConnectionRequest description;
        descriptionParsed:
        {
            descriptionRejected:
            {
                // The description goes through the same version check as the device, so an empty
                // TXT map rejects both.
                if ((txt.isEmpty() ? -1 : MdnsTxtParser.parseIntOr(-1, (String) txt.get("dpv"))) == -1) {
                    CommonUtils.logError("AndroidMdnsUtil", "no discovery version found, return", null);
                } else {
                    description = new ConnectionRequest();
                    String txtSid = (String) txt.get("i");
                    if (LocalDeviceUtils.isEmpty(txtSid)) {
                        if (descriptionRecord == null) {
                            CommonUtils.logError("AndroidMdnsUtil", "Unable to get sid for Description.", null);
                            break descriptionRejected;
                        }
                        String recordSid;
                        synchronized (descriptionRecord) {
                            recordSid = descriptionRecord.serviceId;
                        }
                        if (LocalDeviceUtils.isEmpty(recordSid)) {
                            CommonUtils.logError("AndroidMdnsUtil", "Unable to get sid for Description", null);
                            break descriptionRejected;
                        }
                        description.sid = recordSid;
                    } else {
                        description.sid = txtSid;
                    }
                    // Only a service whose id equals the DeviceManager id is accepted; any other
                    // sid drops the description.
                    if (!"amzn.dmgr".equals(description.sid)) {
                        CommonUtils.logInfo("AndroidMdnsUtil",
                                "Rejecting Description, expected only DeviceManager service", null);
                    } else {
                        int accessLevel = description.accessLevel = MdnsTxtParser.parseIntOr(0, (String) txt.get("a"));
                        // The isSet slots mark which fields were read: 0 is access level, 3 is
                        // version, 1 is security, 2 is flags and 4 is minVersion.
                        description.isSet[0] = true;
                        // Any of the restricted, internal or private bits rejects the description;
                        // only a publicly accessible DeviceManager is used.
                        if ((accessLevel & AccessBits.mask(AccessLevel.RESTRICTED, AccessLevel.INTERNAL,
                                AccessLevel.PRIVATE)) != 0) {
                            CommonUtils.logError("AndroidMdnsUtil",
                                    "Rejecting DeviceManager description, needs to be publicly accessible.", null);
                        } else {
                            short version = description.version =
                                    (short) MdnsTxtParser.parseIntOr(0, (String) txt.get("v"));
                            description.isSet[3] = true;
                            // Version must be at least 2 and minVersion at most 2. For example, v
                            // "1" is rejected, and v "3" with mv "3" is rejected too; a missing
                            // value reads as 0.
                            if (version < 2) {
                                CommonUtils.logError("AndroidMdnsUtil",
                                        "Other DeviceManager version is too low to use this version of DeviceManager",
                                        null);
                            } else {
                                description.security = MdnsTxtParser.parseIntOr(0, (String) txt.get("s"));
                                description.isSet[1] = true;
                                description.flags = MdnsTxtParser.parseIntOr(0, (String) txt.get("f"));
                                description.isSet[2] = true;
                                short minVersion = description.minVersion =
                                        (short) MdnsTxtParser.parseIntOr(0, (String) txt.get("mv"));
                                description.isSet[4] = true;
                                if (minVersion <= 2) {
                                    description.friendlyName = (String) txt.get("sn");
                                    break descriptionParsed;
                                }
                                CommonUtils.logError("AndroidMdnsUtil",
                                        "Other DeviceManager requires higher version, ignoring service", null);
                            }
                        }
                    }
                }
            }
            description = null;
        }
        if (device != null && description != null) {
            // The record is looked up again after parsing; if it has been removed meanwhile,
            // nothing is stored and no listener is told.
            MdnsRecord known = ((MdnsRecordCache) context).get(name);
            if (known == null) {
                CommonUtils.logWarn("JmdnsServiceManager", "Cannot find the record. Service Name: " + name, null);
                return;
            }
            DeviceServices services;
            if (known.state == 3) {
                CommonUtils.logInfo("JmdnsServiceManager", "Device info only or hash unknown, exchange services", null);
                // Passing the device, the callbacks in sharedState, the explorer in service and
                // the store in handler starts a full service exchange over the inet route.
                services = ServiceExchange.exchangeServices(device, (CallbackBundle) this.sharedState, "inet",
                        (DiscoveryExplorer) this.service, (DiscoveryStore) handler);
            } else {
                CommonUtils.logInfo("JmdnsServiceManager", "Services found with known hash", null);
                String knownHash;
                synchronized (known) {
                    knownHash = known.hash;
                }
                services = ServiceExchange.servicesFromHash(device, knownHash, (DiscoveryStore) handler,
                        (CallbackBundle) this.sharedState, (DiscoveryExplorer) this.service, true);
                // When the known hash gives no services, it falls back to a full exchange, the
                // same as for state 3.
                if (services == null) {
                    services = ServiceExchange.exchangeServices(device, (CallbackBundle) this.sharedState, "inet",
                            (DiscoveryExplorer) this.service, (DiscoveryStore) handler);
                }
            }
            if (services != null) {
                synchronized (known) {
                    known.complete = true;
                }
                List serviceList = services.services;
                if (serviceList == null) {
                    CommonUtils.logError("DiscoveryStore", "Invalid input null services, can't sort", null);
                } else {
                    // Sorting before storing lets the list comparison below ignore the order in
                    // which services arrived.
                    Collections.sort(serviceList, DiscoveryStore.SERVICE_ORDER);
                }
                // executor maps uuid to DeviceServices; listeners are told only for a new uuid, a
                // changed device, or a changed service list.
                DeviceServices previous = (DeviceServices) ((HashMap) executor).put(services.device.uuid, services);
                if (previous == null || !previous.device.sameAs(services.device)
                        || !previous.services.equals(services.services)) {
                    ((CallbackBundle) ((CallbackBundle) this.sharedState).target)
                            .onServicesUpdated((DiscoveryExplorer) this.service, services);
                }
            }
            // Set even when no services were found, so the record leaves states 2 and 3 after any
            // parse that succeeds.
            known.state = 1;
            ((DiscoveryExplorer) this.service).getClass();
            return;
        }
        CommonUtils.logError("JmdnsServiceManager", "Failed to populate device or description", null);
    }

    /**
     * Returns a script of the form function("h5adsEvent",{json}); with the function name taken
     * from a flag. putOpt leaves out null fields, and put with a null category removes that key.
     */
    public String buildEventScript() {
        Flag functionFlag = Flags.H5_EVENT_FUNCTION;
        String function = (String) FlagRegistry.instance.flagValues.get(functionFlag);
        JSONObject object = new JSONObject();
        try {
            object.putOpt("objectId", (Long) service);
            object.put("eventCategory", (String) searchTargets);
            object.putOpt("event", (String) this.sharedState);
            object.putOpt("errorCode", (Integer) handler);
            object.putOpt("rewardType", (String) context);
            object.putOpt("rewardAmount", (Integer) executor);
        } catch (JSONException e) {
            AdLog.logError("Could not convert parameters to JSON.");
        }
        String json = object.toString();
        int length = String.valueOf(function).length();
        // The literal parts take 14 and 2 characters. For example, function "f" and json "{}" give
        // capacity 2 + 15 + 2 = 19, the exact length of the result.
        int capacity = String.valueOf(json).length() + (length + 14);
        return Strings.join(new StringBuilder(capacity + 2), function, "(\"h5adsEvent\",", json, ");");
    }

    /**
     * Sizes are in bytes and only AES-128, 192 and 256 key lengths pass; the value is boxed into
     * service for buildHashParameters.
     */
    public void setAesKeySize(int size) throws InvalidAlgorithmParameterException {
        if (size != 16 && size != 24 && size != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    Integer.valueOf(size)));
        }
        service = size;
    }

    /**
     * The first non-null Context wins and later calls change nothing. Its application Context is
     * kept, and the cache connection then starts at once, on the next foreground, or not at all,
     * depending on two flags.
     */
    public void initialize(Context context) {
        if (context == null) {
            return;
        }
        synchronized (sharedState) {
            if ((Context) this.context == null) {
                this.context = context.getApplicationContext();
                Flag connectNow = Flags.CONNECT_CACHE_IMMEDIATELY;
                FlagRegistry registry = FlagRegistry.instance;
                if ((Boolean) registry.flagValues.get(connectNow)) {
                    // connectService locks sharedState again; Java monitors are re-entrant, so
                    // this nested call does not block.
                    connectService();
                } else {
                    Flag connectOnForeground = Flags.CONNECT_CACHE_ON_FOREGROUND;
                    if ((Boolean) registry.flagValues.get(connectOnForeground)) {
                        ForegroundListener listener = new ForegroundListener(this);
                        AdsRuntime.INSTANCE.appState.addForegroundListener(listener);
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns false, and posts a failure task to the UI executor, when an app id is required but
     * missing or the ad unit id is null. Otherwise it starts the load and returns true, and the
     * result reaches the callback through a listener. callback must be a
     * ConnectionFailureListener, or the cast fails.
     */
    public boolean loadAd(AdRequestParcel request, String adUnitId, LoadConfig config, LoadCallback callback) {
        LoaderDependencies dependencies = (LoaderDependencies) this.handler;
        AdEventHub eventHub = (AdEventHub) dependencies.eventHub;
        AdComponentGraph graph = (AdComponentGraph) this.searchTargets;
        Flag startAnalytics = Flags.START_ANALYTICS_ON_LOAD;
        FlagRegistry registry = FlagRegistry.instance;
        if ((Boolean) registry.flagValues.get(startAnalytics)) {
            AnalyticsHub.ensureStarted();
        }
        AdsRuntime runtime = AdsRuntime.INSTANCE;
        DeviceChecks deviceChecks = runtime.deviceChecks;
        Context appContext = (Context) this.sharedState;
        if (DeviceChecks.requiresAppId(appContext) && request.appIdOverride == null) {
            AdLog.logMessage("Failed to load the ad because app ID is missing.");
            graph.getUiExecutor().execute(new LoadFailureTask(this, 1));
            return false;
        }
        if (adUnitId == null) {
            AdLog.logMessage("Ad unit ID should not be null for NativeAdLoader.");
            graph.getUiExecutor().execute(new LoadFailureTask(this, 0));
            return false;
        }
        boolean requestFlag = request.requestFlag;
        AppResources.setRequestFlag(appContext, requestFlag);
        Flag propagateFlag = Flags.PROPAGATE_REQUEST_FLAG;
        if ((Boolean) registry.flagValues.get(propagateFlag) && requestFlag) {
            ((MuteController) graph.muteController.createComponent()).setEnabled(true);
        }
        int requestCount = ((NativeLoadConfig) config).requestCount;
        runtime.clock.getClass();
        Pair[] pairs = new Pair[2];
        // Both timing extras carry the same millisecond value read once here.
        Long now = System.currentTimeMillis();
        pairs[0] = new Pair<>("api-call", now);
        pairs[1] = new Pair<>("dynamite-enter", now);
        Bundle extras = Bundles.of(pairs);
        RequestConfigBuilder configBuilder = (RequestConfigBuilder) this.service;
        configBuilder.request = request;
        configBuilder.extras = extras;
        configBuilder.requestCount = requestCount;
        RequestConfig requestConfig = configBuilder.build();
        LoadTrace trace = LoadTrace.create(appContext, RequestFormats.of(requestConfig), 8, request);
        NativeOptions nativeOptions = requestConfig.nativeOptions;
        if (nativeOptions != null) {
            eventHub.setNativeOptions(nativeOptions);
        }
        AdComponentGraph rootGraph = graph.rootGraph;
        ContextModule contextModule = new ContextModule();
        contextModule.context = appContext;
        contextModule.config = requestConfig;
        ContextModule contextModuleCopy = new ContextModule(contextModule);
        ListenerSetBuilder listenerSetBuilder = new ListenerSetBuilder();
        listenerSetBuilder.add(eventHub, graph.getUiExecutor());
        ListenerSet listenerSet = new ListenerSet(listenerSetBuilder);
        SignalSource signalSource = (SignalSource) dependencies.signalSource;
        EventBus eventBus = eventHub.getEventBus();
        SignalModule signalModule = new SignalModule(signalSource, eventBus, 0);
        EmptyModule emptyModule = new EmptyModule(null, 14);
        TypeModule typeModule = new TypeModule(17);
        TaskRunnable action = new TaskRunnable(null, 21);
        NativeAdGraph adGraph = new NativeAdGraph(rootGraph, emptyModule, signalModule, typeModule, listenerSet,
                contextModuleCopy, action, null, null);
        LoadMetrics metrics;
        // Metrics exist only when the metric flag is on; otherwise null is passed to the callback
        // bundle.
        if ((Boolean) MetricFlags.ENABLED.getValue()) {
            metrics = (LoadMetrics) adGraph.metrics.createComponent();
            metrics.setFormat(8);
            metrics.setRequestAgent(request.requestAgent);
            metrics.setRequestOrigin(request.requestOrigin);
        } else {
            metrics = null;
        }
        ((LoadCounter) graph.loadCounter.createComponent()).increment(1);
        TaskExecutor background = AppExecutors.BACKGROUND;
        Guards.checkNotNull(background);
        ScheduledExecutorService scheduler = (ScheduledExecutorService) graph.scheduler.createComponent();
        AdLoaderTask loaderTask = (AdLoaderTask) adGraph.loaderTask.createComponent();
        TrackedTask task = loaderTask.execute(loaderTask.createRequest());
        TimeoutScope scope = new TimeoutScope();
        scope.active = true;
        scope.executor = background;
        scope.scheduler = scheduler;
        // Replaces executor with the new timeout scope, so later reads of executor in this role
        // see it, not the value given at construction.
        executor = scope;
        ConnectionFailureListener failureListener = (ConnectionFailureListener) callback;
        CallbackBundle callbacks = new CallbackBundle(this, failureListener, metrics, trace, adGraph, 18, false);
        ResultForwarder forwarder = new ResultForwarder(29, scope, callbacks, false);
        // The forwarder runs on the background executor once the loader task completes, handing
        // the result to the callbacks.
        task.addListener(new TaskRunnable(task, forwarder, 0), background);
        return true;
    }

    /**
     * Wraps the synchronous mapper as an asynchronous transform and reuses transformWith, so the
     * mapping runs on the chain's executor.
     */
    public UpnpSingleton mapWith(ResultMapper mapper) {
        return transformWith(new FunctionAdapter(mapper, 14));
    }

    /**
     * The bound is only a minimum of 16 bytes; the value is boxed into searchTargets.
     */
    public void setHmacKeySize(int size) throws InvalidAlgorithmParameterException {
        if (size < 16) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes",
                    Integer.valueOf(size)));
        }
        searchTargets = size;
    }

    /**
     * Returns a new chain instance whose current result is the transformed one; this instance
     * keeps its own result.
     */
    public UpnpSingleton transformWith(AsyncTransform transform) {
        TaskChain chain = (TaskChain) executor;
        TaskExecutor chainExecutor = chain.executor;
        PendingResult current = (PendingResult) this.context;
        return new UpnpSingleton(chain, this.service, (String) searchTargets, (PendingResult) sharedState,
                (List) handler, CommonUtils.transformAsync(current, transform, chainExecutor));
    }

    /**
     * With no proxy in executor, or on a RemoteException, an empty CacheEntry comes back, so
     * callers never get null from these paths. Transaction code 2 is used when the client reports
     * an upgraded service, code 1 otherwise.
     */
    public CacheEntry requestCacheEntry(CacheRequest request) {
        synchronized (sharedState) {
            if ((CacheServiceProxy) executor == null) {
                return new CacheEntry();
            }
            try {
                boolean upgraded = ((CacheServiceClient) handler).isServiceUpgraded();
                BaseProxy proxy = (CacheServiceProxy) executor;
                if (!upgraded) {
                    Parcel data = proxy.obtainData();
                    ParcelHelper.writeParcelable(data, request);
                    Parcel reply = proxy.transact(1, data);
                    CacheEntry entry = (CacheEntry) ParcelHelper.readParcelable(reply, CacheEntry.CREATOR);
                    reply.recycle();
                    return entry;
                }
                Parcel data = proxy.obtainData();
                ParcelHelper.writeParcelable(data, request);
                Parcel reply = proxy.transact(2, data);
                CacheEntry entry = (CacheEntry) ParcelHelper.readParcelable(reply, CacheEntry.CREATOR);
                reply.recycle();
                return entry;
            } catch (RemoteException e) {
                AdLog.logException("Unable to call into cache service.", e);
                return new CacheEntry();
            }
        }
    }

    /**
     * Both ends are inclusive: 12 through 16 bytes pass, and 11 or 17 throw.
     */
    public void setIvSize(int size) throws GeneralSecurityException {
        if (size < 12 || size > 16) {
            throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; IV size must be between 12 and 16 bytes",
                    Integer.valueOf(size)));
        }
        sharedState = size;
    }

    /**
     * Only a lower bound of 10 is checked here; buildHashParameters checks the upper bound once
     * the hash type is known.
     */
    public void setTagSize(int size) throws GeneralSecurityException {
        if (size < 10) {
            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes",
                    Integer.valueOf(size)));
        }
        handler = size;
    }

    /**
     * Keeps the component for getResult. A finished result gets the component's listener and is
     * returned as already complete; a failure stores the error on the component's state and
     * retries through the AdLoader.
     */
    public PendingResult resolveTask(LoadOutcome outcome, LoadTask task) {
        AdComponent component = outcome.component;
        this.context = component;
        if (outcome.result != null) {
            if (outcome.component.getListener() != null) {
                outcome.result.listenerHolder.set(outcome.component.getListener());
            }
            return CommonUtils.immediateResult(outcome.result);
        }
        outcome.component.getState().lastError = outcome.error;
        return ((AdLoader) this.service).load(task, null, outcome.component);
    }

    /**
     * Errors.fail is called when the AES size, HMAC size, IV size, tag size or hash type is unset,
     * or when the hash type is not one of the five; if it returns, null is returned.
     */
    public CtrHmacParams buildHashParameters() throws GeneralSecurityException {
        if (service == null) {
            Errors.fail("AES key size is not set");
            return null;
        }
        if (searchTargets == null) {
            Errors.fail("HMAC key size is not set");
            return null;
        }
        if (sharedState == null) {
            Errors.fail("iv size is not set");
            return null;
        }
        if (handler == null) {
            Errors.fail("tag size is not set");
            return null;
        }
        if (context == null) {
            Errors.fail("hash type is not set");
            return null;
        }
        int tagSize = ((Integer) handler).intValue();

        // The tag cannot be longer than the hash output: 20, 28, 32, 48 and 64 bytes for SHA1
        // through SHA512. For example, a 32-byte tag with SHA1 throws.
        if (context == HashAlgorithm.SHA1) {
            if (tagSize > 20) {
                throw new GeneralSecurityException(
                        String.format(
                                "Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", handler));
            }
        } else if (context == HashAlgorithm.SHA224) {
            if (tagSize > 28) {
                throw new GeneralSecurityException(
                        String.format(
                                "Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", handler));
            }
        } else if (context == HashAlgorithm.SHA256) {
            if (tagSize > 32) {
                throw new GeneralSecurityException(
                        String.format(
                                "Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", handler));
            }
        } else if (context == HashAlgorithm.SHA384) {
            if (tagSize > 48) {
                throw new GeneralSecurityException(
                        String.format(
                                "Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", handler));
            }
        } else if (context == HashAlgorithm.SHA512) {
            if (tagSize > 64) {
                throw new GeneralSecurityException(
                        String.format(
                                "Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", handler));
            }
        } else {
            Errors.fail("unknown hash type; must be SHA1, SHA224, SHA256, SHA384 or SHA512");
            return null;
        }
        return new CtrHmacParams(
                (Integer) service,
                (Integer) searchTargets,
                (Integer) sharedState,
                (Integer) handler,
                (OutputVariant) executor,
                (HashAlgorithm) context);
    }

    @Override
    public void onAdClicked() {
        // Clicks are forwarded only after onViewDetached has set the shared flag.
        if (((AtomicBoolean) executor).get()) {
            ((AdClickListener) service).onAdClicked();
        }
    }

    @Override
    public void onAdImpression() {
        // The impression is recorded, and the event is sent under the dispatcher's lock, only once
        // the shared flag is set.
        if (((AtomicBoolean) executor).get()) {
            ((ImpressionRecorder) searchTargets).record();
            BaseDispatcher dispatcher = (ImpressionDispatcher) this.sharedState;
            synchronized (dispatcher) {
                dispatcher.dispatch(ListenerEvents.ON_IMPRESSION);
            }
        }
    }

    @Override
    public Object getResult() {
        // Read under this instance's lock, the same one createTask holds while storing the
        // component.
        AdComponent context;
        synchronized (this) {
            context = (AdComponent) this.context;
        }
        return context;
    }

    /**
     * T is inferred as an unchecked type at the call site, so checked exceptions compile without a
     * throws clause. The cast is erased, and the method always throws.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
