package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextPaint;
import android.util.Log;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.impl.WorkDatabase_Impl;

import com.fentalin.app.ui.utils.FentaLinToolBar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class TaggedHolder implements Seeker, ResultAcceptor, InstallationListener, ValueSupplier, ValueListener, Attachable, ArgsBindable, LoadCallbacks, DefaultsApplier {
    public Object second;
    public Object first;
    public static TaggedHolder instance;
    public final int kind;

    public String computeDigest(Digestible digestible) {
        String hash =  null;
        synchronized(first) {
            hash  = (String) ((ResultCache)first).get(digestible);
        }

        if(hash == null) {
            Digester digester = (Digester) ((Shape)second).acquire();
            try {
                digestible.update(digester.digest);
                byte[] bytes = digester.digest.digest();
                // Hex-encode the digest into the shared buffer.
                char[] buffer = HexUtils.HEX_BUFFER;
                synchronized (buffer) {
                    for (int i = 0; i < bytes.length; i++) {
                        byte value = bytes[i];
                        int index = i * 2;
                        char[] hexChars = HexUtils.HEX_CHARS;
                        buffer[index] = hexChars[(value & 0xff) >>> 4];
                        buffer[index + 1] = hexChars[value & 0xf];
                    }
                    hash = new String(buffer);
                }
            } finally {
                ((Shape)second).release(digester);
            }
        }

        synchronized(first) {
            ((ResultCache)first).put(digestible, hash);
            return hash;
        }
    }

    public static void setAnchor$default(TaggedHolder holder, Anchor anchor, float bool, int mask) {
        holder.setAnchor(anchor, (mask & 2) != 0 ? 0.0F : bool);
    }

    public void setAnchor(Anchor anchor,float bool) {
        int horizontalIndex = anchor.horizontalIndex;
        String anchorName = "top";
        if (horizontalIndex != 0) {
            if (horizontalIndex != 1) {
                Log.e("", "horizontalAnchorIndexToAnchorName: Unknown horizontal index");
            } else {
                anchorName = "bottom";
            }
        }
        JsonArray jsonArray = new JsonArrayImpl(new char[0]);
        jsonArray.add(JsonStrings.quote(anchor.target.toString()));
        jsonArray.add(JsonStrings.quote(anchorName));
        jsonArray.add(new JsonFloat(bool));
        jsonArray.add(new JsonFloat(0f));
        ((PropertyStore) first).setProperty((String)second, jsonArray);
    }

    // Scans the input for pack headers (start code 442) and compares their SCR values with the target.
    @Override
    public SeekResult read(SeekableInput input, long targetTimestamp) throws IOException {
        long position = input.getPosition();
        int bytesToSearch = (int)Math.min(20000L, input.getLength() - position);
        PacketBuffer buffer = (PacketBuffer)second;
        buffer.ensureCapacity(bytesToSearch);
        input.readFully(0, bytesToSearch, buffer.data);
        int lastPackEnd = -1;
        int lastScrPosition = -1;
        long lastScr = -9223372036854775807L;

        while(buffer.bytesLeft() >= 4) {
            if (PesUtil.readStartCode(buffer.data, buffer.position) != 442) {
                // This value could be a partial start code in which case we will need to check ahead in the
                // data and reprocess later.
                buffer.skipBytes(1);
                continue;
            }
            // Skip the start code we just read.
            buffer.skipBytes(4);
            long scr = ScrUtil.readScr(buffer);
            if (scr != -9223372036854775807L) {
                long adjusted = ((TimestampCorrector)first).adjust(scr);
                if (adjusted > targetTimestamp) {
                    if (lastScr == -9223372036854775807L) {
                        return new SeekResult(-1, adjusted, position);
                    }
                    return new SeekResult(0, -9223372036854775807L, position + lastScrPosition);
                }

                lastScr = adjusted;
                lastScrPosition = buffer.position;
                if (100000L + lastScr > targetTimestamp) {
                    return new SeekResult(0, -9223372036854775807L, position + lastScrPosition);
                }
            }

            int limit = buffer.limit;
            skipPack: {
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    buffer.skipBytes(9);
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skipBytes(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            // System header.
                            if (PesUtil.readStartCode(buffer.data, buffer.position) == 443) {
                                buffer.skipBytes(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipPack;
                                }

                                buffer.skipBytes(headerLength);
                            }

                            // Skip the PES packets that follow, up to the next pack or end code.
                            while(buffer.bytesLeft() >= 4) {
                                int startCode = PesUtil.readStartCode(buffer.data, buffer.position);
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }

                                buffer.skipBytes(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }

                                int packetLength = buffer.readUnsignedShort();
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            lastPackEnd = buffer.position;
        }

        if (lastScr != -9223372036854775807L) {
            return new SeekResult(-2, lastScr, position + lastPackEnd);
        }
        return SeekResult.NO_RESULT;
    }

    @Override
    public void accept(Object client, Object request) throws RemoteException {
        ResultHolder resultHolder = (ResultHolder) this.first;
        PendingRequest pendingRequest = (PendingRequest) request;
        ServiceProvider serviceProvider = (ServiceClient) client;
        ServiceRequest serviceRequest = new ServiceRequest(resultHolder, pendingRequest, 0);

        RemoteService service = (RemoteServiceProxy) serviceProvider.getService();
        ServiceCallback serviceCallback = (ServiceCallback) this.second;

        Parcel parcel = service.newParcel();
        ParcelUtils.writeParcelable(parcel, serviceRequest);
        ParcelUtils.writeParcelable(parcel, serviceCallback);
        service.send(1, parcel);
    }

    @Override
    public void onInstallationStatus(boolean result) {
        AppLogger.info(Dispatcher3.TAG, "onReceiverAppInstallationStatusResult " + result);
        ((Dispatcher3) first).serviceState = result ? 3 : 2;
        ((ReceiverController) second).setStatus(((Dispatcher3) first).serviceState);
    }

    @Override
    public String getValue2() {
        return (String) first;
    }

    @Override
    public void onValue(int id, float value) {

    }

    @Override
    public void attach(ViewAttacher attacher) {
        Activity activity = (Activity) this.first;
        Attachment attachment = (Attachment) this.second;
        attacher.attachTo(activity, attachment);
    }

    @Override
    public void bindArgs(StatementBinder binder) {
            Object[] args = (Object[]) second;
         if(args != null) {
             for (int i = 0, length = args.length; i < length; i++) {
                 Object value = args[i];
                 final int sqlIndex = i + 1;
                 if (value == null) {
                     binder.bindNull(sqlIndex);
                 } else if (value instanceof byte[]) {
                     binder.bindBlob(((byte[]) value), sqlIndex);
                 } else if (value instanceof Float) {
                     binder.bindDouble((Float) value, sqlIndex);
                 } else if (value instanceof Double) {
                     binder.bindDouble((Double) value, sqlIndex);
                 } else if (value instanceof Long) {
                     binder.bindLong(sqlIndex, (Long) value);
                 } else if (value instanceof Integer) {
                     binder.bindLong(sqlIndex, (Integer) value);
                 } else if (value instanceof Short) {
                     binder.bindLong(sqlIndex, (Short) value);
                 } else if (value instanceof Byte) {
                     binder.bindLong(sqlIndex, (Byte) value);
                 } else if (value instanceof String) {
                     binder.bindString(sqlIndex, (String) value);
                 } else if (value instanceof Boolean) {
                     Boolean bool = (Boolean) value;
                     binder.bindLong(sqlIndex, bool ? 1L : 0L);
                 } else {
                     throw new IllegalArgumentException("Cannot bind " + value + " at index " + sqlIndex + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                 }
             }
         }
    }


    public void putFlagged(AdapterViewHolder adapterViewHolder, Advice advice) {
        IndexedMap arrayMap = (IndexedMap) this.first;
        FlagEntry entry = (FlagEntry) arrayMap.get(adapterViewHolder);

        if(entry == null) {
            entry = FlagEntry.obtain();
            arrayMap.put(adapterViewHolder, entry);
        }

        entry.postAdvice = advice;
        entry.flags |= 8;
    }

    public Advice takeAdvice(AdapterViewHolder adapterViewHolder, int flag) {
        IndexedMap arrayMap = (IndexedMap) this.first;
        int index = arrayMap.indexOfKey(adapterViewHolder);
        if (index >= 0) {
            FlagEntry flagEntry = (FlagEntry) arrayMap.valueAt(index);
            if (flagEntry != null) {
                int flags = flagEntry.flags;
                if ((flags & flag) != 0) {
                    int remaining = flagEntry.flags = flags & ~flag; // remove the flag
                    Advice advice;
                    if (flag == 4) {
                        advice = flagEntry.preAdvice;
                    } else {
                        if (flag != 8) {
                            Failures.fail("Must provide flag PRE or POST");
                            return null;
                        }
                        advice = flagEntry.postAdvice;
                    }

                    if ((remaining & 0xc) == 0) {
                        arrayMap.removeAt(index);
                        flagEntry.flags = 0;
                        flagEntry.preAdvice = null;
                        flagEntry.postAdvice = null;
                        FlagEntry.POOL.release(flagEntry);
                    }
                    return advice;
                }
            }
        }
        return null;
    }

    public static TaggedHolder getInstance() {
        if (TaggedHolder.instance == null) {
            TaggedHolder holder = new TaggedHolder(17, false);
            holder.first = new HashMap();
            holder.second = new HashMap();
            TaggedHolder.instance = holder;
        }
        return TaggedHolder.instance;
    }

    public void remove2(final AdapterViewHolder adapterViewHolder)
    {
        ItemList itemList = (ItemList) this.second;

        // first remove from items
        int index = itemList.size() - 1;
        for (; ; index--)
        {
            if (index < 0)
            {
                break;
            }

            if (adapterViewHolder != itemList.get(index))
            {
                continue;
            }

            if (itemList.items[index] != Placeholders.REMOVED)
            {
                itemList.items[index] = Placeholders.REMOVED;
                itemList.dirty = true;
            }

            break;
        }

        // then remove from flags mapping
        FlagEntry entry = (FlagEntry) ((IndexedMap) this.first).remove(adapterViewHolder);
        if (entry != null)
        {
            entry.flags = 0;
            entry.preAdvice = null;
            entry.postAdvice = null;
            FlagEntry.POOL.release(entry);
        }

    }

    public void clearFlagPending(final AdapterViewHolder holder) {
        IndexedMap flagDataMap = (IndexedMap) this.first;
        FlagEntry host = (FlagEntry) flagDataMap.get(holder);
        if (host == null) {
            return;
        }
        host.flags &= ~1;
    }

    public TaggedHolder(int kind, Object second, Object first, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


    public TaggedHolder(TimestampCorrector timestampCorrector) {
        this.kind = 25;
        this.first = timestampCorrector;
        this.second = new PacketBuffer();
    }

    public TaggedHolder(ProgressHolder holder) {
        this.kind = 3;
        this.second = holder;
        this.first = this.second;
    }


    public TaggedHolder(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public TaggedHolder(ExtensionLoader loader) {
        this.kind = 24;
        this.first = loader;
        this.second = new AtomicBoolean(false);
    }


    public TaggedHolder(int horizontalAnchor, PropertyStore propertyStore) {
        this.kind = 5;
        this.first = propertyStore;
        String anchorName = "top";
        if (horizontalAnchor != 0) {
            if (horizontalAnchor != 1) {
                Log.e("", "horizontalAnchorIndexToAnchorName: Unknown horizontal index");
            } else {
                anchorName = "bottom";
            }
        }
        this.second = anchorName;
    }

    public TaggedHolder(WorkDatabase_Impl db) {
        this.kind = 6;
        this.first = db;
        this.second = new DatabaseHelper(db,0);
    }

    public TaggedHolder(ConstraintLayout constraintLayout, WebView web, FentaLinToolBar fentaLinToolBar) {
        this.kind = 9;
        this.first = web;
        this.second = fentaLinToolBar;
    }

    public TaggedHolder(ValueHolder holder) {
        this.kind = 2;
        this.second = holder;
    }

    public TaggedHolder(int kind, boolean flag) {
        this.kind = kind;
    }


    public void sortAndNotify()
    {
        NodeList children = (NodeList) first;
        Comparator comparator = NodeComparator.INSTANCE;
        Arrays.sort(children.content, 0, children.size, comparator);

        int count = children.size;

        // Reuse the cached array when it is large enough.
        LayoutNodeKey[] traverseList = (LayoutNodeKey[]) second;
        if (traverseList == null || traverseList.length < count)
        {
            traverseList = new LayoutNodeKey[Math.max(16, count)];
        }

        second = null;

        // Copy the nodes out of the list and clear it.
        for (int i = 0; i < count; i++)
        {
            traverseList[i] = (LayoutNodeKey) children.content[i];
        }

        children.clear();

        // Traverse the sorted nodes from the last to the first.
        for (int i = count - 1; i >= 0; i--)
        {
            LayoutNodeKey node = traverseList[i];
            node.getClass();
            if (node.needsTraversal)
            {
                traverseNodes(node);
            }

            traverseList[i] = null;
        }

        second = traverseList;
    }

    public static void traverseNodes(LayoutNodeKey node)
    {
        if(node.depth > 0) {

            if(node.layoutPass.state == LayoutState.Idle && !node.isInvalidated() && !node.isPlaced()
                    && !node.isPending && node.isAttachedToRoot()) {
                DeviceManager owner = node.owner;
                if((((ChainNode)owner.root).getAggregateChildKindSet$ui() & 0x100) != 0) {
                    for(ChainNode chainNode = (ChainNode)owner.root; chainNode != null; chainNode = chainNode.getChild$ui()) {
                        if ((chainNode.getKindSet$ui() & 0x100) != 0) {
                            ChainNode nodeToAttach = chainNode;
                            NodeList appendee = null;
                            while(nodeToAttach != null) {
                                if (nodeToAttach instanceof InvalidatingNode) {
                                    InvalidatingNode invalidatingNode = (InvalidatingNode)nodeToAttach;
                                    invalidatingNode.invalidate(NodeUtils.mask(invalidatingNode, 256));
                                } else if ((nodeToAttach.getKindSet$ui() & 0x100) != 0 && nodeToAttach instanceof ChildContainer) {
                                    // Collect the delegated nodes of this kind; a single one is visited directly.
                                    ChainNode child = ((ChildContainer)nodeToAttach).delegate;
                                    int nodeCount = 0;
                                    while(child != null) {
                                        if ((child.getKindSet$ui() & 0x100) != 0) {
                                            if (++nodeCount == 1) {
                                                nodeToAttach = child;
                                            } else {
                                                if (appendee == null) {
                                                    appendee = new NodeList(new ChainNode[16]);
                                                }
                                                if (nodeToAttach != null) {
                                                    appendee.add(nodeToAttach);
                                                    nodeToAttach = null;
                                                }
                                                appendee.add(child);
                                            }
                                        }
                                        child = child.getChild$ui();
                                    }

                                    if (nodeCount == 1) continue;
                                }
                                nodeToAttach = NodeUtils.pop(appendee);
                            }
                        }

                        if((chainNode.getAggregateChildKindSet$ui() & 0x100) == 0) {
                            break;
                        }
                    }
                }
            }

            node.needsTraversal = false;

            NodeList children = node.getChildren();
            Object[] content = children.content;
            for (int i = 0, size = children.size; i < size; i++)
            {
                traverseNodes((LayoutNodeKey) content[i]);
            }
        }
    }


    public TaggedHolder(ContentSource contentSource) {
        this.kind = 12;
        this.first = new HashMap();
        this.second = contentSource;
    }


    public TaggedHolder(final CacheLock handle) {
        this.kind = 20;
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        this.first = buffer;
        StreamBuilder streamBuilder = new StreamBuilder(0);
        streamBuilder.name = null;
        streamBuilder.output = buffer;
        this.second = new StreamWriter(streamBuilder);
    }

    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 18:
                first = new ResultCache(1000L, 0);
                second = ObjectPools.create(10, new TaggedFactory(23));
                break;
            case 21:
                first = new IndexedMap(0);
                second = new ItemList(null);
                break;
            case 14:
                first = new NodeList(new LayoutNodeKey[16]);
                break;
            default:
                first = new ArrayHolder(0);
                this.second = new ArrayHolder(0);
                break;
        }
    }

    public TaggedHolder(String key, ProductRepository productRepository) {
        this.kind = 16;
        final HashMap sources = productRepository.store.sources;
        final Object productSource = sources.get(key);
        productSource.getClass();
        this.first = LiveDataUtils.create(new ProductSupplier((ProductSource) productSource,3));
        final Object productSource1 = sources.get(key);
        productSource1.getClass();
        LiveDataUtils.create(new ProductSupplier((ProductSource) productSource1,0));
        final Object productSource2 = sources.get(key);
        productSource2.getClass();
        final ProductSource stateLiveData = (ProductSource) productSource2;
        ProductInfo productInfo = (ProductInfo)((LiveValue)stateLiveData).getValue();
        ProductSupplier supplier;
        if (productInfo != null &&
                productInfo.productType != null && productInfo.productType.equals("inapp")) {
            supplier = new ProductSupplier(stateLiveData,1);
        } else {
            supplier = new ProductSupplier(stateLiveData,2);
        }

        this.second = LiveDataUtils.create(supplier);
    }

    @Override
    public void applyDefaults()
    {
        byte[] data = SampleData.DATA;
        int length = data.length;
        PacketBuffer packetBuffer = (PacketBuffer) second;
        packetBuffer.setData(data, 0);
    }

    public ArrayList getDependentWorkIds(final String ref) {
        final SqlQuery acquire = SqlQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if(ref == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, ref);
        }

        final WorkDatabase_Impl database = (WorkDatabase_Impl) this.first;
        database.assertNotSuspendingTransaction();
        final Cursor query = database.query(acquire, null);
        ArrayList ids;
        try {
            ids = new ArrayList<String>(query.getCount());
            while (query.moveToNext()) {
                ids.add(query.getString(0));
            }
        } finally {
            query.close();
            acquire.release();
        }
        return ids;
    }

    public int nextBoundary(int offset) {
        switch(kind) {
            case 10:
                final int len = ((CharSequence) first).length();
                return ((TextPaint) second).getTextRunCursor(((CharSequence) first), 0,
                        len, false, offset, Paint.CURSOR_AFTER);
            default:
                do
                {
                    offset = ((BoundaryIterator) second).following(offset);
                    if (offset == -1) {
                        return -1;
                    }
                } while (Character.isWhitespace(((CharSequence) this.first).charAt(offset - 1)));
                return offset;
        }
    }

    public int nextBoundaryForward(int offset) {
        switch(kind) {
            case 10:
                final int len = ((CharSequence) first).length();
                return ((TextPaint) second).getTextRunCursor(((CharSequence) first), 0,
                        len, false, offset, Paint.CURSOR_BEFORE);
            default:
                do
                {
                    offset = ((BoundaryIterator) second).preceding(offset);
                    if (offset == -1) {
                        return offset;
                    }
                } while (Character.isWhitespace(((CharSequence) this.first).charAt(offset)));
                return offset;
        }
    }

    public int previousBoundary(int offset) {
        switch (kind) {
            case 10:
                final int len = ((CharSequence) first).length();
                int exists = ((TextPaint) second).getTextRunCursor(((CharSequence) first), 0,
                        len, false, offset, Paint.CURSOR_BEFORE);
                return (exists != -1 && ((TextPaint) second).getTextRunCursor(((CharSequence) first), 0,
                        len, false, exists, Paint.CURSOR_BEFORE) != -1 ? exists : -1);
            default:
                do {
                    offset = ((BoundaryIterator) second).preceding(offset);
                    if (offset == -1 || offset == 0) {
                        return -1;
                    }
                } while (Character.isWhitespace(((CharSequence) this.first).charAt(offset - 1)));
                return offset;
        }
    }

    public int findNextNonWhitespace(int offset) {
        int exists = -1;
        switch (kind) {
            case 10:
                final int len = ((CharSequence) first).length();
                exists = ((TextPaint) second).getTextRunCursor(((CharSequence) first), 0,
                        len, false, offset, Paint.CURSOR_AFTER);
                return (exists != -1 && ((TextPaint) second).getTextRunCursor(((CharSequence) first), 0,
                        len, false, exists, Paint.CURSOR_AFTER) != -1 ? exists : -1);
            default:
                CharSequence charSequence  = (CharSequence)first;
                do {
                    offset = ((BoundaryIterator) second).following(offset);
                    if (offset == -1 || offset == charSequence.length()) {
                        return -1;
                    }
                } while (Character.isWhitespace(charSequence.charAt(offset)));
        }
        return offset;
    }

    @Override
    public void onAdFailedToLoad(AdFailure failure) {
        try {
            String canonicalName = ((AdapterHolder) this.second).adapter.getClass().getCanonicalName();
            int code = failure.code;
            String message = (String) failure.message;
            String domain = (String) failure.domain;
            AdLogger.warn(canonicalName + "failed to loaded mediation ad: ErrorCode = " + code
                    + ". ErrorMessage = " + message + ". ErrorDomain = " + domain);
            MediationCallback callback = (MediationCallback) this.first;
            callback.reportError(failure.toParcel());
            callback.reportErrorMessage(code, message);
            callback.reportErrorCode(code);
        } catch (RemoteException e) {
            AdLogger.error("", e);
        }
    }

    public void onTypefaceResult(TypefaceResult result) {
        CallbackExecutor executor = (CallbackExecutor) this.second;
        FontCallback callback = (FontCallback) this.first;
        int resultCode = result.resultCode;
        if (resultCode == 0) {
            Typeface typeface = result.typeface;
            executor.execute(new TypefaceRunnable(callback, typeface, 1));
            return;
        }
        executor.execute(new ResultRunnable(resultCode, 1, callback));
    }

    @Override
    public void onConnectionFailed(ConnectionError error) {
        synchronized (((ServiceConnector) second).lock) {
            ((TaskSource) first).setException(new RuntimeException("Connection failed."));
        }
    }

    public ContainerExtractor createExtractor(final Object... args) {
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
        Constructor constructor;

        synchronized (atomicBoolean) {
            if (!atomicBoolean.get()) {
                try {
                    constructor = ((ExtensionLoader)first).loadConstructor();
                } catch (ClassNotFoundException e) {
                    // The extension was not found.
                    ((AtomicBoolean) second).set(true);
                    constructor = null;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            } else {
                constructor = null;
            }
        }

        if (constructor == null) {
            return null;
        }
        try {
            return (ContainerExtractor) constructor.newInstance(args);
        } catch (Exception e) {
            ErrorReporter.report("Unexpected error creating extractor", e);
            return null;
        }
    }
}
