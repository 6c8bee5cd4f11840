/*
 * Packs many unrelated one-argument callbacks into one Function1. The constructor fixes kind and
 * receiver, and invoke switches on kind, casts receiver and the argument to the types that branch
 * expects, and runs that branch's body. The branches cover self-safe collection and map rendering,
 * JSON tree encoding, toolbar cast-button updates on three fragments, edit-command debug text,
 * mirroring notifications, back-stack pops, recomposer shutdown, snapshot bookkeeping and read
 * recording. The branches share no state beyond the two final fields. A non-null receiver of the
 * wrong type for its kind fails with ClassCastException only when invoke runs, not at
 * construction.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.DeleteAllCommand;
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand;
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.FinishComposingTextCommand;
import androidx.compose.ui.text.input.SetComposingRegionCommand;
import androidx.compose.ui.text.input.SetComposingTextCommand;
import androidx.compose.ui.text.input.SetSelectionCommand;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fentalin.app.NotificationService;
import com.fentalin.app.ui.home.HomeActivity;
import com.fentalin.app.ui.utils.FentaLinToolBar;
import com.fentalin.lg.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;

import okhttp3.internal.cache.DiskLruCache;

import okio.ForwardingFileSystem;
import okio.Path;

// Combines several lambda bodies; kind selects which one runs.
public final class ActionLambda implements Function1 {
    /**
     * Selects the branch in invoke: values 0 through 27 have their own case, and any other value
     * falls into the default branch, which records reads.
     */
    public final int kind;
    /**
     * The captured object that each branch casts to its own type; it is set once in a constructor
     * and never reassigned.
     */
    public final Object receiver;

    /**
     * The switch has only a default arm, so every variant stores elem and variant unchanged.
     */
    public ActionLambda(Object elem, int variant) {
        switch (variant) {
            default: kind = variant; receiver = elem; return;
        }
    }

    /**
     * The extra argument is not stored; only obj and variant are kept, as in the two-argument
     * constructor.
     */
    public ActionLambda(Object obj, Object extra, int variant) {
        kind = variant;
        receiver = obj;
    }

    @Override
    public final Object invoke(Object arg0) {
        switch (kind) {
            case 0:
            {
                AbstractCollection col = (AbstractCollection) receiver;
                // A collection that contains itself prints as (this Collection) instead of
                // recursing into its own toString.
                return arg0 == col ? "(this Collection)" : String.valueOf(arg0);
            }
            case 1:
            {
                JsonTreeEncoder thiz = (JsonTreeEncoder) receiver;
                JsonElement it = (JsonElement) arg0;

                // The getClass calls here and in later branches act as null checks: a null
                // argument throws NullPointerException before any state changes.
                it.getClass();
                // Stores the element under the last entry of tagStack, the most recently pushed
                // tag; CollectionsKt.last throws NoSuchElementException if the stack is empty.
                thiz.putElement((String) CollectionsKt.last(thiz.tagStack), it);
                return Unit.INSTANCE;
            }
            case 2:
            {
                AbstractMap thiz = (AbstractMap) receiver;
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) arg0;

                entry.getClass();
                StringBuilder local = new StringBuilder();
                Object key = entry.getKey();
                // Renders one entry as key=value, e.g. key a with value 1 gives a=1; either side
                // that is the map itself prints as (this Map), so a self-containing map does not
                // recurse.
                StringBuilder keyPart = local.append(key == thiz ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return keyPart.append(value != thiz ? String.valueOf(value) : "(this Map)").toString();
            }
            case 3:
            {
                HandlerPair handlers = (HandlerPair) receiver;
                ChannelContext cha = (ChannelContext) arg0;

                // Both handlers are switched on before the binding is built around the channel
                // context, so the returned binding starts with them active.
                handlers.inbound.setActive(true);
                handlers.outbound.setEnabled(true);
                return new HandlerBinding(cha, handlers);
            }
            case 4:
            {
                ScreenMirroringFragment thiz = (ScreenMirroringFragment) receiver;
                KRendererDevice c = (KRendererDevice) arg0;

                // A null binding goes to throwUninitialized, and the throw null after it is
                // reached only if that call returns. Otherwise the cast button shows selected when
                // a device is passed and unselected when the argument is null.
                FragmentScreenMirroringBinding v = thiz.binding;
                if (v == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((FentaLinToolBar) v.topToolbar).setSelectCastButton(c != null);
                return Unit.INSTANCE;
            }
            case 5:
            {
                MutableState thiz = (MutableState) receiver;
                String committedState = (String) arg0;
                // The committed text must be non-null; setValue then publishes it to the Compose
                // state, so readers of that state see the new text.
                committedState.getClass();
                thiz.setValue(committedState);
                return Unit.INSTANCE;
            }
            case 6:
            {
                ResourceTask helper = (ResourceTask) receiver;
                Throwable cause = (Throwable) arg0;

                // A non-null cause completes the completion with a FailedResult, and a null cause
                // leaves it untouched; the close step below runs in both cases.
                if (cause != null)
                    helper.completion.complete(new FailedResult(cause));
                // Only close the resource if it was ever created.
                if (helper.resource.value != LazyMarkers.UNINITIALIZED)
                    ((CloseableResource) helper.resource.getValue()).close();
                return Unit.INSTANCE;
            }
            case 7:
            {
                ScrollNode thiz = (ScrollNode) receiver;
                float f = (Float) arg0;

                ScrollStateHolder v = (ScrollStateHolder) thiz.scrollState;
                FloatState v2 = v.offset;
                // Adds the delta to the current offset with no clamping here, e.g. offset 100 and
                // delta -30 give 70.
                v2.update(v2.current.floatValue() + f);
                return Unit.INSTANCE;
            }
            case 8:
            {
                DiagnosticFragment fragment = (DiagnosticFragment) receiver;
                KRendererDevice dev = (KRendererDevice) arg0;

                // Same binding check and cast-button rule as the mirroring screen, applied to this
                // fragment's toolbar.
                DiagnosticBinding bi = fragment.binding;
                if (bi == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((FentaLinToolBar) bi.toolBar).setSelectCastButton(dev != null);
                return Unit.INSTANCE;
            }
            case 9: {
                DiskLruCache helper = (DiskLruCache) receiver;
                IOException cause = (IOException) arg0;

                // OkHttp keeps DiskLruCache.hasJournalErrors private: no public API sets it.
                return Unit.INSTANCE;
            }
            case 10:
            {
                EditCommand proc = (EditCommand) receiver;
                EditCommand it = (EditCommand) arg0;

                // The entry that is the same reference as the receiver gets a " > " marker and
                // every other entry gets three spaces, so listed lines stay aligned.
                String prefix = it == proc ? " > " : "   ";
                String description;
                if (it instanceof CommitTextCommand) {
                    CommitTextCommand command = (CommitTextCommand) it;
                    // Only the text length is printed, never the text itself, e.g. text hello
                    // yields CommitTextCommand(text.length=5, newCursorPosition= followed by the
                    // cursor value.
                    StringBuilder builder = new StringBuilder("CommitTextCommand(text.length=");
                    builder.append(command.getText().length());
                    builder.append(", newCursorPosition=");
                    description = StringBuilderUtils.appendWithSuffix(builder, command.getNewCursorPosition(), ')');
                } else if (it instanceof SetComposingTextCommand) {
                    SetComposingTextCommand command = (SetComposingTextCommand) it;
                    StringBuilder builder = new StringBuilder("SetComposingTextCommand(text.length=");
                    builder.append(command.getText().length());
                    builder.append(", newCursorPosition=");
                    description = StringBuilderUtils.appendWithSuffix(builder, command.getNewCursorPosition(), ')');
                } else if (it instanceof SetComposingRegionCommand) {
                    description = ((SetComposingRegionCommand) it).toString();
                } else if (it instanceof DeleteSurroundingTextCommand) {
                    description = ((DeleteSurroundingTextCommand) it).toString();
                } else if (it instanceof DeleteSurroundingTextInCodePointsCommand) {
                    description = ((DeleteSurroundingTextInCodePointsCommand) it).toString();
                } else if (it instanceof SetSelectionCommand) {
                    description = ((SetSelectionCommand) it).toString();
                } else if (it instanceof FinishComposingTextCommand) {
                    description = "FinishComposingTextCommand()";
                } else if (it instanceof DeleteAllCommand) {
                    description = "DeleteAllCommand()";
                } else {
                    // Unrecognized command types fall back to their Kotlin simple name, which is
                    // null for anonymous classes, hence the placeholder.
                    String simpleName = Reflection.getOrCreateKotlinClass(it.getClass()).getSimpleName();
                    description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                }
                return prefix.concat(description);
            }
            case 11:
            {
                DrawPath receiver = (DrawPath) this.receiver;
                DrawingScope node = (DrawingScope) arg0;

                node.getClass();
                DrawingScope.drawPathDefault(node, receiver, 0, 0, 0f, null, 126);

                return Unit.INSTANCE;
            }
            case 12:
            {
                IntrinsicsProvider intrinsicsProvider = (IntrinsicsProvider) receiver;
                LayoutKey key = (LayoutKey) arg0;

                ParagraphStyleSpec paragraphStyle = key.paragraphStyle;
                int shrinkOnOverflow = key.shrinkOnOverflow;
                int overflow = key.overflow;
                Object ellipsize = key.ellipsize;
                // Rebuilds the key with its first component set to null and every other field
                // kept, so the resolved value does not depend on that first component of the
                // incoming key.
                return intrinsicsProvider.resolve(new LayoutKey(null, paragraphStyle, shrinkOnOverflow, overflow, ellipsize)).getValue();
            }
            case 13:
            {
                ForwardingFileSystem safeScheme = (ForwardingFileSystem) receiver;
                Path safePath = (Path) arg0;

                safePath.getClass();
                // Each listed path goes through onPathResult, tagged with the operation name
                // listRecursively.
                return safeScheme.onPathResult(safePath, "listRecursively");
            }
            case 14: {
                HelpMenuFragment fragment = (HelpMenuFragment) receiver;
                KRendererDevice dev = (KRendererDevice) arg0;

                // Same binding check and cast-button rule as the other toolbar branches, for the
                // help menu.
                HelpMenuFragmentBinding bi = fragment.binding;
                if (bi == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                bi.topToolbar.setSelectCastButton(dev != null);
                return Unit.INSTANCE;
            }
            case 15:
            {
                IndexedLookup columnScope = (IndexedLookup) receiver;
                Integer value = (Integer) arg0;

                // Maps the integer argument through the receiver's lookup and returns whatever
                // that gives.
                return columnScope.lookup(value);
            }
            case 16:
            {
                ResultHolder thiz = (ResultHolder) receiver;
                Throwable it = (Throwable) arg0;
                // The throwable is not inspected: completion of any kind, failed or not, clears
                // the result to null.
                thiz.setResult(null);
                return Unit.INSTANCE;
            }
            case 17: {
                NotificationService service = (NotificationService) receiver;
                PlayerState event = (PlayerState) arg0;
                event.getClass();
                HomeFragment mainScreen = service.mainScreen;
                // Only the playing and stopped states produce a notification; any other state just
                // logs and returns.
                Log.d(service.tag, "handleMirroringStateChange status is" + event);
                if (event == PlayerState.MIRRORING_TO_TV_PLAYING) {
                    // The current device must be non-null here. Its friendly name is kept in
                    // deviceName so a later stopped notification can name the same device.
                    Object device = DeviceState.currentDevice();
                    device.getClass();
                    String name = ((KRendererDevice) device).friendlyName;
                    name.getClass();
                    service.deviceName = name;
                    SharedPreferences preferences = AppPreferences.preferences;
                    preferences.getClass();
                    // When the INAPPPURCHASE preference is false or absent, this posts the go-pro
                    // notification aimed at the purchase screen and schedules a DeferredAction on
                    // the main looper 30000 ms (30 s) later. Otherwise the start notification
                    // names the device.
                    if (!preferences.getBoolean("INAPPPURCHASE", false)) {
                        String title = service.getString(R.string.go_pro_start_title);
                        String description = service.getString(R.string.go_pro_start_description);
                        PurchaseFragment purchaseFragment = service.purchaseFragment;
                        if (purchaseFragment == null) {
                            Checks.throwUninitialized("purchaseFragment");
                            throw null;
                        }
                        service.showNotification(purchaseFragment, title, description);
                        new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(service, 22), 30000L);
                    } else {
                        String title = service.getString(R.string.start_mirroring_title);
                        String description = service.getString(R.string.start_mirroring_description);
                        // String.format fills the description's format specifier with deviceName,
                        // the single argument passed.
                        service.showNotification(mainScreen, title, String.format(description, Arrays.copyOf(new Object[]{service.deviceName}, 1)));
                    }
                }
                if (event == PlayerState.MIRRORING_TO_TV_STOPPED) {
                    // An expired trial sends the purchase-screen notification in place of the
                    // normal stop notification.
                    if (HomeActivity.trialExpired) {
                        String title = service.getString(R.string.expired_title);
                        String description = service.getString(R.string.expired_description);
                        PurchaseFragment purchaseFragment = service.purchaseFragment;
                        if (purchaseFragment == null) {
                            Checks.throwUninitialized("purchaseFragment");
                            throw null;
                        }
                        service.showNotification(purchaseFragment, title, description);
                    } else {
                        String title = service.getString(R.string.stop_mirroring_title);
                        String description = service.getString(R.string.stop_mirroring_description);
                        service.showNotification(mainScreen, title, String.format(description, Arrays.copyOf(new Object[]{service.deviceName}, 1)));
                    }
                }
                return Unit.INSTANCE;
            }
            case 18:
            {
                ListSource handler = (ListSource) receiver;
                ListTarget writer = (ListTarget) arg0;

                writer.getClass();
                // Copies the source's list reference into the target, so both hold the same list
                // object afterwards.
                List list = (List) handler.items;
                list.getClass();
                writer.items = list;

                return Unit.INSTANCE;
            }
            case 19: {
                SerialDescriptor describableName = (SerialDescriptor) this.receiver;
                int i = (Integer) arg0;
                // Describes element i as its name, a colon and its descriptor's serial name, e.g.
                // an element named id whose descriptor's serial name is S gives id: S.
                return describableName.getElementName(i) + ": " + describableName.getElementDescriptor(i).getSerialName();
            }
            case 20: {
                Fragment holder = (Fragment) this.receiver;
                Integer i = (Integer) arg0;

                // The integer argument is unused. With no activity nothing happens; otherwise only
                // a top back-stack entry named PurchaseFragment is popped, and any other screen on
                // top is left alone.
                FragmentActivity ocf = holder.getActivity();
                if (ocf != null) {
                    FragmentManager fm = ocf.getSupportFragmentManager();
                    fm.getClass();
                    int count = fm.getBackStackEntryCount();
                    // A count of 3 gives last index 2, the top entry; an empty back stack skips
                    // the check entirely.
                    if (count > 0) {
                        int last = count - 1;
                        FragmentManager.BackStackEntry top = fm.getBackStackEntryAt(last);
                        top.getClass();
                        if ("PurchaseFragment".equals(top.getName())) {
                            Log.d("PurchaseFragment", "pop fragment");
                            fm.popBackStack();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Forwards the argument unchanged to the emitter and returns Unit.
            case 21:
                ((Emitter) this.receiver).emit(arg0);
                return Unit.INSTANCE;
            case 22:
                {
                    RecomposeDriver handlers = (RecomposeDriver) receiver;
                    Throwable cause = (Throwable) arg0;

                    // Wraps the completion cause, which may be null, in one CancellationException
                    // that serves both to cancel the runner and as the stored close cause.
                    CancellationException cancellationException = ExceptionsKt.CancellationException("Recomposer effect job completed", cause);
                    Job unregisterHooks;
                    // The runner-job check and the state moves happen together under stateLock, so
                    // other code holding that lock never sees them half done.
                    synchronized (handlers.stateLock) {
                        unregisterHooks = handlers.runnerJob;
                        // If a runner job is still alive, the state becomes ShuttingDown, the
                        // runner is cancelled, pending work is dropped, and the final step is left
                        // to the CompletionAction registered on the runner's completion. Otherwise
                        // the close cause is stored and the state moves straight to ShutDown.
                        if (unregisterHooks != null) {
                            MutableStateFlow state = handlers.stateFlow;
                            state.getClass();
                            state.setValue(Recomposer.State.ShuttingDown);
                            unregisterHooks.cancel(cancellationException);
                            handlers.pendingWork = null;
                            unregisterHooks.invokeOnCompletion(new CompletionAction(handlers, cause, 7));
                        }
                        else {
                            handlers.closeCause = cancellationException;

                            Recomposer.State shutDown = Recomposer.State.ShutDown;
                            MutableStateFlow state = handlers.stateFlow;
                            state.getClass();
                            state.setValue(shutDown);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    ValueFilter c = ((FilterHolder) this.receiver).filter;
                    // With no filter every value is accepted and TRUE is returned; otherwise the
                    // filter's verdict is boxed and returned.
                    return c != null ? Boolean.valueOf(c.accepts(arg0)) : Boolean.TRUE;
                }
            case 24:
                {
                    CompositionLocalDefaults defaults = (CompositionLocalDefaults) receiver;
                    // The argument is only null-checked; the result comes from the defaults
                    // provider alone.
                    arg0.getClass();
                    return defaults.invoke();
                }
            case 25:
                {
                    SnapshotSubscriptionManager thiz = (SnapshotSubscriptionManager) receiver;

                    SnapshotSubscription curSubscription = thiz.subscription;
                    // Records one read object for the single managed subscription. The first
                    // object is held in workingSoleWatchedObject, and the next call moves both
                    // objects into a MutableScatterSet.
                    curSubscription.getClass();
                    if (!Checks.areEqual(thiz.subscription, curSubscription))
                        Preconditions.throwIllegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                    MutableScatterSet set = thiz.workingWatchSet;
                    Object work = thiz.workingSoleWatchedObject;
                    if (set == null) {
                        // At most one watched object so far
                        if (work == null) {
                            // The first object is stored alone, so no set is allocated for the
                            // common single-read case.
                            thiz.workingSoleWatchedObject = arg0;
                        }
                        else {
                            int i = SetDefaults.initialSize;
                            // On the second object, both objects move into a new set and the sole
                            // slot is cleared, keeping the rule that at most one of the two fields
                            // is non-null.
                            MutableScatterSet goodSize = new MutableScatterSet();
                            goodSize.add(work);
                            goodSize.add(arg0);
                            thiz.workingWatchSet = goodSize;
                            thiz.workingSoleWatchedObject = null;
                        }
                    }
                    else {
                        // Several watched objects are tracked in the set
                        if (work != null) {
                            Preconditions.throwIllegalState("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                        }
                        // The set ignores duplicates, so an object read repeatedly is stored once.
                        set.add(arg0);
                    }
                    return Unit.INSTANCE;
                }
            // Returns true when the item's key equals the receiver according to Checks.areEqual.
            case 26: return Checks.areEqual(((KeyedItem) arg0).key, receiver);
            case 27:
            {
                // Runs the wrapped snapshot factory on the given id set, then records the new
                // snapshot's id in the global open set under its lock before returning the
                // snapshot.
                Snapshot res = (Snapshot) ((Function1) this.receiver).invoke((SnapshotIdSet) arg0);
                synchronized (SnapshotGlobals.lock) {
                    SnapshotGlobals.openSnapshots = SnapshotGlobals.openSnapshots.set(res.getId());
                }
                return res;
            }
            default:
                {
                    ObserverRegistry handlers = (ObserverRegistry) receiver;

                    // Records a read of arg0 against the current scope under the registry lock.
                    // The scope must be non-null, and its reads map is created on first use and
                    // registered in scopeToValues so later reads in the same scope reuse it.
                    synchronized (handlers.lock) {
                        ObservedScope scope = (ObservedScope) handlers.currentMap;
                        scope.getClass();
                        Object resultType = scope.currentScope;
                        resultType.getClass();
                        int nameNo = scope.currentToken;
                        MutableObjectIntMap names = scope.currentScopeReads;
                        if (names == null) {
                            names = new MutableObjectIntMap();
                            scope.currentScopeReads = names;
                            scope.scopeToValues.put(resultType, names);
                        }
                        // Passes the scope's current token along with the value, scope and reads
                        // map, so the read is recorded with that token.
                        scope.recordRead(arg0, nameNo, resultType, names);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
