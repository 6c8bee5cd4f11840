/*
 * Holds one role object in `target`, chosen by an integer `kind`, and each interface or public
 * method casts `target` to the type its role needs. Calling a method whose role does not match the
 * constructor's target throws ClassCastException. The kind-only constructor's default branch
 * builds a discovery store: a map from device id to ServiceEntry, seeded with the local device and
 * purged on a timer. The synchronized store methods (putService, getEntry, removeService and the
 * getters) all share this instance's lock. Other roles include two Thrift request processors,
 * image-loader and transcoder factories, RecyclerView animation callbacks, Compose canvas
 * transforms and Android callback bridges.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.autofill.AutofillManager;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import coil.memory.MemoryCache;
import coil.memory.WeakMemoryCache;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.fentalin.app.ui.onboarding.OnBoardingActivity;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

import javax.crypto.NoSuchPaddingException;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * The interfaces are all satisfied by one class, and `kind` decides which of them is meaningful
 * for a given instance. A method from the wrong role fails on the cast of `target`, not on
 * dispatch.
 */
public class TaggedHolder2 implements BitmapCacheTarget, ResourceTranscoder, ModelLoaderFactory, ThumbnailProvider, AssetUriLoader.AssetFetcherFactory, ProtocolProcessor, CipherSupplier, IndexListener, FlingListener, ReceiveOfferingsCallback, OnCompleteListener, MenuBuilder.Callback {
    /**
     * computeServicesHash sorts with this comparator before hashing, so the same services given in
     * a different order produce the same hash.
     */
    public static final TaggedComparator SERVICE_COMPARATOR = new TaggedComparator(11);
    /**
     * The only column queryThumbnail returns. It is the file path column of the MediaStore
     * thumbnails table.
     */
    public static final String[] PROJECTION = {"_data"};
    /**
     * Fixed at construction. It picks the kind-only constructor's branch, routes process (10 goes
     * to processReply) and changes toString (18).
     */
    public final int kind;
    /**
     * Not final, and cast per call. createNetworkMonitor resets it to null when callback
     * registration throws.
     */
    public Object target;

    /**
     * Kinds 3, 24 and 28 get their own target objects. Every other value builds the discovery
     * store and schedules its purge, so passing an unexpected kind here starts a background task.
     */
    public TaggedHolder2(int kind) {
        this.kind = kind;
        if (kind == 3) {
            // The tracker is handed this holder before `target` is assigned, so it must not read
            // `target` during its own construction.
            StateTracker stateTracker = new StateTracker(this);
            this.target = stateTracker;
        } else if (kind == 24) {
            // Uses structural equality, so writing FALSE over FALSE is not recorded as a state
            // change and triggers no recomposition.
            this.target = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        } else if (kind == 28) {
            SnapshotStore snapshotStore = new SnapshotStore();
            this.target = snapshotStore;
        } else {
            // Initial capacity 300 lets a few hundred device entries be added before the map
            // rehashes.
            HashMap serviceEntryMap = new HashMap(300);
            // The local device entry starts with no service request. putService later adds
            // services to it under the same key.
            ServiceEntry serviceEntry = new ServiceEntry(null, StringUtils2.getLocalDevice());
            // Keyed by the local device id so that getServices and the local-id shortcuts in the
            // lookups always find this entry.
            serviceEntryMap.put(StringUtils2.getLocalDeviceId(), serviceEntry);
            this.target = serviceEntryMap;
            // Purges stale discovery entries every twelve hours
            PurgeTask purgeTask = new PurgeTask(this, 7);
            // 43,200,000 ms is 12 × 60 × 60 × 1000, which is twelve hours. The same figure is
            // passed to the runnable and used below as both the initial delay and the period.
            TimedRunnable timedRunnable = new TimedRunnable(43200000L, "WHISPERLINK_MAIN_THREAD_TASK_TIME_TO_RUN_", "DiscoveryStore_purge", purgeTask, 43200000L);
            // With a fixed delay, the next run is timed from the end of the previous one, so runs
            // never overlap and a slow purge pushes later ones back. The first purge happens one
            // full period after construction, not immediately.
            ThreadPools.executor.scheduleWithFixedDelay(timedRunnable, 43200000L, 43200000L, TimeUnit.MILLISECONDS);
        }
    }

