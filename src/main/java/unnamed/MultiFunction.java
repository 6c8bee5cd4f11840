/*
 * Implements several callback interfaces in one class and selects behavior by kind. provide()
 * loads the flag set a value belongs to and then reads it, narrowing some Long values to int.
 * invoke() picks which listener method to call. apply() serializes a message to an exact-size byte
 * array. then() and the FutureCallback methods ignore kind. The static fields are shared instances
 * for kinds 1, 7, 10, 11, 14 and 22.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Function;
import com.google.common.util.concurrent.FutureCallback;

import java.io.IOException;
import java.util.List;

public final class MultiFunction implements Provider2, Function, ListenerInvoker, FutureCallback, Continuation {
    public static final MultiFunction kindOne = new MultiFunction(1);
    public static final MultiFunction kindSeven = new MultiFunction(7);
    public static final MultiFunction kindTen = new MultiFunction(10);
    public static final MultiFunction kindEleven = new MultiFunction(11);
    public static final MultiFunction kindFourteen = new MultiFunction(14);
    public static final MultiFunction kindTwentyTwo = new MultiFunction(22);
    /**
     * Selects the branch in provide() and invoke(). apply(), then(), onSuccess() and onFailure()
     * ignore it.
     */
    public final int kind;

    public MultiFunction(int i) {
        this.kind = i;
    }

    @Override // unnamed.Provider2
    public Object provide() {
        int i = this.kind;
        List flagEntries = FlagRegistry.ENTRIES;
        switch (i) {
            case 0:
                SdkFlagsLoader.INSTANCE.get();
                return (int) ((Long) SdkFlags.KIND_0_SETTING.value()).longValue();
            case 2:
                SdkFlagsLoader.INSTANCE.get();
                Long l = (Long) SdkFlags.KIND_2_SETTING.value();
                // getClass() makes a null flag value throw NullPointerException here instead of in
                // the caller.
                l.getClass();
                return l;
            case 3:
                ExtraSdkFlagsLoader.INSTANCE.get();
                Boolean bool = (Boolean) ExtraSdkFlags.KIND_3_SETTING.value();
                bool.getClass();
                return bool;
            case 4:
                SdkFlagsLoader.INSTANCE.get();
                return (String) SdkFlags.KIND_4_SETTING.value();
            case 5:
                ExtraSdkFlagsLoader.INSTANCE.get();
                Long l2 = (Long) ExtraSdkFlags.KIND_5_SETTING.value();
                l2.getClass();
                return l2;
            case 6:
                ExtraSdkFlagsLoader.INSTANCE.get();
                return (int) ((Long) ExtraSdkFlags.KIND_6_SETTING.value()).longValue();
            case 8:
                ExtraSdkFlagsLoader.INSTANCE.get();
                Double d = (Double) ExtraSdkFlags.KIND_8_SETTING.value();
                d.getClass();
                return d;
            case 9:
                SdkFlagsLoader.INSTANCE.get();
                return (int) ((Long) SdkFlags.KIND_9_SETTING.value()).longValue();
            case 13:
                SdkFlagsLoader.INSTANCE.get();
                Long l3 = (Long) SdkFlags.KIND_13_SETTING.value();
                l3.getClass();
                return l3;
            case 15:
                SdkFlagsLoader.INSTANCE.get();
                return (String) SdkFlags.KIND_15_SETTING.value();
            case 16:
                SdkFlagsLoader.INSTANCE.get();
                return (int) ((Long) SdkFlags.KIND_16_SETTING.value()).longValue();
            case 17:
                SdkFlagsLoader.INSTANCE.get();
                return (String) SdkFlags.KIND_17_SETTING.value();
            case 18:
                SdkFlagsLoader.INSTANCE.get();
                return (String) SdkFlags.KIND_18_SETTING.value();
            case 19:
                SdkFlagsLoader.INSTANCE.get();
                return (String) SdkFlags.KIND_19_SETTING.value();
            case 20:
                SdkFlagsLoader.INSTANCE.get();
                return (String) SdkFlags.KIND_20_SETTING.value();
            case 21:
                SdkFlagsLoader.INSTANCE.get();
                return (String) SdkFlags.KIND_21_SETTING.value();
            case 23:
                SdkFlagsLoader.INSTANCE.get();
                return (int) ((Long) SdkFlags.KIND_23_SETTING.value()).longValue();
            case 24:
                SdkFlagsLoader.INSTANCE.get();
                return (int) ((Long) SdkFlags.KIND_24_SETTING.value()).longValue();
            case 25:
                SdkFlagsLoader.INSTANCE.get();
                return (int) ((Long) SdkFlags.KIND_25_SETTING.value()).longValue();
            case 26:
                SdkFlagsLoader.INSTANCE.get();
                return (int) ((Long) SdkFlags.KIND_26_SETTING.value()).longValue();
            case 27:
                SdkFlagsLoader.INSTANCE.get();
                Boolean bool2 = (Boolean) SdkFlags.KIND_27_SETTING.value();
                bool2.getClass();
                return bool2;
            default:
                SdkFlagsLoader.INSTANCE.get();
                return (int) ((Long) SdkFlags.DEFAULT_KIND_SETTING.value()).longValue();
        }
    }

    @Override // unnamed.ListenerInvoker
    public void invoke(Object obj) {
        int i = this.kind;
        switch (i) {
            case 1:
                ((ChangeListener) obj).onChanged();
                return;
            case 10:
                ((CompletionListener) obj).onComplete();
                return;
            case 11:
                ((AdCallback) obj).onAdEvent();
                return;
            default:
                ((EventHandler) obj).handle();
                return;
        }
    }

    @Override // Function
    public Object apply(Object obj) {
        SerializableMessage message = (SerializableMessage) obj;
        message.getClass();
        try {
            int size = message.getSerializedSize();
            byte[] bytes = new byte[size];
            ArrayEncoder encoder = new ArrayEncoder(bytes, size);
            GeneratedMessage generated = (GeneratedMessage) message;
            ProtoSchema schema = SchemaRegistry.INSTANCE.schemaFor(generated.getClass());
            // Reuses the encoder's existing adapter when present, otherwise wraps the encoder in a
            // new one.
            CallbackAdapter callbackAdapter = (CallbackAdapter) encoder.wrapper;
            if (callbackAdapter == null) {
                callbackAdapter = new CallbackAdapter(encoder);
            }
            schema.writeTo(generated, callbackAdapter);
            // size minus position is the unwritten remainder. Size 10 with position 8 leaves 2,
            // which throws IllegalStateException.
            if (size - encoder.position == 0) {
                return bytes;
            }
            throw new IllegalStateException("Did not write as much data as expected.");
        } catch (IOException e) {
            String name = message.getClass().getName();
            StringBuilder sb = new StringBuilder(name.length() + 72);
            sb.append("Serializing ");
            sb.append(name);
            sb.append(" to a byte array threw an IOException (should never happen).");
            ErrorReporter.report(sb.toString(), e);
            return null;
        }
    }

    @Override // Continuation
    public Object then(Task task) {
        boolean successful = task.isSuccessful();
        return new Boolean(successful);
    }

    @Override // FutureCallback
    public void onSuccess(Object obj) {
        // Both FutureCallback methods only log; the result value and the failure cause are
        // discarded.
        Executors.log("Notification of cache hit successful.");
    }

    @Override // FutureCallback
    public void onFailure(Throwable th) {
        Executors.log("Notification of cache hit failed.");
    }
}
