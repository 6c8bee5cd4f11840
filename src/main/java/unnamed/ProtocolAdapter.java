package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;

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

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.transport.TTransportException;

/**
 * What state holds depends on which constructor ran. Each method casts it to the type it expects,
 * so calling a method meant for another setup throws ClassCastException.
 */
public abstract class ProtocolAdapter implements FetcherFactory, ReadableSource, Closeable2 {
    public Object state;

    public abstract StructHeader readStructHeader() throws IOException, TException;
    public abstract void readStructEnd() throws TProtocolException, TTransportException;
    public abstract String readText() throws IOException, TException;
    public abstract FieldHeader readFieldInfo() throws TProtocolException, TTransportException;
    public abstract void readFieldEnd() throws TProtocolException, TTransportException;

    /**
     * Kind 1 is a deque of pending requests that enqueue caps at 20. Kind 4 is a case-insensitive
     * string map. Kind 2 is the log entry list. Any other kind builds ad request parameters.
     */
    public ProtocolAdapter(int kind) {
        switch (kind) {
        case 1: {
            this.state = new ArrayDeque<>(20);
            break;
        }
        case 11: {
            this.state = new StateHolder();
            break;
        }
        case 8: {
            this.state = new SettingsSource(this, 7);
            break;
        }
        case 4: {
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

    public abstract int getOffset();

    public abstract void setRequestBody(FetcherRegistry requestBody);

    public abstract boolean isReady();

    public abstract void flushBuffer();

    /**
     * Rejects null, empty, or longer than 512 characters. A URL of exactly 512 is accepted.
     */
    public void setContentUrl(String contentUrl) {
        StringUtils2.checkNotNull(contentUrl, "Content URL must be non-null.");
        StringUtils2.checkNotEmpty(contentUrl, "Content URL must be non-empty.");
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
     * Replaces the previous list rather than appending to it. Null or empty entries are skipped
     * with a warning. A non-String element throws on the cast.
     */
    public void setNeighboringContentUrls(ArrayList list) {
        AdRequestParams params = (AdRequestParams) this.state;
        ArrayList urls = (ArrayList) params.neighboringContentUrls;
        urls.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object obj = list.get(i);
            String str = (String) obj;
            if (TextUtils.isEmpty(str)) {
                AdLogger.warn("neighboring content URL should not be null or empty");
            } else {
                urls.add(str);
            }
        }
    }

    /**
     * A comma is only logged, since the server splits the value on commas. The value is stored as
     * given either way.
     */
    public void putCustomTargeting(String key, String value) {
        boolean contains;
        if (!TextUtils.isEmpty(value)) {
            contains = value.contains(",");
        } else {
            contains = false;
        }
        if (contains) {
            StringBuilder sb = new StringBuilder(value.length() + 108);
            sb.append("Value ");
            sb.append(value);
            sb.append(" contains invalid character ',' (comma). The server will parse it as a list of comma-separated values.");
            String message = sb.toString();
            AdLogger.warn(message);
        }
        AdRequestParams params = (AdRequestParams) this.state;
        Bundle bundle = (Bundle) params.customTargeting;
        bundle.putString(key, value);
    }

    /**
     * Depth-first search for obj among the leaves. On a match, each level on the path adds one
     * entry, innermost first. A node with no children counts as a match. An unexpected child type
     * stops the search with false.
     */
    public boolean searchChildren(int lineCount, SourceInfo sourceInfo, Object obj) {
        ArrayList children = sourceInfo.children;
        if (children == null) {
            addLogEntry(lineCount, sourceInfo, null);
            return true;
        }
        int size = children.size();
        for (int i = 0; i < size; i++) {
            Object childObj = children.get(i);
            if (childObj instanceof SourceLeaf) {
                if (childObj == obj) {
                    // Entries above the bottom of a match use 0. Only a childless node records
                    // lineCount.
                    addLogEntry(0, sourceInfo, childObj);
                    return true;
                }
            } else if (childObj instanceof SourceInfo) {
                boolean match = searchChildren(lineCount, (SourceInfo) childObj, obj);
                if (match) {
                    addLogEntry(0, sourceInfo, childObj);
                    return true;
                }
            } else {
                RuntimeErrors.report(childObj, "Unexpected child source info ");
                return false;
            }
        }
        return false;
    }

    public SettingsResult getSettings() {
        return SettingsLoader.INSTANCE.load((SettingsSource) this.state);
    }

    /**
     * Needs the list state from kind 2.
     */
    public void addLogEntry(int lineCount, SourceInfo sourceInfo, Object obj) {
        LogEntry entry = new LogEntry(lineCount, null, null);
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
     * A missing key gives an empty string, never null. Lookup ignores case because of the kind 4
     * comparator.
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
     * Once 20 requests are queued, further ones are dropped silently.
     */
    public void enqueue(PendingRequest request) {
        ArrayDeque queue = (ArrayDeque) this.state;
        if (queue.size() < 20) {
            queue.offer(request);
        }
    }

    public void addIfEqual(int lineCount, Object obj, SourceInfo sourceInfo, Object obj2) {
        EmptyMarker marker = EmptyMarker.INSTANCE;
        if (!EqualityUtil.areEqual(obj, marker)) {
            return;
        }
        addLogEntry(lineCount, sourceInfo, null);
    }

    /**
     * Keys that differ only in case overwrite each other.
     */
    public void putString2(String key, String value) {
        TreeMap treeMap = (TreeMap) this.state;
        treeMap.put(key, value);
    }

    public abstract ProtocolAdapter copyProtocol();

    /**
     * Registering a listener again replaces its earlier executor rather than adding it twice. The
     * shared lock keeps this from racing with notifyListeners.
     */
    public synchronized void addListener(Object listener, Executor executor) {
        HashMap hashMap = (HashMap) this.state;
        hashMap.put(listener, executor);
    }

    /**
     * The lock only covers scheduling. With a direct executor, though, listener code runs while
     * this lock is held.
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

    public ProtocolAdapter(Set<ListenerRegistration> listenerRegistrations) {
        // The map must exist before addListener casts state. An empty set leaves an adapter with
        // no listeners.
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
        // A null host fails here rather than later in initialize.
        StringUtils2.checkNotNull(host);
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
    public Fetcher newCall(FetcherRegistry registry) {
        return new ResourceLoader((LoaderSource) this.state, 2);
    }

    public void initialize() {
        ServiceComponent component = ((ServiceHost) this.state).component;
        // If this check throws, start is never called.
        ServiceHost.checkInitialized(component);
        component.start();
    }

    /**
     * Extras are stored under the AdMob adapter's class name. The result comes from copyProtocol,
     * not this instance.
     */
    public ProtocolAdapter addNetworkExtras(Bundle bundle) {
        AdRequestParams params = (AdRequestParams) this.state;
        ((Bundle) params.networkExtras).putBundle(AdMobAdapter.class.getName(), bundle);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            ((HashSet) params.testDevices).remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
        return this.copyProtocol();
    }

    public ProtocolAdapter(View view) {
        // Held weakly, so this adapter does not keep the view alive.
        this.state = new WeakReference(view);
    }

    public abstract void writeBool(boolean value) throws TException;
    public abstract void writeMessageBegin(MessageHeader message) throws TException;
    public abstract void writeMessageEnd() throws TTransportException;
    public abstract void writeStructEnd() throws TTransportException;
    public abstract void writeShort(short value) throws TException;
    public abstract void writeInt(int value) throws TException;
    public abstract void writeStructHeader(StructHeader struct) throws TException;
    public abstract void writeFieldEnd() throws TTransportException;
    public abstract void writeListHeader(ListHeader list) throws TException;
    public abstract void writeFieldStop() throws TTransportException;
    public abstract void writeSetHeader(SetHeader set) throws TException;
    public abstract void writeMapEnd() throws TTransportException;
    public abstract void writeString(String value) throws TException;
    public abstract void writeListEnd() throws TTransportException;
    public abstract void writeSetEnd() throws TTransportException;
    public abstract long readTimestamp();
    public abstract void readEndMarker();
    public abstract void writeLongAt(int index, long value);
    public abstract int getCapacity();
    public abstract int getMark();
    public abstract ByteReader getReader();
    public abstract ByteSource getSource();
    public abstract byte[] readBytes() throws IOException, TProtocolException, TTransportException;
    public abstract int getLimit();
    public abstract boolean readBool() throws TProtocolException, TTransportException;
    public abstract int getPosition();
    public abstract byte readByte() throws TProtocolException, TTransportException;
    public abstract long getDeadline();
    public abstract double readDouble() throws IOException, TException;
    public abstract long getCounter();
    public abstract MessageHeader readMessageBegin() throws IOException, TProtocolException, TTransportException;
    public abstract boolean isFinished();
    public abstract void readMessageEnd() throws TProtocolException, TTransportException;
    public abstract int getSize();
    public abstract short readShort() throws TProtocolException, TTransportException;
    public abstract int readInt() throws TProtocolException, TTransportException;
    public abstract long readLong() throws TProtocolException, TTransportException;
    public abstract StructHeader readMapHeader() throws IOException, TException;
    public abstract void readMapEnd() throws TProtocolException, TTransportException;
    public abstract ListHeader readListHeader() throws IOException, TException;
    public abstract void readListEnd() throws TProtocolException, TTransportException;
    public abstract SetHeader readSetHeader() throws IOException, TException;
    public abstract void readSetEnd() throws TProtocolException, TTransportException;
    public abstract void reset();
}