    // Dispatches a device manager call read from the input and writes its reply to the output
    private boolean processReply(TProtocol protocolProcessor, TProtocol output) throws IOException, TException {
        // Only reached for kind 10, whose target must be a DeviceManagerService. Method calls that
        // need no service state read the local device from StringUtils2 instead.
        final DeviceManagerService deviceManagerService = (DeviceManagerService) this.target;
        // The message header gives the method name and sequence id. Every reply echoes the
        // sequence id so the caller can match it to its request.
        final TMessage readSetHeader = protocolProcessor.readMessageBegin();
        final int seqId = readSetHeader.seqid;
        try {
            // Each branch reads the whole argument struct and the message end before writing
            // anything. The input stream must be fully consumed for the next message to parse.
            if (readSetHeader.name.equals("getFullDeviceInfo")) {
                protocolProcessor.readStructBegin();
                while (true) {
                    // Field type 0 is Thrift's STOP marker, which ends the struct. Any argument
                    // this call receives is skipped, because the reply depends only on the local
                    // device.
                    final byte type = protocolProcessor.readFieldBegin().type;
                    if (type == 0) {
                        protocolProcessor.readStructEnd();
                        protocolProcessor.readMessageEnd();
                        final Device deviceInfo = StringUtils2.getLocalDevice();
                        // Message type 2 is a Thrift reply. The struct body holds the result
                        // field.
                        output.writeMessageBegin(new TMessage("getFullDeviceInfo", (byte) 2, seqId));
                        output.writeStructBegin(new TStruct());
                        // When no local device is known, the result field is left out. The caller
                        // then gets a reply struct with only the stop marker.
                        if (deviceInfo != null) {
                            output.writeFieldBegin(MethodFields.DEVICE_INFO_RESULT);
                            deviceInfo.write(output);
                            output.writeFieldEnd();
                        }
                        output.writeFieldStop();
                        output.writeStructEnd();
                        output.writeMessageEnd();
                        output.getTransport().flush();
                        return true;
                    }
                    // Skipping by declared type lets unknown or extra fields pass without breaking
                    // the parse.
                    TProtocolUtil.skip(protocolProcessor, type);
                    protocolProcessor.readFieldEnd();
                }
            }
            if (readSetHeader.name.equals("registerUserListener")) {
                protocolProcessor.readStructBegin();
                while (true) {
                    final TField field = protocolProcessor.readFieldBegin();
                    final byte type2 = field.type;
                    if (type2 == 0) {
                        break;
                    }
                    // Field 1 must be a struct (type 12) and field 2 a bool (type 2). A field with
                    // the right id but the wrong type is skipped rather than raising an error.
                    final short id = field.id;
                    if (id != 1) {
                        if (id != 2) {
                            TProtocolUtil.skip(protocolProcessor, type2);
                        } else if (type2 == 2) {
                            protocolProcessor.readBool();
                        } else {
                            TProtocolUtil.skip(protocolProcessor, type2);
                        }
                    } else if (type2 == 12) {
                        new DataExporter().read(protocolProcessor);
                    } else {
                        TProtocolUtil.skip(protocolProcessor, type2);
                    }
                    protocolProcessor.readFieldEnd();
                }
                protocolProcessor.readStructEnd();
                protocolProcessor.readMessageEnd();
                // The reply carries no result field, only an empty struct, which acknowledges the
                // call.
                output.writeMessageBegin(new TMessage("registerUserListener", (byte) 2, seqId));
                output.writeStructBegin(new TStruct());
                output.writeFieldStop();
                output.writeStructEnd();
                output.writeMessageEnd();
                output.getTransport().flush();
                return true;
            }
            if (readSetHeader.name.equals("deregisterUserListener")) {
                protocolProcessor.readStructBegin();
                while (true) {
                    final TField field2 = protocolProcessor.readFieldBegin();
                    final byte type3 = field2.type;
                    if (type3 == 0) {
                        break;
                    }
                    // Only field 1 as a struct is read. Every other field is skipped by its type.
                    if (field2.id != 1) {
                        TProtocolUtil.skip(protocolProcessor, type3);
                    } else if (type3 == 12) {
                        new DataExporter().read(protocolProcessor);
                    } else {
                        TProtocolUtil.skip(protocolProcessor, type3);
                    }
                    protocolProcessor.readFieldEnd();
                }
                protocolProcessor.readStructEnd();
                protocolProcessor.readMessageEnd();
                output.writeMessageBegin(new TMessage("deregisterUserListener", (byte) 2, seqId));
                output.writeStructBegin(new TStruct());
                output.writeFieldStop();
                output.writeStructEnd();
                output.writeMessageEnd();
                output.getTransport().flush();
                return true;
            }
            if (readSetHeader.name.equals("getCurrentUserInfo")) {
                protocolProcessor.readStructBegin();
                while (true) {
                    final TField field3 = protocolProcessor.readFieldBegin();
                    final byte type4 = field3.type;
                    if (type4 == 0) {
                        break;
                    }
                    // Field 1 is read only when it is a bool. The reply is an empty
                    // acknowledgement.
                    if (field3.id != 1) {
                        TProtocolUtil.skip(protocolProcessor, type4);
                    } else if (type4 == 2) {
                        protocolProcessor.readBool();
                    } else {
                        TProtocolUtil.skip(protocolProcessor, type4);
                    }
                    protocolProcessor.readFieldEnd();
                }
                protocolProcessor.readStructEnd();
                protocolProcessor.readMessageEnd();
                output.writeMessageBegin(new TMessage("getCurrentUserInfo", (byte) 2, seqId));
                output.writeStructBegin(new TStruct());
                output.writeFieldStop();
                output.writeStructEnd();
                output.writeMessageEnd();
                output.getTransport().flush();
                return true;
            }
            final boolean equals = readSetHeader.name.equals("getLocalService");
            // Declared outside the branches and shared by several of them. Only one branch runs
            // per message, so each starts from null.
            DeviceServicesRequest deviceServicesRequest = null;
            String sid = null;
            if (equals) {
                protocolProcessor.readStructBegin();
                while (true) {
                    final TField field4 = protocolProcessor.readFieldBegin();
                    final byte type5 = field4.type;
                    if (type5 == 0) {
                        break;
                    }
                    if (field4.id != 1) {
                        TProtocolUtil.skip(protocolProcessor, type5);
                    } else if (type5 == 11) {
                        sid = protocolProcessor.readString();
                    } else {
                        TProtocolUtil.skip(protocolProcessor, type5);
                    }
                    protocolProcessor.readFieldEnd();
                }
                protocolProcessor.readStructEnd();
                protocolProcessor.readMessageEnd();
                // May return null, in which case the reply omits the result field.
                final ConnectionRequest localService = deviceManagerService.getLocalService(sid);
                output.writeMessageBegin(new TMessage("getLocalService", (byte) 2, seqId));
                output.writeStructBegin(new TStruct());
                if (localService != null) {
                    output.writeFieldBegin(MethodFields.LOCAL_SERVICE_RESULT);
                    localService.write(output);
                    output.writeFieldEnd();
                }
                output.writeFieldStop();
                output.writeStructEnd();
                output.writeMessageEnd();
                output.getTransport().flush();
                return true;
            }
            final boolean equals2 = readSetHeader.name.equals("getDeviceServices");
            // The two field descriptors are reused to build the nested result struct in this
            // branch and in getDeviceServicesBySid.
            final TField servicesField = DeviceServicesRequest.SERVICES_FIELD;
            final TField deviceInfoField = DeviceServicesRequest.DEVICE_INFO_FIELD;
            String lookupDevice = null;
            if (equals2) {
                protocolProcessor.readStructBegin();
                while (true) {
                    final byte type6 = protocolProcessor.readFieldBegin().type;
                    if (type6 == 0) {
                        break;
                    }
                    TProtocolUtil.skip(protocolProcessor, type6);
                    protocolProcessor.readFieldEnd();
                }
                protocolProcessor.readStructEnd();
                protocolProcessor.readMessageEnd();
                final Device remoteDeviceInfo = StringUtils2.getLocalDevice();
                // Services come from the platform registrar's device store, not from this
                // instance's map.
                final List allServiceItems = PlatformCoreManager.instance().getRegistrar().deviceStore.getServices();
                output.writeMessageBegin(new TMessage("getDeviceServices", (byte) 2, seqId));
                output.writeStructBegin(new TStruct());
                // The result is a nested struct holding an optional device-info field and a
                // services list. That is why the field end, stop and struct end steps appear
                // twice: inner first, then outer.
                output.writeFieldBegin(MethodFields.DEVICE_SERVICES_RESULT);
                output.writeStructBegin(new TStruct());
                if (remoteDeviceInfo != null) {
                    output.writeFieldBegin(deviceInfoField);
                    remoteDeviceInfo.write(output);
                    output.writeFieldEnd();
                }
                output.writeFieldBegin(servicesField);
                // Element type 12 marks the entries as structs. The count is written before the
                // elements, so it must equal the number written in the loop.
                output.writeListBegin(new TList((byte) 12, allServiceItems.size()));
                for (final ConnectionRequest connectionRequest : (List<ConnectionRequest>) allServiceItems) {
                    connectionRequest.write(output);
                }
                output.writeListEnd();
                output.writeFieldEnd();
                output.writeFieldStop();
                output.writeStructEnd();
                output.writeFieldEnd();
                output.writeFieldStop();
                output.writeStructEnd();
                output.writeMessageEnd();
                output.getTransport().flush();
                return true;
            }
            if (readSetHeader.name.equals("exchangeDeviceServices")) {
                protocolProcessor.readStructBegin();
                while (true) {
                    final TField field5 = protocolProcessor.readFieldBegin();
                    final byte type7 = field5.type;
                    if (type7 == 0) {
                        break;
                    }
                    final short id2 = field5.id;
                    // Field 1 is the request struct and field 2 the lookup string. Either one can
                    // stay null when it is missing or has the wrong type.
                    if (id2 != 1) {
                        if (id2 != 2) {
                            TProtocolUtil.skip(protocolProcessor, type7);
                        } else if (type7 == 11) {
                            lookupDevice = protocolProcessor.readString();
                        } else {
                            TProtocolUtil.skip(protocolProcessor, type7);
                        }
                    } else if (type7 == 12) {
                        (deviceServicesRequest = new DeviceServicesRequest()).read(protocolProcessor);
                    } else {
                        TProtocolUtil.skip(protocolProcessor, type7);
                    }
                    protocolProcessor.readFieldEnd();
                }
                protocolProcessor.readStructEnd();
                protocolProcessor.readMessageEnd();
                // Both values go to the service as read, including nulls. The returned object is
                // written as the mandatory result field.
                final DeviceServicesRequest resolveServices = deviceManagerService.resolveServices(deviceServicesRequest, lookupDevice);
                output.writeMessageBegin(new TMessage("exchangeDeviceServices", (byte) 2, seqId));
                output.writeStructBegin(new TStruct());
                output.writeFieldBegin(MethodFields.EXCHANGE_RESULT);
                resolveServices.write(output);
                output.writeFieldEnd();
                output.writeFieldStop();
                output.writeStructEnd();
                output.writeMessageEnd();
                output.getTransport().flush();
                return true;
            }
            if (readSetHeader.name.equals("getDeviceServicesBySid")) {
                protocolProcessor.readStructBegin();
                while (true) {
                    final TField field6 = protocolProcessor.readFieldBegin();
                    final byte type8 = field6.type;
                    if (type8 == 0) {
                        break;
                    }
                    if (field6.id != 1) {
                        TProtocolUtil.skip(protocolProcessor, type8);
                    } else if (type8 == 11) {
                        sid = protocolProcessor.readString();
                    } else {
                        TProtocolUtil.skip(protocolProcessor, type8);
                    }
                    protocolProcessor.readFieldEnd();
                }
                protocolProcessor.readStructEnd();
                protocolProcessor.readMessageEnd();
                // Holds zero or one service. For example, an unknown sid gives a reply with the
                // local device info and an empty list of size 0.
                final ArrayList list = new ArrayList();
                final ConnectionRequest local2 = deviceManagerService.getLocalService(sid);
                if (local2 != null) {
                    list.add(local2);
                }
                final Device remoteDeviceInfo2 = StringUtils2.getLocalDevice();
                output.writeMessageBegin(new TMessage("getDeviceServicesBySid", (byte) 2, seqId));
                output.writeStructBegin(new TStruct());
                output.writeFieldBegin(MethodFields.SERVICES_BY_SID_RESULT);
                output.writeStructBegin(new TStruct());
                if (remoteDeviceInfo2 != null) {
                    output.writeFieldBegin(deviceInfoField);
                    remoteDeviceInfo2.write(output);
                    output.writeFieldEnd();
                }
                output.writeFieldBegin(servicesField);
                output.writeListBegin(new TList((byte) 12, list.size()));
                final Iterator iterator3 = list.iterator();
                while (iterator3.hasNext()) {
                    ((ConnectionRequest) iterator3.next()).write(output);
                }
                output.writeListEnd();
                output.writeFieldEnd();
                output.writeFieldStop();
                output.writeStructEnd();
                output.writeFieldEnd();
                output.writeFieldStop();
                output.writeStructEnd();
                output.writeMessageEnd();
                output.getTransport().flush();
                return true;
            }
            if (readSetHeader.name.equals("remoteServicesFound")) {
                // The event object reads the whole argument struct itself, so no readStructBegin
                // is needed here. Only readMessageEnd follows.
                final ServiceListEvent serviceListEvent = new ServiceListEvent(0);
                serviceListEvent.read(protocolProcessor);
                protocolProcessor.readMessageEnd();
                // The event fields are cast to Device and ArrayList. Any other runtime type throws
                // ClassCastException before a reply is sent.
                deviceManagerService.onServicesFound((Device) serviceListEvent.device, (ArrayList) serviceListEvent.services, serviceListEvent.sourceId);
                output.writeMessageBegin(new TMessage("remoteServicesFound", (byte) 2, seqId));
                output.writeStructBegin(new TStruct());
                output.writeFieldStop();
                output.writeStructEnd();
                output.writeMessageEnd();
                output.getTransport().flush();
                return true;
            }
            if (readSetHeader.name.equals("remoteServicesLost")) {
                // Same pattern as remoteServicesFound, but built with 1 and handed to
                // onServicesLost.
                final ServiceListEvent serviceListEvent2 = new ServiceListEvent(1);
                serviceListEvent2.read(protocolProcessor);
                protocolProcessor.readMessageEnd();
                deviceManagerService.onServicesLost((Device) serviceListEvent2.device, (ArrayList) serviceListEvent2.services, serviceListEvent2.sourceId);
                output.writeMessageBegin(new TMessage("remoteServicesLost", (byte) 2, seqId));
                output.writeStructBegin(new TStruct());
                output.writeFieldStop();
                output.writeStructEnd();
                output.writeMessageEnd();
                output.getTransport().flush();
                return true;
            }
            if (readSetHeader.name.equals("getDataExporterFor")) {
                protocolProcessor.readStructBegin();
                while (true) {
                    final TField field7 = protocolProcessor.readFieldBegin();
                    final byte type9 = field7.type;
                    if (type9 == 0) {
                        break;
                    }
                    if (field7.id != 1) {
                        TProtocolUtil.skip(protocolProcessor, type9);
                    } else if (type9 == 11) {
                        sid = protocolProcessor.readString();
                    } else {
                        TProtocolUtil.skip(protocolProcessor, type9);
                    }
                    protocolProcessor.readFieldEnd();
                }
                protocolProcessor.readStructEnd();
                protocolProcessor.readMessageEnd();
                // The returned exporter is written without a presence check, as the single result
                // field.
                final DataExporter dataExporter = deviceManagerService.getDataExporter(sid);
                output.writeMessageBegin(new TMessage("getDataExporterFor", (byte) 2, seqId));
                output.writeStructBegin(new TStruct());
                output.writeFieldBegin(MethodFields.DATA_EXPORTER_RESULT);
                dataExporter.write(output);
                output.writeFieldEnd();
                output.writeFieldStop();
                output.writeStructEnd();
                output.writeMessageEnd();
                output.getTransport().flush();
                return true;
            }
            // For an unknown name, the argument struct is skipped (type 12) so the stream stays
            // aligned. An exception message, type 3, is then sent carrying Thrift's UNKNOWN_METHOD
            // code 1.
            TProtocolUtil.skip(protocolProcessor, (byte) 12);
            protocolProcessor.readMessageEnd();
            final TApplicationException e = new TApplicationException(1, "Invalid method name: '" + readSetHeader.name + "'");
            output.writeMessageBegin(new TMessage(readSetHeader.name, (byte) 3, readSetHeader.seqid));
            e.write(output);
            output.writeMessageEnd();
            output.getTransport().flush();
            // Returns true even for an unknown method, because the exchange itself completed.
            return true;
        } catch (TProtocolException ex) {
            protocolProcessor.readMessageEnd();
            final TApplicationException e2 = new TApplicationException(7, ex.getMessage());
            output.writeMessageBegin(new TMessage(readSetHeader.name, (byte) 3, seqId));
            e2.write(output);
            output.writeMessageEnd();
            output.getTransport().flush();
            return false;
        }
    }

