/*
 * One adapter for three callback interfaces, where target means something different at each entry
 * point: the request for accept, the payload for notifyListener, and a MeasurementService for
 * logEvent. kind matters only in notifyListener, where it picks which listener method is called
 * and how target is cast.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.ads.zzau;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;

public final class TypedCallbackAdapter implements RemoteCall, ListenerNotifier, MeasurementEventLogger {
    public final int kind;
    public final Object target;

    public TypedCallbackAdapter() {
        kind = 2;
        target = ImmutableList.of(2, 1, 5);
    }

    /** Sends the held request to the blockstore service and reports the result to the task source. */
    @Override
    public void accept(Object client, Object resultSource) {
        try {
            RemoteServiceClient serviceClient = (BlockstoreServiceClient) client;
            TaskCompletionSource taskSource = (TaskCompletionSource) resultSource;
            BlockstoreResultCallback callback = new BlockstoreResultCallback(1, taskSource);
            BlockstoreServiceProxy service = (BlockstoreServiceProxy) serviceClient.getService();
            BlockstoreRequest request = (BlockstoreRequest) this.target;
            service.getClass();
            // The parcel carries, in order, the interface token, the callback binder, the value 1
            // marking that a request follows, and the request itself. This order must match what
            // the remote side reads.
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService");
            int marker = ParcelHelper.initMarker;
            parcel.writeStrongBinder(callback);
            parcel.writeInt(1);
            request.writeToParcel(parcel, 0);
            service.transact(12, parcel);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through rethrowUnchecked with its original
            // type.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void notifyListener(Object listener) {
        // Kind 0 passes target as a state update, kind 1 passes the held item's value, and any
        // other kind passes target to an AdEventObserver.
        switch (kind) {
            case 0:
                ((StateListener) listener).onStateChanged((StateUpdate) target);
                return;
            case 1:
                {
                    StateListener stateListener = (StateListener) listener;
                    int code = EventCodes.defaultCode;
                    stateListener.onItemChanged(((ItemHolder) target).value);
                    return;
                }
            default:
                ((AdEventObserver) listener).onAdEvent((zzau) target);
                return;
        }
    }

    @Override
    public void logEvent(String appId, Bundle params, String eventName) {
        // TextUtils.isEmpty is true for null or length 0. Such an event is dropped with a warning,
        // and even the warning is skipped when the runtime is null.
        boolean empty = TextUtils.isEmpty(appId);
        MeasurementService service = (MeasurementService) this.target;
        if (empty) {
            MeasurementRuntime runtime = service.runtime;
            if (runtime != null) {
                MeasurementLog log = runtime.logger;
                MeasurementRuntime.ensureInitialized(log);
                log.warning.report(eventName, "AppId not known when logging event");
            }
            return;
        }
        // An event with a known app id is posted to the service's scheduler, so logging happens
        // later, not within this call.
        service.getScheduler().post(new MeasurementTask(this, appId, eventName, params, 23));
    }

    /**
     * The owner argument is not stored.
     */
    public TypedCallbackAdapter(Object owner, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public TypedCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
