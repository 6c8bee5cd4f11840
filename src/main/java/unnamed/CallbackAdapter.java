/*
 * Serves several unrelated callback roles on one target object, chosen by constructor and kind.
 * Built around a CodedWriter, it becomes the writer's back-reference for nested message writing.
 * As a RemoteCall it sends a Blockstore request over Binder. As a ListenerNotifier it hands a
 * status or update event to a cast listener, and getWrapped returns the target cast to
 * MessageValue.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.cast.zzxo;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CallbackAdapter implements ValueSource, RemoteCall, ListenerNotifier {
    public final int kind;
    public final Object target;

    public CallbackAdapter(CodedWriter writer) {
        this.kind = 7;
        Charset charset = StandardCharsets.UTF_8;
        this.target = writer;
        // Links the writer back to this adapter; writeMessage later passes this adapter to
        // schema.writeTo, so nested fields go through the same writer.
        writer.wrapper = this;
    }

    public CallbackAdapter(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj2;
    }

    public CallbackAdapter(EventSource eventSource, UpdateEvent updateEvent, EventOptions eventOptions) {
        this.kind = 3;
        // Kind 3 sends notifyListener down its default branch, so the stored updateEvent is
        // delivered through onUpdate.
        this.target = updateEvent;
    }

    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // Writes the message as a length-delimited field: tag, size, then the body
    public void writeMessage(int i, Object obj, ProtoSchema schema) throws IOException {
        // The cast throws ClassCastException unless the target is a CodedWriter.
        CodedWriter writer = (CodedWriter) this.target;
        ProtoMessage message = (ProtoMessage) obj;
        writer.writeTag(i, 2);
        // serializedSize must equal the bytes writeTo emits for the same schema, or the length
        // prefix would misframe every field that follows.
        writer.writeUInt32(message.serializedSize(schema));
        schema.writeTo(message, this);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            BlockstoreServiceClient client = (BlockstoreServiceClient) obj;
            TaskCompletionSource taskSource = (TaskCompletionSource) obj2;
            BlockstoreResultCallback callback = new BlockstoreResultCallback(0, taskSource);
            BlockstoreServiceProxy proxy = (BlockstoreServiceProxy) client.getService();
            BlockstoreRequest request = (BlockstoreRequest) this.target;
            Parcel parcel = Parcel.obtain();
            // The interface token goes first so the service side can check which interface the
            // parcel is meant for.
            parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService");
            int ignored = ParcelHelper.initMarker;
            parcel.writeStrongBinder(callback);
            // The 1 before the request marks a non-null parcelable following it, in the usual AIDL
            // layout.
            parcel.writeInt(1);
            request.writeToParcel(parcel, 0);
            // Transaction code 10 selects the service method; the reply arrives later through
            // callback, which holds taskSource.
            proxy.transact(10, parcel);
        } catch (Throwable throwable) {
            // Checked exceptions from the Binder call are rethrown unchanged even though accept
            // declares none.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void notifyListener(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            // Kind 2 treats the target as a StatusEvent; every other kind casts it to UpdateEvent.
            case 2:
                ((CastEventListener) obj).onStatus((StatusEvent) obj2);
                return;
            default:
                ((CastEventListener) obj).onUpdate((UpdateEvent) obj2);
                return;
        }
    }

    @Override
    public Object getWrapped() {
        return (MessageValue) this.target;
    }

    // Rethrows any throwable without wrapping it, checked or not
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so the compiler allows the throw; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