    /**
     * Always returns a kind-0 holder whose target starts null. A callback is registered only when
     * the connectivity service exists and registration does not throw.
     */
    public static TaggedHolder2 createNetworkMonitor(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        TaggedHolder2 holder = new TaggedHolder2(0, false);
        if (connectivityManager != null) {
            try {
                // The callback receives the holder and the value 3. The holder is returned whether
                // or not this registration succeeds.
                connectivityManager.registerDefaultNetworkCallback(new NetworkStateCallback(holder, 3));
                return holder;
            } catch (RuntimeException e) {
                // Registration failures such as a RuntimeException from the platform are
                // swallowed. The holder is still returned, with target left null under the class
                // lock.
                synchronized (TaggedHolder2.class) {
                    holder.target = null;
                    return holder;
                }
            }
        }
        return holder;
    }

    /**
     * `str` is used only in the debug log. The list is the input for the hash, serialization and
     * the database row.
     */
    public static void saveServicesHash(String str, List list) {
        // Null or empty lists are refused before any hashing. computeServicesHash would otherwise
        // return the empty-string hash.
        if (list == null || list.isEmpty()) {
            Log2.error("DiscoveryStore", "services is in valid, don't save to database", null);
            return;
        }
        // computeServicesHash sorts `list` in place, so the caller's list is reordered and the
        // serialized row below is in sorted order.
        String computedHash = computeServicesHash(list);
        if (StringUtils2.isNullOrEmpty(computedHash)) {
            Log2.warning("DiscoveryStore", "services are not empty, but snapshot hash is empty", null);
            return;
        }
        Log2.debug("DiscoveryStore", Strings2.format("Adding hash ", computedHash, " for services from device ", str), null);
        ComponentContainer platform = Components.current();
        // -1 means failure and triggers the final warning. A conflict sets -2, so it is not
        // reported as a failure.
        long rowId = -1L;
        // Every `break store` skips the remaining steps with rowId still -1, so each early exit
        // ends in the failure warning after the block.
        store:
        if (platform != null) {
            // Assumes the platform registers a StorageComponent. Only the hash provider itself is
            // null-checked.
            HashServicesProvider hashProvider = ((StorageComponent) platform.getComponent(StorageComponent.class)).storage.hashServices;
            if (hashProvider == null) {
                Log2.debug("DiscoveryStore", "hash service provider doesn't exist", null);
                break store;
            }
            byte[] serialized;
            try {
                serialized = ServiceSerializer.serialize(list);
            } catch (TException e) {
                Log2.warning("AndroidHashServicesProvider", "Failed to serialize services", e);
                break store;
            }
            SQLiteDatabase database = hashProvider.database;
            // The hash is checked again here because this guard covers all of the insert's inputs
            // in one place.
            if (database == null || StringUtils2.isNullOrEmpty(computedHash) || serialized == null) {
                Log2.warning("AndroidHashServicesProvider", "Fail to add one entry, invalid arguments", null);
                break store;
            }
            ContentValues values = new ContentValues();
            values.put("hash", computedHash);
            values.put("services", serialized);
            try {
                // Conflict algorithm 3 is SQLiteDatabase.CONFLICT_FAIL, so a duplicate hash throws
                // SQLiteConstraintException instead of replacing the row.
                rowId = database.insertWithOnConflict("hashservices", null, values, 3);
            } catch (SQLiteFullException e) {
                Log2.warning("AndroidHashServicesProvider", "Database is full, drop all the tables and recreate again", null);
                // On a full database the table is dropped, recreated by the provider's onCreate
                // and the insert retried once. An exception from that retry is not caught here and
                // leaves the method.
                database.execSQL("DROP TABLE IF EXISTS hashservices");
                hashProvider.onCreate(database);
                rowId = database.insertWithOnConflict("hashservices", null, values, 3);
            } catch (SQLiteConstraintException e) {
                Log2.info("AndroidHashServicesProvider", "Insertion conflict hit, ignore. hash=" + computedHash, null);
                // A duplicate hash means this snapshot is already stored, so -2 marks it as
                // handled.
                rowId = -2L;
            } catch (Exception e) {
                Log2.warning("AndroidHashServicesProvider", "Unknown SQLite database exception", e);
            }
        }
        if (rowId == -1L) {
            Log2.warning("DiscoveryStore", "Fail to save hash services pair into database", null);
        }
    }

