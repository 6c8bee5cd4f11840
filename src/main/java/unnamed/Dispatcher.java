/*
 * Lets one class play many small callback roles. The int kind chosen at construction decides which
 * interface methods make sense and what concrete type the single payload field holds. Each method
 * casts payload to the type it needs. Constructors either seed payload by kind (a
 * ConsentType-keyed EnumMap by default, an unset AtomicBoolean for kind 25, nothing for kind 19)
 * or take it from the caller. onEvent, handleResult, handleError and toString branch on kind
 * themselves, while the other methods rely on the caller having built the instance with the
 * matching payload, and a mismatch fails at the cast.
 */
package unnamed;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzfpq;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class Dispatcher implements RemoteCall, ResultHandler, Pausable, ListenerEvent, OnFailureListener, BytesReader, ResultDelivery, Cancellable, SessionSource, Initializer, FileSerializer, HttpResponseHandler, BytesSource, Tokenizer, SessionTaskFactory, TaskFutureSource, OnCompleteListener, RequestSource, ViewportSource {
    // Selects which of the implemented behaviours this instance performs.
    public final int kind;
    /**
     * Untyped slot whose type depends on kind: for example a ConsentType-to-ConsentSource EnumMap
     * for kind 0, a ListenableFuture for kind 5, an EngineManager for kind 3. After construction,
     * only resolveSession reassigns it.
     */
    public Object payload;

    /**
     * Kind 19 leaves payload null, kind 25 gets an AtomicBoolean set to false, and every other
     * kind starts with an empty EnumMap keyed by ConsentType, which setStatusFromCode, putState
     * and toString then fill and read.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                return;
            case 25:
                payload = new AtomicBoolean(false);
                return;
            default:
                payload = new EnumMap<>(ConsentType.class);
                return;
        }
    }

    private void ignoreError(Throwable error) {
    }
    private void ignoreFailure(Throwable error) {
    }
    /**
     * Builds a kind-26 instance whose payload is CodeEncoder's encoding of the IntCodec form of i.
     * fromBytes does the same for raw bytes.
     */
    public static Dispatcher fromInt(int i) {
        return new Dispatcher(CodeEncoder.encode(IntCodec.encode(i)), 26);
    }
    public static Dispatcher fromBytes(byte[] b) {
        return new Dispatcher(CodeEncoder.encode(b), 26);
    }
    /**
     * Payload must be a FlagSnapshot. When the persistFlags flag value is true, a PageLoadTask
     * carrying a PersistRequest tagged persistFlags is attached to the persist future on the
     * shared executor. Otherwise the future goes to NumberParser.logPending under the same tag. A
     * null flag value throws when it is unboxed.
     */
    public void schedulePersistFlags() {
        ListenableFuture future = ((FlagSnapshot)this.payload).persist();
        String tag = "persistFlags";
        Object enabled = FlagRegistry.instance.flagValues.get(FlagKeys.persistFlags);
        if( ((Boolean)enabled).booleanValue() ) {
            PersistRequest persistRequest = new PersistRequest(tag, 3);
            Executor executor = ThreadPools.executor;
            future.addListener(new PageLoadTask(future, persistRequest, 0), executor);
            return;
        }
        NumberParser.logPending(future, tag);
    }
    /**
     * Locks this instance, the same monitor snapshot() uses, so a reader sees the installed handle
     * and not a half-finished update. A non-null holder is taken as is; otherwise the handle comes
     * from factory.create on the session's key followed by get(). The handle's state is then
     * prepared, and the future returned by start on that prepared future is the result.
     */
    public synchronized ListenableFuture resolveSession(ClientSession streamRequest, SessionFactory storageSelect, SessionHandle holder) {
        if( holder != null ) {
            this.payload = holder;
        }else {
            SessionKey sessionKey = (SessionKey)streamRequest.key;
            this.payload = (SessionHandle)storageSelect.create(sessionKey).get();
        }

        SessionState sessionState = ((SessionHandle)this.payload).state();
        ListenableFuture prepared = sessionState.prepare();
        return sessionState.start(prepared);
    }
    /**
     * RemoteCall entry: obj is the connected client and obj2 the TaskCompletionSource, which is
     * wrapped together with the ApiRequest payload into an ApiResultCallback. The callback binder
     * is written into a fresh parcel and sent as transaction 3 on the client's service proxy. Any
     * throwable, including RemoteException, leaves unchecked through sneakyThrow.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            ApiRequest request = (ApiRequest)this.payload;
            TaskCompletionSource response = (TaskCompletionSource)obj2;
            BaseGmsClient client = (BaseGmsClient)obj;
            ApiResultCallback callback = new ApiResultCallback(request, response, 2);
            RemoteProxyBase serviceProxy = (RemoteProxyBase)client.getService();
            Parcel parcel = serviceProxy.obtainParcel();
            ParcelHelper.writeBinder(parcel, callback);
            serviceProxy.transact(3, parcel);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Kind 3 releases the engine held by the EngineManager payload. Kind 11 forwards the
     * EventPayload payload to the listener. Any other kind treats obj as a ResultItem and calls
     * finish on it.
     */
    @Override
    public void onEvent(Object obj) {
        int kind = this.kind;
        if( kind != 3 ) {
            if (kind == 11) {
                ((Listener2)obj).dispatchEvent((EventPayload)this.payload);
                return;
            }else {
                ResultItem resultItem = (ResultItem)obj;
                int code = AdConstants.code;
                AdOptions options = (AdOptions)this.payload;
                boolean enabled = options.enabled;
                resultItem.finish();
                return;
            }
        }else {
            EngineReference reference = (EngineReference)obj;
            AdLog.log("Releasing engine reference.");
            ((EngineManager)this.payload).engine.release();
            return;
        }
    }

    /**
     * Ignores the token and resets the ResettableTimer payload.
     */
    @Override
    public void cancel(CancelToken token) {
        ((ResettableTimer)this.payload).reset();
    }
    /**
     * Object must be a byte array and is written unchanged. read below is its counterpart and
     * returns the whole stream as bytes.
     */
    @Override
    public void write(Object object, FileOutputStream fileOutputStream) throws IOException {
        fileOutputStream.write((byte[])object);
    }
    /**
     * Builds a creation event carrying the timestamp and the nativeObjectNotCreated marker and
     * sends it through dispatchEvent, so payload must be the RemoteProxyBase transport.
     */
    public void reportCreationFailure(long timestamp) {
        UpnpSingleton event = new UpnpSingleton("creation");
        event.service = timestamp;
        event.sharedState = "nativeObjectNotCreated";
        dispatchEvent(event);
    }

    /**
     * Kind 5 drops its future from TaskRegistry.tasks, kind 8 turns the String result into loaded
     * items, and kind 9 tells the controller's delegate it is ready. Every other kind treats
     * payload as a Pending and settles it.
     */
    @Override
    public void handleResult(Object result) {
        int kind = this.kind;
        switch( kind ) {
            case 5 :
                TaskRegistry.tasks.remove((ListenableFuture)this.payload);
                return;
            case 8 :
                LoaderState loaderState = (LoaderState)this.payload;
                RequestConfig config = loaderState.requestConfig;
                String response = (String)result;
                ArrayList results = loaderState.loader.load(loaderState.params, config, false, "", response, config.slotId, null, null);
                // Mode is 2 when the SDK settings report enabled for this context and 1 otherwise.
                int mode = !SdkContext.instance.settings.isEnabled(loaderState.context) ? 1 : 2;
                loaderState.listener.onLoaded(mode, results);
                return;
            case 9 :
                ((Controller)this.payload).delegate.onReady();
                return;
        }
        // The Pending's own monitor is held so that the loading, done and completion updates
        // happen together.
        Pending pending = (Pending)this.payload;
        synchronized (pending) {
            pending.loading.set(false);
            // A non-null result stops the helper, marks the work done and delivers the result.
            if( result != null ) {
                pending.helper.stop();
                pending.done.set(true);
                pending.deliver(result);
            }
            // A null result completes as failed. A non-null result completes only when no fallback
            // is set, so with a fallback present the result is delivered but complete is not
            // called here.
            if( result == null || pending.fallback == null ) {
                pending.complete(result == null);
            }
        }
    }

    /**
     * Maps the code to a source: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives
     * INITIALIZATION, and any other value gives UNSET. The source is stored for type in the
     * EnumMap payload, replacing any earlier entry.
     */
    public void setStatusFromCode(ConsentType type, int i) {
        ConsentSource source = i != -30 ?
                i != -20 ?
                i != -10 ?
                    i != 0 ?
                        i != 30 ?
                            ConsentSource.UNSET :
                            ConsentSource.INITIALIZATION :
                        ConsentSource.API :
                    ConsentSource.MANIFEST :
                ConsentSource.API :
                ConsentSource.TCF;
        ((EnumMap)this.payload).put(type, source);
    }
    public void putState(ConsentType type, ConsentSource source) {
        ((EnumMap)this.payload).put(type, source);
    }

    /**
     * Passes a null holder, so every call obtains its handle from the factory.
     */
    @Override
    public ListenableFuture createTask(ClientSession session, SessionFactory factory) {
        return resolveSession(session, factory, null);
    }
    /**
     * Kind 5 removes its future from the registry just as handleResult does, and kinds 8 and 9
     * ignore the error. Other kinds clear loading on the Pending payload under its monitor and
     * complete it as failed.
     */
    @Override
    public void handleError(Throwable th) {
        switch (this.kind) {
            case 5:
                TaskRegistry.tasks.remove((ListenableFuture)this.payload);
                return;
            case 8:
            case 9:
                return;
        }
        Pending pending = (Pending)this.payload;
        synchronized (pending) {
            pending.loading.set(false);
            if (th instanceof zzfpq) {
                if (((zzfpq)th).a == 0) {
                    throw null;
                }
            }
            pending.complete(true);
        }
    }
    /**
     * The event goes out as one h5ads event script in binder transaction 1 on the payload transport.
     */
    public void dispatchEvent(UpnpSingleton event) {
        String json = event.buildEventScript();
        AdLog.logInfo("Dispatching AFMA event on publisher webview: ".concat(json));
        RemoteProxyBase transport = (RemoteProxyBase)this.payload;
        Parcel parcel = transport.obtainParcel();
        parcel.writeString(json);
        transport.transact(1, parcel);
    }


    @Override
    public void initialize(boolean bl, Context context, InitConfig config) {
    }

    // Handles the response of the deferred deep link request.
    @Override
    public void onResponse(int code, Throwable error, byte[] body) {
        DeepLinkHandler deepLinkHandler = (DeepLinkHandler)payload;
        // Collapses the HTTP status: 200 and 204 become 200, 304 stays 304, and anything else
        // becomes 0, which jumps to the failure warning. For example, code 500 gives 0.
        int handledCode = code != 200 && code != 204 ? code == 304 ? 304 : 0 : 200;
        if (handledCode != 0) {
            // A transport error is logged as a failure even when the status was accepted.
            if (error == null) {
                AppState appState = deepLinkHandler.appState;
                MeasurementLogger logger = deepLinkHandler.log;
                DeepLinkHandler.requireInitialized(appState);
                // The fetched flag is set before the body is looked at, so empty or malformed
                // responses still count as fetched.
                appState.deepLinkFetched.set(true);
                if (body != null && body.length != 0) {
                    String response = new String(body);
                    try {
                        JSONObject json = new JSONObject(response);
                        // The empty default means a missing deeplink key is treated as an empty
                        // link, not as a parse error.
                        String deepLink = json.optString("deeplink", "");
                        if (TextUtils.isEmpty(deepLink)) {
                            DeepLinkHandler.requireLogger(logger);
                            logger.verbose.log("Deferred Deep Link is empty.");
                            return;
                        }
                        String gclid = json.optString("gclid", "");
                        String gbraid = json.optString("gbraid", "");
                        String adSource = json.optString("gad_source", "");
                        // A missing timestamp defaults to 0.0.
                        double timestamp = json.optDouble("timestamp", 0.0);
                        Bundle bundle = new Bundle();
                        DeepLinkComponent component = deepLinkHandler.component;
                        DeepLinkHandler.requireInitialized(component);
                        DeepLinkHandler owner = (DeepLinkHandler) component.owner;
                        Context context = owner.context;
                        if (!TextUtils.isEmpty(deepLink)) {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(deepLink));
                            // The link is kept only if some installed activity resolves its VIEW
                            // intent. Otherwise control falls through to the validation warning,
                            // which logs gclid, gbraid and the link.
                            List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
                            if (activities != null && !activities.isEmpty()) {
                                // gbraid and gad_source are added only when non-empty, while gclid
                                // is always put, possibly empty. _cis is fixed to ddp before the
                                // event is logged with auto and _cmp.
                                if (!TextUtils.isEmpty(gbraid)) {
                                    bundle.putString("gbraid", gbraid);
                                }
                                if (!TextUtils.isEmpty(adSource)) {
                                    bundle.putString("gad_source", adSource);
                                }
                                bundle.putString("gclid", gclid);
                                bundle.putString("_cis", "ddp");
                                deepLinkHandler.eventLogger.logEvent("auto", bundle, "_cmp");
                                if (!TextUtils.isEmpty(deepLink)) {
                                    try {
                                        // Link and timestamp are committed synchronously to a
                                        // private prefs file. The timestamp double is stored as
                                        // its raw long bits, so readers must convert it back with
                                        // Double.longBitsToDouble. A failed commit returns without
                                        // broadcasting.
                                        SharedPreferences sharedPreferences = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("deeplink", deepLink);
                                        editor.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                                        if (!editor.commit()) {
                                            return;
                                        }
                                    } catch (RuntimeException e3) {
                                        MeasurementLogger persistLogger = ((DeepLinkHandler) component.owner).log;
                                        DeepLinkHandler.requireLogger(persistLogger);
                                        persistLogger.error.logValue(e3, "Failed to persist Deferred Deep Link. exception");
                                        return;
                                    }
                                    // The broadcast announces the stored link. API level 34 and
                                    // above sends it with BroadcastOptions prepared by
                                    // BroadcastHelper; older levels use plain sendBroadcast.
                                    Intent broadcast = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                                    Context broadcastContext = owner.context;
                                    if (Build.VERSION.SDK_INT < 34) {
                                        broadcastContext.sendBroadcast(broadcast);
                                        return;
                                    } else {
                                        BroadcastHelper.send(broadcastContext, broadcast, BroadcastHelper.prepare(BroadcastOptions.makeBasic()).toBundle());
                                        return;
                                    }
                                }
                                return;
                            }
                        }
                        DeepLinkHandler.requireLogger(logger);
                        logger.warn.logDetails("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
                        return;
                    } catch (JSONException e4) {
                        DeepLinkHandler.requireLogger(logger);
                        logger.error.logValue(e4, "Failed to parse the Deferred Deep Link response. exception");
                        return;
                    }
                }
                DeepLinkHandler.requireLogger(logger);
                logger.verbose.log("Deferred Deep Link response empty.");
                return;
            }
            MeasurementLogger failureLogger = deepLinkHandler.log;
            DeepLinkHandler.requireLogger(failureLogger);
            failureLogger.warn.logValues(code, "Network Request for Deferred Deep Link failed. response, exception", error);
            return;
        }
        // Reached only for statuses other than 200, 204 and 304, and logs the same message as the
        // transport-error case.
        MeasurementLogger failureLogger = deepLinkHandler.log;
        DeepLinkHandler.requireLogger(failureLogger);
        failureLogger.warn.logValues(code, "Network Request for Deferred Deep Link failed. response, exception", error);
    }

    /**
     * Each call returns a new SearchIterator over sequence that uses the Matcher2 payload.
     */
    @Override
    public Iterator search(SplitterRef splitter, CharSequence sequence) {
        return new SearchIterator(sequence, (Matcher2) this.payload, 0);
    }
    /**
     * Counts down the latch payload on every completion, success or failure, so a waiter wakes
     * either way.
     */
    @Override
    public void onComplete(Task task) {
        CountDownLatch countDownLatch = ((CountDownLatch)this.payload);
        countDownLatch.countDown();
    }
    /**
     * An ApiException keeps its own status code and message, and any other exception gets the
     * generic unknown-error Status. The status becomes the result of the StatusPendingResult
     * payload.
     */
    @Override
    public void onFailure(Exception exc) {
        Status status = new Status(8, "unknown error", null);
        if (exc instanceof ApiException) {
            ApiException apiException = (ApiException) exc;
            status = new Status(apiException.getStatusCode(), apiException.getMessage(), null);
        }
        BasePendingResult result = (StatusPendingResult)this.payload;
        result.setResult(status);
    }
    /**
     * Acts only while paused. A timer whose saved remaining time is positive and whose future was
     * cancelled by pause is rescheduled for that remaining time. The -1 stored for a timer that
     * had no live future is skipped. For example, pausing with 1500 ms left reschedules it 1500 ms
     * from now.
     */
    @Override
    public void resume() {
        PausableTimer timer = ((AdTimerHolder)this.payload).timer;
        synchronized (timer) {
            if (!timer.paused) {
                return;
            }
            if (timer.firstRemaining > 0) {
                Future future = timer.firstFuture;
                if (future != null && future.isCancelled()) {
                    timer.scheduleFirst(timer.firstRemaining);
                }
            }
            if (timer.secondRemaining > 0) {
               Future future2 = timer.secondFuture;
                if (future2 != null && future2.isCancelled()) {
                    timer.scheduleSecond(timer.secondRemaining);
                }
            }
            timer.paused = false;
        }
    }
    /**
     * Forwards the wrapped handle to the RemoteCallback payload. A RemoteException is logged with
     * an empty message and not rethrown.
     */
    @Override
    public void deliver(ResultWrapper wrapper) {
        try {
            RemoteCallback callback = ((RemoteCallback)this.payload);
            callback.onResult(wrapper.handle);
        } catch(RemoteException remoteException) {
            AdLog.logError("", remoteException);
        }
    }
    /**
     * Reads the whole stream as bytes. An IOException is wrapped in StorageException so the
     * failure reaches callers without a checked throws clause.
     */
    @Override
    public Object read(FileInputStream fileInputStream) {
        try {
            return StreamUtils.readBytes(fileInputStream);
        } catch(IOException iOException) {
            throw new StorageException("Cannot read bytes.", iOException);
        }
    }
    /**
     * Cancels each live timer future without interrupting it and saves the time left until its
     * deadline against SystemClock.elapsedRealtime. For example, deadline 10000 at now 8500 stores
     * 1500. A missing or already cancelled future stores -1 so that resume will not restart it. A
     * second pause returns early and keeps the first saved values.
     */
    @Override
    public void pause() {
        PausableTimer timer = ((AdTimerHolder)this.payload).timer;
        synchronized (timer) {
            if (timer.paused) {
                return;
            }
            Future future = timer.firstFuture;
            if (future != null && !future.isCancelled()) {
                timer.firstFuture.cancel(false);
                timer.firstRemaining = timer.firstDeadline - SystemClock.elapsedRealtime();
            }else {
                timer.firstRemaining = -1L;
            }
            Future future2 = timer.secondFuture;
            if (future2 != null && !future2.isCancelled()) {
                timer.secondFuture.cancel(false);
                timer.secondRemaining = timer.secondDeadline - SystemClock.elapsedRealtime();
            }else {
                timer.secondRemaining = -1L;
            }
            timer.paused = true;
        }
    }
    /**
     * For kind 0 the string is 1 followed by one code per ConsentType in declaration order, with
     * missing entries written as UNSET's code. For example, with two types and only the first set
     * to API, it is 1, then API's code, then UNSET's code. Other kinds use Object's default.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                StringBuilder builder = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.payload).get(type);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    builder.append(source.code);
                }
                return builder.toString();
            }
            default: {
                return super.toString();
            }
        }
    }
    public Dispatcher(Object object, Object object2, int i) {
        this.kind = i;
        this.payload = object2;
    }

    /**
     * The caller supplies the payload that matches kind i, and no kind-based setup happens.
     */
    public Dispatcher(Object object, int i) {
        this.kind = i;
        this.payload = object;
    }
    @Override
    public TaskResult getTaskFuture() {
        return ((TaskManager)this.payload).getTask();
    }
    @Override
    public RequestConfig getRequest() {

        return (RequestConfig)this.payload;
    }
    @Override
    public Object getBytes() {
        return (byte[])this.payload;
    }
    /**
     * Locks the same monitor as resolveSession, so the handle it installed is visible here.
     */
    @Override
    public Object snapshot() {
        synchronized (this) {
            return (SessionHandle)this.payload;
        }
    }
    /**
     * Kind 3 constructor. A null manager is rejected here, before onEvent could try to release its
     * engine.
     */
    public Dispatcher(EngineManager engineManager) {
        this.kind = 3;
        Objects.requireNonNull(engineManager);
        this.payload = engineManager;
    }
    @Override
    public Object asViewport() {

        return (Viewport)this.payload;
    }

    /**
     * Kind 5: handleResult and handleError remove this future from the static TaskRegistry.tasks.
     * The registry argument is only checked for null.
     */
    public Dispatcher(TaskRegistry registry, ListenableFuture future) {
        this.kind = 5;
        this.payload = future;
        Objects.requireNonNull(registry);
    }
    /**
     * Kind 0 constructor. It copies the given entries into a new EnumMap, so later
     * setStatusFromCode or putState calls leave the caller's map untouched.
     */
    public Dispatcher(EnumMap enumMap) {
        this.kind = 0;
        EnumMap enumMap1 = new EnumMap(ConsentType.class);
        this.payload = enumMap1;
        enumMap1.putAll(enumMap);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
