/*
 * Routes many unrelated jobs through one object whose public state field gets a different type per
 * constructor: a bounded ArrayDeque of requests, a ProtocolState, a SettingsSource, a
 * case-insensitive TreeMap of strings, an ArrayList of log entries, an AdRequestParams builder, a
 * HashMap from listeners to Executors, a ServiceHost, or a WeakReference to a View. Each working
 * method casts state to the one type it expects, so an instance supports only the methods matching
 * how it was built, and a mismatch throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.common.internal.Preconditions;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TTransportException;

public abstract class ProtocolAdapter implements ModelLoaderFactory, ReadableSource, Closeable2 {
    public Object state;

    public TStruct readStructHeader() throws IOException, TException { throw new UnsupportedOperationException(); }
    public void readStructEnd() throws TProtocolException, TTransportException { throw new UnsupportedOperationException(); }
    public String readText() throws IOException, TException { throw new UnsupportedOperationException(); }
    public TField readFieldInfo() throws TProtocolException, TTransportException { throw new UnsupportedOperationException(); }
    public void readFieldEnd() throws TProtocolException, TTransportException { throw new UnsupportedOperationException(); }

    /**
     * kind picks the state: 1 an ArrayDeque for enqueue, 11 a ProtocolState, 8 a SettingsSource
     * for getSettings, 4 a case-insensitive TreeMap for the string methods, 2 an ArrayList for the
     * log-entry methods, and any other value AdRequestParams for the ad request setters.
     */
    public ProtocolAdapter(int kind) {
        switch (kind) {
        case 1: {
            // Capacity 20 matches the limit enqueue enforces, so the deque never has to grow.
            this.state = new ArrayDeque<>(20);
            break;
        }
        case 11: {
            this.state = new ProtocolState();
            break;
        }
        case 8: {
            // this is handed over while state is still null, because state is assigned only after
            // the SettingsSource constructor returns.
            this.state = new SettingsSource(this, 7);
            break;
        }
        case 4: {
            // Keys compare ignoring case, so a value put under "Host" is found by
            // getStringOrEmpty("host").
            this.state = new TreeMap(String.CASE_INSENSITIVE_ORDER);
            break;
        }
        case 2: {
            this.state = new ArrayList();
            break;
        }
        default: {
            AdRequestParams params = new AdRequestParams();
            this.state = params;
            ((HashSet) params.testDevices).add("B3EEABB8EE11C2BE770B684D95219ECB");
            break;
        }
        }
    }

    public ProtocolAdapter(Object state) {
        this.state = state;
    }

    public int getOffset() { throw new UnsupportedOperationException(); }

    public void setRequestBody(MultiModelLoaderFactory requestBody) { throw new UnsupportedOperationException(); }

    public boolean isReady() { throw new UnsupportedOperationException(); }

    public void flushBuffer() { throw new UnsupportedOperationException(); }

    /**
     * Checks null, then empty, then length, and stores only if all pass; 512 characters is
     * accepted, while 513 throws IllegalArgumentException reporting 512 and 513.
     */
    public void setContentUrl(String contentUrl) {
        Preconditions.checkNotNull(contentUrl, "Content URL must be non-null.");
        Preconditions.checkNotEmpty(contentUrl, "Content URL must be non-empty.");
        int length = contentUrl.length();
        boolean withinLimit = false;
        if (length <= 512) {
            withinLimit = true;
        }
        Object[] formatArgs = new Object[2];
        formatArgs[0] = 512;
        formatArgs[1] = contentUrl.length();
        if (!withinLimit) {
            throw new IllegalArgumentException(String.format("Content URL must not exceed %d in length.  Provided length was %d.",
                    formatArgs));
        }
        AdRequestParams params = (AdRequestParams) this.state;
        params.contentUrl = contentUrl;
    }

    /**
     * Replaces the neighboring URLs rather than appending: the old list is cleared, then each
     * entry of list is copied in order, except null or empty strings, which are logged and
     * dropped; e.g. ["a", "", "b"] leaves ["a", "b"].
     */
    public void setNeighboringContentUrls(ArrayList list) {
        AdRequestParams params = (AdRequestParams) this.state;
        ArrayList urls = (ArrayList) params.neighboringContentUrls;
        urls.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object obj = list.get(i);
            // A non-String element throws ClassCastException here, after the clear, leaving only
            // the URLs copied so far.
            String str = (String) obj;
            if (TextUtils.isEmpty(str)) {
                AdLog.warn("neighboring content URL should not be null or empty");
            } else {
                urls.add(str);
            }
        }
    }

    /**
     * Always stores the pair; a comma only logs a warning. A null or empty value skips the comma
     * check, and Bundle.putString replaces any earlier value for key.
     */
    public void putCustomTargeting(String key, String value) {
        boolean contains;
        if (!TextUtils.isEmpty(value)) {
            contains = value.contains(",");
        } else {
            contains = false;
        }
        if (contains) {
            // 108 is exactly the length of the fixed text around value, so the builder never
            // regrows.
            StringBuilder sb = new StringBuilder(value.length() + 108);
            sb.append("Value ");
            sb.append(value);
            sb.append(" contains invalid character ',' (comma). The server will parse it as a list of comma-separated values.");
            String message = sb.toString();
            AdLog.warn(message);
        }
        AdRequestParams params = (AdRequestParams) this.state;
        Bundle bundle = (Bundle) params.customTargeting;
        bundle.putString(key, value);
    }

    /**
     * Depth-first search below sourceInfo for the leaf obj, matched by identity. On a hit each
     * SourceInfo on the path appends one entry as the recursion unwinds, naming the child that led
     * to the match; e.g. root holding A holding leaf L yields (0, A, L) then (0, root, A). Entries
     * go to state, so it must be the kind-2 ArrayList.
     */
    public boolean searchChildren(int lineCount, SourceInfo sourceInfo, Object obj) {
        ArrayList children = sourceInfo.children;
        // A node with a null children list matches any obj and is logged with lineCount and no
        // child; a non-null empty list matches nothing.
        if (children == null) {
            addLogEntry(lineCount, sourceInfo, null);
            return true;
        }
        int size = children.size();
        for (int i = 0; i < size; i++) {
            Object childObj = children.get(i);
            if (childObj instanceof SourceLeaf) {
                if (childObj == obj) {
                    addLogEntry(0, sourceInfo, childObj);
                    return true;
                }
            } else if (childObj instanceof SourceInfo) {
                // lineCount is passed down, so only a null-children node ever records it; every
                // path entry uses 0.
                boolean match = searchChildren(lineCount, (SourceInfo) childObj, obj);
                if (match) {
                    addLogEntry(0, sourceInfo, childObj);
                    return true;
                }
            } else {
                // An unexpected child type is reported and ends the scan of this node's remaining
                // children, but the parent goes on to its own later siblings.
                RuntimeErrors.report(childObj, "Unexpected child source info ");
                return false;
            }
        }
        return false;
    }

    /**
     * Needs the kind-8 SettingsSource state; loading is left to the SettingsLoader singleton.
     */
    public SettingsResult getSettings() {
        return SettingsLoader.INSTANCE.load((SettingsSource) this.state);
    }

    /**
     * Appends in call order, so searchChildren's entries run from the innermost match outward.
     */
    public void addLogEntry(int lineCount, SourceInfo sourceInfo, Object obj) {
        LogEntry entry = new LogEntry(lineCount, sourceInfo, obj);
        ArrayList list = (ArrayList) this.state;
        list.add(entry);
    }

    public String getDefaultName() {
        return null;
    }

    @Override
    public ClockSource getClockSource() {
        throw null;
    }

    /**
     * An absent key and one mapped to null both come back as "", so callers cannot tell them
     * apart.
     */
    public String getStringOrEmpty(String key) {
        TreeMap treeMap = (TreeMap) this.state;
        String value = (String) treeMap.get(key);
        if (value == null) {
            value = "";
        }
        return value;
    }

    public ProtocolState getProtocolState() {
        return (ProtocolState) this.state;
    }

    /**
     * Keeps at most 20 requests: once full, new ones are dropped without blocking or evicting
     * older ones, so the 21st offer is ignored.
     */
    public void enqueue(PendingRequest request) {
        ArrayDeque queue = (ArrayDeque) this.state;
        if (queue.size() < 20) {
            queue.offer(request);
        }
    }

    /**
     * Logs an entry with lineCount and no child only when obj equals EmptyMarker.INSTANCE;
     * Intrinsics.areEqual lets obj be null without a NullPointerException.
     */
    public void addIfEqual(int lineCount, Object obj, SourceInfo sourceInfo, Object obj2) {
        EmptyMarker marker = EmptyMarker.INSTANCE;
        if (!Intrinsics.areEqual(obj, marker)) {
            return;
        }
        addLogEntry(lineCount, sourceInfo, null);
    }

    /**
     * A key differing from an existing one only in case replaces that entry's value while the
     * first key's spelling is kept.
     */
    public void putString2(String key, String value) {
        TreeMap treeMap = (TreeMap) this.state;
        treeMap.put(key, value);
    }

    public ProtocolAdapter copyProtocol() { throw new UnsupportedOperationException(); }

    /**
     * Adding the same listener again replaces its executor; sharing this object's lock with
     * notifyListeners keeps the map from changing mid-iteration.
     */
    public synchronized void addListener(Object listener, Executor executor) {
        HashMap hashMap = (HashMap) this.state;
        hashMap.put(listener, executor);
    }

    /**
     * Queues one ListenerDispatch per listener on that listener's executor, in HashMap order,
     * which is unspecified; an executor that runs tasks inline runs the listener while this lock
     * is held.
     */
    public synchronized void notifyListeners(ListenerEvent event) {
        HashMap hashMap = (HashMap) this.state;
        Set<Map.Entry> entrySet = hashMap.entrySet();
        for (Map.Entry entry : entrySet) {
            Object key = entry.getKey();
            Executor executor = (Executor) entry.getValue();
            executor.execute(new ListenerDispatch(event, key, 0));
        }
    }

    @Override
    public TaskScheduler getTaskScheduler() {
        throw null;
    }

    public ProtocolAdapter() {
    }

    /**
     * If a listener appears in several registrations, the executor seen last wins; the nested lock
     * is on the same object, so it simply re-enters.
     */
    public ProtocolAdapter(Set<ListenerRegistration> listenerRegistrations) {
        this.state = new HashMap();
        synchronized (this) {
            Iterator<ListenerRegistration> iterator = listenerRegistrations.iterator();
            while (iterator.hasNext()) {
                ListenerRegistration registration = iterator.next();
                synchronized (this) {
                    this.addListener(registration.listener, registration.executor);
                }
            }
            return;
        }
    }

    public ProtocolAdapter(ServiceHost host) {
        Preconditions.checkNotNull(host);
        this.state = host;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public SizeInfo getAdSize() {
        throw null;
    }

    @Override
    public ServiceComponent getAdUnit() {
        throw null;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        // Each call builds a new ResourceLoader over state, which must be a LoaderSource.
        return new ResourceLoader((LoaderSource) this.state, 2);
    }

    @Override
    public void teardown() {
    }

    /**
     * Requires the ServiceHost state; its component passes ServiceHost.checkInitialized before
     * start() is called.
     */
    public void initialize() {
        ServiceComponent component = ((ServiceHost) this.state).component;
        ServiceHost.checkInitialized(component);
        component.start();
    }

    /**
     * Files bundle under the AdMobAdapter class name in the network extras, replacing any earlier
     * bundle there. If bundle sets _emulatorLiveAds to true, the test device id added by the
     * constructor is removed; a missing key reads as false.
     */
    public ProtocolAdapter addNetworkExtras(Bundle bundle) {
        AdRequestParams params = (AdRequestParams) this.state;
        ((Bundle) params.networkExtras).putBundle(AdMobAdapter.class.getName(), bundle);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            ((HashSet) params.testDevices).remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
        return this.copyProtocol();
    }

    /**
     * Holds the view only weakly, so this object does not keep it from being garbage collected.
     */
    public ProtocolAdapter(View view) {
        this.state = new WeakReference(view);
    }

    public void writeBool(boolean value) throws TException { throw new UnsupportedOperationException(); }
    public void writeMessageBegin(TMessage message) throws TException { throw new UnsupportedOperationException(); }
    public void writeMessageEnd() throws TTransportException { throw new UnsupportedOperationException(); }
    public void writeStructEnd() throws TTransportException { throw new UnsupportedOperationException(); }
    public void writeShort(short value) throws TException { throw new UnsupportedOperationException(); }
    public void writeInt(int value) throws TException { throw new UnsupportedOperationException(); }
    public void writeStructHeader(TStruct struct) throws TException { throw new UnsupportedOperationException(); }
    public void writeFieldEnd() throws TTransportException { throw new UnsupportedOperationException(); }
    public void writeListHeader(TList list) throws TException { throw new UnsupportedOperationException(); }
    public void writeFieldStop() throws TTransportException { throw new UnsupportedOperationException(); }
    public void writeSetHeader(TSet set) throws TException { throw new UnsupportedOperationException(); }
    public void writeMapEnd() throws TTransportException { throw new UnsupportedOperationException(); }
    public void writeString(String value) throws TException { throw new UnsupportedOperationException(); }
    public void writeListEnd() throws TTransportException { throw new UnsupportedOperationException(); }
    public void writeSetEnd() throws TTransportException { throw new UnsupportedOperationException(); }
    public long readTimestamp() { throw new UnsupportedOperationException(); }
    public void readEndMarker() { throw new UnsupportedOperationException(); }
    public void writeLongAt(int index, long value) { throw new UnsupportedOperationException(); }
    public int getCapacity() { throw new UnsupportedOperationException(); }
    public int getMark() { throw new UnsupportedOperationException(); }
    public ByteReader getReader() { throw new UnsupportedOperationException(); }
    public ByteSource getSource() { throw new UnsupportedOperationException(); }
    public byte[] readBytes() throws IOException, TProtocolException, TTransportException { throw new UnsupportedOperationException(); }
    public int getLimit() { throw new UnsupportedOperationException(); }
    public boolean readBool() throws TProtocolException, TTransportException { throw new UnsupportedOperationException(); }
    public int getPosition() { throw new UnsupportedOperationException(); }
    public byte readByte() throws TProtocolException, TTransportException { throw new UnsupportedOperationException(); }
    public long getDeadline() { throw new UnsupportedOperationException(); }
    public double readDouble() throws IOException, TException { throw new UnsupportedOperationException(); }
    public long getCounter() { throw new UnsupportedOperationException(); }
    public TMessage readMessageBegin() throws IOException, TProtocolException, TTransportException { throw new UnsupportedOperationException(); }
    public boolean isFinished() { throw new UnsupportedOperationException(); }
    public void readMessageEnd() throws TProtocolException, TTransportException { throw new UnsupportedOperationException(); }
    public int getSize() { throw new UnsupportedOperationException(); }
    public short readShort() throws TProtocolException, TTransportException { throw new UnsupportedOperationException(); }
    public int readInt() throws TProtocolException, TTransportException { throw new UnsupportedOperationException(); }
    public long readLong() throws TProtocolException, TTransportException { throw new UnsupportedOperationException(); }
    public TStruct readMapHeader() throws IOException, TException { throw new UnsupportedOperationException(); }
    public void readMapEnd() throws TProtocolException, TTransportException { throw new UnsupportedOperationException(); }
    public TList readListHeader() throws IOException, TException { throw new UnsupportedOperationException(); }
    public void readListEnd() throws TProtocolException, TTransportException { throw new UnsupportedOperationException(); }
    public TSet readSetHeader() throws IOException, TException { throw new UnsupportedOperationException(); }
    public void readSetEnd() throws TProtocolException, TTransportException { throw new UnsupportedOperationException(); }
    public void reset() { throw new UnsupportedOperationException(); }
}