    /**
     * Returns null for null input and a new list otherwise, keeping input order. Each service is
     * kept only when StringUtils2.isAllowedFor accepts it at the rank computed between `device`
     * and the local device.
     */
    public static ArrayList filterServices(Device device, List serviceRecords) {
        if (serviceRecords == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        int rank = StringUtils2.getRank(device, StringUtils2.getLocalDevice());
        for (ConnectionRequest connectionRequest : (List<ConnectionRequest>) serviceRecords) {
            if (StringUtils2.isAllowedFor(connectionRequest, rank)) {
                arrayList.add(connectionRequest);
            }
        }
        return arrayList;
    }

    /**
     * Sorts the given list in place, then hashes its toString. Equal sets therefore yield equal
     * hashes if ConnectionRequest.toString is stable.
     */
    public static String computeServicesHash(List<ConnectionRequest> services) {
        if (services != null && !services.isEmpty()) {
            Collections.sort(services, SERVICE_COMPARATOR);
            String hash = Hashing.hash(services.toString());
            int length = hash.length();
            // For example, a 40-character digest becomes its first 10 characters, while an
            // 8-character digest is returned unchanged.
            if (length > 10) {
                length = 10; // Limits the length of the hash to 10 characters
                hash = hash.substring(0, length);
            }
            return hash;
        }
        // Null and empty input both return the hash of the empty string, without the 10-character
        // cut applied above.
        return Hashing.hash("");
    }

    /**
     * Handles no accessibility action and always reports it as not performed.
     */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * The target must be a RecyclerView whose item animator is a DefaultItemAnimator. When
     * pre-layout info is missing or the position is unchanged, the item fades in as an add.
     */
    public void animateAppearance(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo itemInfo, RecyclerView.ItemAnimator.ItemHolderInfo itemInfo2) {
        RecyclerView recyclerView = (RecyclerView) target;
        viewHolder.setIsRecyclable(false);
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        boolean started;
        // Example: pre-layout (0,100) and post-layout (0,200) differ in top, so the item is
        // animated as a move from y 100 to 200.
        if (itemInfo != null && (itemInfo.left != itemInfo2.left || itemInfo.top != itemInfo2.top)) {
            started = animator.animateMove(viewHolder, itemInfo.left, itemInfo.top, itemInfo2.left, itemInfo2.top);
        } else {
            started = animator.animateAdd(viewHolder);
        }
        if (started) {
            // Animations are only queued by animateMove and animateAdd. Posting
            // runPendingAnimations to the next frame starts them, and it is posted only when the
            // animator reports it has work.
            recyclerView.postOnAnimation(animator::runPendingAnimations);
        }
    }

    /**
     * `itemInfo` is the pre-layout position and must be non-null. A null post-layout info falls
     * back to the view's current left and top.
     */
    public void animateRemoval(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo itemInfo, RecyclerView.ItemAnimator.ItemHolderInfo itemInfo2) {
        RecyclerView recyclerView = (RecyclerView) target;
        // Unscrapping the holder and adding its view as animating are RecyclerView internals with no public API.
        viewHolder.setIsRecyclable(false);
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        int oldLeft = itemInfo.left;
        int oldTop = itemInfo.top;
        View itemView = viewHolder.itemView;
        int newLeft = itemInfo2 == null ? itemView.getLeft() : itemInfo2.left;
        int newTop = itemInfo2 == null ? itemView.getTop() : itemInfo2.top;
        boolean started;
        // A holder that is still bound to an adapter position and changed place is moved instead
        // of removed. Otherwise it is animated out as a removal.
        if (viewHolder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION && (oldLeft != newLeft || oldTop != newTop)) {
            // The view is laid out at its new position first, so animateMove can offset it back to
            // the old one and animate it into place.
            itemView.layout(newLeft, newTop, itemView.getWidth() + newLeft, itemView.getHeight() + newTop);
            started = animator.animateMove(viewHolder, oldLeft, oldTop, newLeft, newTop);
        } else {
            started = animator.animateRemove(viewHolder);
        }
        if (started) {
            recyclerView.postOnAnimation(animator::runPendingAnimations);
        }
    }

    /**
     * Locks this store, then the entry, the same order getServiceByIds uses. A deviceId with no
     * entry returns false.
     */
    public synchronized boolean removeService(String deviceId, String serviceId) {
        // getEntry takes this same lock again, which is allowed because Java monitors are
        // reentrant.
        ServiceEntry serviceEntry = getEntry(deviceId);
        if (serviceEntry == null) {
            return false;
        }

        boolean hasRemoved = false;
        synchronized (serviceEntry) {
            // Checking and removing under the entry lock makes the pair atomic for other code that
            // locks the entry. The method returns true only when the key was present.
            if (serviceEntry.servicesById.containsKey(serviceId)) {
                serviceEntry.servicesById.remove(serviceId);
                hasRemoved = true;
            }
        }

        return hasRemoved;
    }

    /**
     * Applies a uniform transform of the given amount around a point packed as two float bit patterns.
     */
    public void scaleAroundPoint(float zoomFactor, long point) {
        // The target must be a DrawContext2. Every transform here changes the canvas returned by
        // getTransform.
        Canvas transform2D = ((DrawContext2) target).getTransform();
        // The high 32 bits hold the raw float bits of x and the low 32 bits hold y, as
        // resizeBounds also packs sizes.
        int xBits = (int) (point >> 32);
        float x = Float.intBitsToFloat(xBits);
        int yBits = (int) (point & 0xffffffffL);
        // Translate to the point, apply the change, then translate back. The point becomes the
        // pivot and does not move.
        transform2D.translate(x, Float.intBitsToFloat(yBits));
        // Compose's Canvas.rotate takes degrees, so the value passed here is used as a rotation
        // angle.
        transform2D.rotate(zoomFactor);
        transform2D.translate(-Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
    }

    /**
     * Scales by the given factors around a point packed as two float bit patterns.
     */
    public void translateAroundPoint(float speedX, float speedY, long targetPoint) {
        // Same pivot pattern as scaleAroundPoint, but it scales. Example: scale (2,2) around
        // (10,20) keeps (10,20) fixed and maps (11,20) to (12,20).
        Canvas transform2D = ((DrawContext2) target).getTransform();
        int xBits = (int) (targetPoint >> 32);
        float x = Float.intBitsToFloat(xBits);
        int yBits = (int) (targetPoint & 0xffffffffL);
        transform2D.translate(x, Float.intBitsToFloat(yBits));
        transform2D.scale(speedX, speedY);
        transform2D.translate(-Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
    }

    /**
     * Translates the shape's transform.
     * @param dx The horizontal offset.
     * @param dy The vertical offset.
     */
    public void translate(float dx, float dy) {
        ((DrawContext2) target).getTransform().translate(dx, dy);
    }

    @Override
    public void loadBitmap(MemoryCache.Key key, Bitmap bitmap, Map source) {
        ((WeakMemoryCache) target).set(key, bitmap, source, bitmap.getAllocationByteCount());
    }

    @Override
    public Resource transcode(Resource bitmap, Options options) {
        Resources resources = (Resources) this.target;
        if (bitmap == null) {
            return null;
        }
        return LazyBitmapDrawableResource.obtain(resources, bitmap);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public DataFetcher buildFetcher(AssetManager assets, String str) {
        return new StreamAssetPathFetcher(assets, str);
    }

    @Override
    public MemoryCache.Value findTarget(MemoryCache.Key key) {
        return null;
    }

    @Override
    public void onIndexChanged(int i) {
    }

    @Override
    public boolean process(TProtocol input, TProtocol output) throws IOException, TException {
        switch (this.kind) {
            case 10:
                return processReply(input, output);
            default:
                {
                    final InstallServiceListener installServiceListener = (InstallServiceListener) this.target;
                    final TMessage readSetHeader = input.readMessageBegin();
                    final int seqId = readSetHeader.seqid;
                    try {
                        // Every handled branch ends by breaking to this label, which skips the
                        // unknown-method reply and returns true.
                        Label_1181:
                        {
                            // serviceAdded, serviceRemoved and searchComplete write no reply, so
                            // the caller must not wait for one. Only discoveryComplete answers.
                            if (readSetHeader.name.equals("serviceAdded")) {
                                // The event reads the whole argument struct itself. 0 here and 1
                                // below are the constructor arguments paired with added and
                                // removed.
                                final ServiceEvent serviceEvent = new ServiceEvent(0);
                                serviceEvent.read(input);
                                input.readMessageEnd();
                                installServiceListener.onServiceAdded(serviceEvent.device, serviceEvent.service, serviceEvent.source);
                            } else if (readSetHeader.name.equals("serviceRemoved")) {
                                final ServiceEvent serviceEvent2 = new ServiceEvent(1);
                                serviceEvent2.read(input);
                                input.readMessageEnd();
                                installServiceListener.onServiceRemoved(serviceEvent2.device, serviceEvent2.service, serviceEvent2.source);
                            } else {
                                if (readSetHeader.name.equals("searchComplete")) {
                                    input.readStructBegin();
                                    String trimmed = null;
                                    while (true) {
                                        final TField field = input.readFieldBegin();
                                        final byte type = field.type;
                                        // On the STOP marker the struct is closed and the listener
                                        // is called inside the loop. The labeled break then leaves
                                        // both the loop and the dispatch.
                                        if (type == 0) {
                                            input.readStructEnd();
                                            input.readMessageEnd();
                                            installServiceListener.onSearchComplete(trimmed);
                                            break Label_1181;
                                        }
                                        if (field.id != 1) {
                                            TProtocolUtil.skip(input, type);
                                        } else if (type == 11) {
                                            // Field 1 as a string is the only argument, and it
                                            // stays null when missing or of another type.
                                            trimmed = input.readString();
                                        } else {
                                            TProtocolUtil.skip(input, type);
                                        }
                                        input.readFieldEnd();
                                    }
                                }
                                if (readSetHeader.name.equals("discoveryComplete")) {
                                    input.readStructBegin();
                                    String trimmed2 = null;
                                    while (true) {
                                        final TField field2 = input.readFieldBegin();
                                        final byte type2 = field2.type;
                                        if (type2 == 0) {
                                            break;
                                        }
                                        if (field2.id != 1) {
                                            TProtocolUtil.skip(input, type2);
                                        } else if (type2 == 11) {
                                            trimmed2 = input.readString();
                                        } else {
                                            TProtocolUtil.skip(input, type2);
                                        }
                                        input.readFieldEnd();
                                    }
                                    input.readStructEnd();
                                    input.readMessageEnd();
                                    installServiceListener.onDiscoveryComplete(trimmed2);
                                    // The empty reply is sent after the listener returns. An
                                    // exception thrown by the listener therefore leaves the caller
                                    // without a reply.
                                    output.writeMessageBegin(new TMessage("discoveryComplete", (byte) 2, seqId));
                                    output.writeStructBegin(new TStruct());
                                    output.writeFieldStop();
                                    output.writeStructEnd();
                                    output.writeMessageEnd();
                                    output.getTransport().flush();
                                    break Label_1181;
                                }
                                // Skips the argument struct of an unknown method, then sends a
                                // type-3 exception message with code 1.
                                TProtocolUtil.skip(input, (byte) 12);
                                input.readMessageEnd();
                                final TApplicationException e = new TApplicationException(1, "Invalid method name: '" + readSetHeader.name + "'");
                                output.writeMessageBegin(new TMessage(readSetHeader.name, (byte) 3, readSetHeader.seqid));
                                e.write(output);
                                output.writeMessageEnd();
                                output.getTransport().flush();
                            }
                        }
                        return true;
                    } catch (TProtocolException ex) {
                        // Protocol errors get a code-7 exception reply and return false. Other
                        // exceptions propagate to the caller unanswered.
                        input.readMessageEnd();
                        final TApplicationException e2 = new TApplicationException(7, ex.getMessage());
                        output.writeMessageBegin(new TMessage(readSetHeader.name, (byte) 3, seqId));
                        e2.write(output);
                        output.writeMessageEnd();
                        output.getTransport().flush();
                        return false;
                    }
                }
        }
    }

    @Override
    public Object getInstance() throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((CipherCreator) target).create(null);
    }

    public void onSessionEvent(int i, Session session, String str, Bundle bundle) {
    }

    /**
     * Stores a service under its device's uuid, either in an existing entry or in a new one.
     * Holding this instance's lock keeps the contains-then-put step atomic against other store
     * methods.
     */
    public synchronized void putService(ConnectionRequest connectionRequest, Device device) {
        String id = device.uuid;
        String serviceId = connectionRequest.sid;
        boolean isNullOrEmpty = StringUtils2.isNullOrEmpty(serviceId);
        // A service without an id cannot be keyed inside an entry, so it is logged and dropped.
        if (isNullOrEmpty) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Empty service id from ");
            stringBuilder.append(id);
            stringBuilder.append(" is not supported");
            Log2.error("DiscoveryStore", stringBuilder.toString(), null);
            return;
        }
        HashMap hashMap = (HashMap) this.target;
        if (hashMap.containsKey(id)) {
            ServiceEntry serviceEntry = (ServiceEntry) ((HashMap) this.target).get(id);
            serviceEntry.addService(connectionRequest);
        } else {
            // The first service for a device creates its entry with both the device and that
            // service.
            ServiceEntry serviceEntry = new ServiceEntry(connectionRequest, device);
            ((HashMap) this.target).put(id, serviceEntry);
        }
    }

    public Session getFragmentAt(int i) {
        // Always null. No session is kept at any index.
        return null;
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        String[] split = new String[]{uri.getLastPathSegment()};
        // The caller owns the returned cursor and must close it. It may be null if the resolver
        // returns none.
        return ((ContentResolver) this.target).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND image_id = ?", split, (String) null);
    }

    public Session getMenuAt(int i) {
        // Always null, like getFragmentAt.
        return null;
    }

    /**
     * Empty ids give null, and the local id always gives the local device whatever the flag says.
     * With isActive false, any stored entry's device is returned. With isActive true, only an
     * active entry's device is returned.
     */
    public synchronized Device getDeviceIfActive(String deviceId, boolean isActive) {
        if (StringUtils2.isNullOrEmpty(deviceId)) {
            return null;
        }
        if (deviceId.equals(StringUtils2.getLocalDeviceId())) {
            return StringUtils2.getLocalDevice();
        }

        ServiceEntry serviceEntry = getEntry(deviceId);
        if (serviceEntry == null) {
            return null;
        }

        // Equivalent to `!isActive || serviceEntry.isActive()`. An inactive entry yields null only
        // when the caller asked for active devices.
        if ((isActive && serviceEntry.isActive()) || !isActive) {
            return serviceEntry.getDevice(isActive);
        }
        return null;
    }

    @Override
    public void onFlingResult(Future result) {
        // The target must be a RemoteInstallService, and its device is used for logging.
        RemoteInstallService flingController = (RemoteInstallService) this.target;
        Device device = flingController.device;
        try {
            // `get` blocks until the lookup finishes. A failed or interrupted lookup is printed
            // and nothing else happens.
            String str = (String) result.get();
            char charAt = str.charAt(0);
            // A reply starting with a digit is treated as the receiver app's version, for example
            // "2.1". Any other first character triggers a remote install attempt.
            if (charAt >= '0' && charAt <= '9') {
                AppLogger.debug("FlingController", "found receiver app via fling for device " + device.uuid + " has version " + str);
            } else {
                AppLogger.debug("FlingController", "did not find receiver app via fling for " + device.uuid);
                RequestAction retryPolicy = new RequestAction(21);
                // The install runs on the controller's executor. The returned future is not
                // awaited here.
                Future installApk = flingController.executor.submit(new RemoteCall(0, flingController, retryPolicy, "Cannot install product from remote install service"));
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        // The exception is checked first, so a failed task always resumes with a failure and never
        // takes the cancel path. Without an exception, a cancelled task cancels the continuation
        // and any other task resumes it with its result.
        if (exception == null) {
            boolean cancelled = task.isCanceled();
            CancellableContinuation taskContinuation = (CancellableContinuation) this.target;
            if (cancelled) {
                taskContinuation.cancel(null);
            } else {
                taskContinuation.resumeWith(task.getResult());
            }
        } else {
            ((CancellableContinuation) this.target).resumeWith(ResultKt.createFailure(exception));
        }
    }

    @Override
    public void onError(PurchasesError purchasesError) {
        OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.target;
        String str = onBoardingActivity.tag;
        String str2 = "onError" + purchasesError.getMessage() + " under " + purchasesError.getUnderlyingErrorMessage();
        Log.d(str, str2);
    }

    @Override
    public void onReceived(Offerings offerings) {
        Offering currentOffering = offerings.getCurrent();
        OnBoardingActivity view = (OnBoardingActivity) this.target;
        if (currentOffering != null) {
            currentOffering.getIdentifier();
        }
        int i = OnBoardingActivity.DEFAULT_INDEX;
        String tag = view.tag;
        if (currentOffering != null) {
            Log.d(tag, "Available offerings: " + currentOffering.getAvailablePackages());
        } else {
            Log.d(tag, "No current offering available");
        }
    }

    /**
     * Used with entries from the store's map. Null entries, empty keys and null values give null,
     * the local key gives the local device and other keys give a device only when their entry is
     * active.
     */
    public synchronized Device getDeviceFromEntry(Map.Entry entry) {
        if (entry == null) {
            return null;
        }

        String entryKey = (String) entry.getKey();
        ServiceEntry serviceEntry = (ServiceEntry) entry.getValue();

        if (StringUtils2.isNullOrEmpty(entryKey) || serviceEntry == null) {
            return null;
        }

        if (StringUtils2.getLocalDeviceId().equals(entryKey)) {
            return StringUtils2.getLocalDevice();
        }

        // Only active entries yield a device
        if (!serviceEntry.isActive()) {
            return null;
        }

        // The flag true matches getDeviceIfActive with isActive set, so both paths fetch devices
        // the same way.
        return serviceEntry.getDevice(true);
    }

    /**
     * The map key is a device id, as written by putService. An unknown key gives null.
     */
    public synchronized ServiceEntry getEntry(String service) {
        return ((ServiceEntry) ((HashMap) this.target).get(service));
    }

    /**
     * The first argument is the map key (a device id), and the second is looked up in that entry's
     * servicesById. Inactive entries give null.
     */
    public synchronized ConnectionRequest getServiceByIds(String serviceId, String serviceName) {
        ServiceEntry serviceEntry = getEntry(serviceId);
        if (serviceEntry != null && serviceEntry.isActive()) {
            // The lock order, this instance then the entry, matches removeService, so the two
            // cannot deadlock each other.
            synchronized (serviceEntry) {
                ConnectionRequest connectionRequest = (ConnectionRequest) serviceEntry.servicesById.get(serviceName);
                return connectionRequest;
            }
        }
        return null;
    }

    public synchronized ArrayList getServices() {
        // Relies on the local-device entry seeded by the store constructor. Without it, getEntry
        // returns null and this call throws NullPointerException.
        return getEntry(StringUtils2.getLocalDeviceId()).getServices();
    }

    @Override
    public String toString() {
        switch (kind) {
            case 18:
                // Kind 18 expects a ComponentName target and prints it in its short flattened
                // form.
                return "ProviderMetadata{ componentName=" + ((ComponentName) target).flattenToShortString() + " }";
            default:
                return super.toString();
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // The target must be a PanelController, and its toolbar and window callback are used.
        PanelController panelController = (PanelController) this.target;
        boolean overflowMenuShowing = panelController.toolbar.isOverflowMenuShowing();
        Window.Callback callback = panelController.callback;

        // If the overflow menu is showing, the panel is reported closed. Otherwise panel 0 is
        // prepared, and the menu is reported opened only when preparation succeeds.
        if (overflowMenuShowing) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    /**
     * An unknown key returns the shared immutable empty list, so callers must not modify the
     * result.
     */
    public synchronized List getServiceList(String serviceName) {
        ServiceEntry serviceEntry = getEntry(serviceName);
        if (serviceEntry != null) {
            return serviceEntry.listServices();
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Shrinks the shape's packed size by the insets, then moves the origin by (left, top).
     * Example: 100×50 with insets 10,5,20,5 gives width 100-30=70 and height 50-10=40, then
     * translate(10,5).
     */
    public void resizeBounds(float left, float top, float right, float bottom) {
        DrawContext2 shape = (DrawContext2) this.target;
        Canvas transform2D = shape.getTransform();
        // The high 32 bits of the size hold the width and the low 32 bits the height, both as raw
        // float bits.
        float width = Float.intBitsToFloat((int) (shape.getSize() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int) (shape.getSize() & 0xffffffffL)) - (bottom + top);
        long widthBits = Float.floatToRawIntBits(width);
        // Packs width into the high and height into the low 32 bits
        long newSize = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
        // Writing the test as `!(v >= 0)` also catches NaN. The error is reported, but the size is
        // still written below.
        if (!(Float.intBitsToFloat((int) (newSize >> 32)) >= 0.0F)
                || !(Float.intBitsToFloat((int) (newSize & 0xffffffffL)) >= 0.0F)) {
            Validation.reportError("Width and height must be greater than or equal to zero");
        }
        shape.setSize(newSize);
        transform2D.translate(left, top);
    }

    public void notifyVisibility(View view, int virtualId, boolean isAdded) {
        // The target must be an AutofillManager. This overload with a virtual id and a visibility
        // flag needs API level 27 or later.
        AutofillManager m = (AutofillManager) target;
        m.notifyViewVisibilityChanged(view, virtualId,  isAdded);
    }

    public void dismiss(View view) {
        // Views with a parent are set to View.GONE (8). The callback is notified with 0 whether or
        // not the view was attached.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((ViewStateCallback) target).onStateChanged(0);
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory loaderRegistry) {
        return new AssetUriLoader(((AssetManager) this.target), this);
    }

    @Override
    public void teardown() {
    }

    /**
     * Generic role constructor. The caller supplies a target whose type matches the methods that
     * will be called for kind `i`.
     */
    public TaggedHolder2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public TaggedHolder2(MapSource mapSource) {
        this.kind = 15;
        // A copy wrapped as unmodifiable. Later changes to mapSource.values do not show through,
        // and writes through target throw UnsupportedOperationException.
        this.target = Collections.unmodifiableMap(new HashMap(mapSource.values));
    }

    public TaggedHolder2(View view) {
        // The keyboard controller is tied to this view. Kind 25 marks the holder as carrying it.
        this.kind = 25;
        // The controller picks the API 30 and later implementation or the legacy one itself.
        this.target = new SoftwareKeyboardControllerCompat(view);
    }

    /**
     * Leaves target null. The boolean is ignored and only picks this overload over the kind-only
     * constructor, which would build a discovery store and schedule a purge.
     */
    public TaggedHolder2(int kind, boolean unused) {
        this.kind = kind;
    }
}
