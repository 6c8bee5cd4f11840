/*
 * Holds two untyped slots, first and second, plus a kind tag, and uses them to serve many
 * unrelated callback and helper interfaces. Each constructor sets kind and fills the slots with
 * the objects one group of methods expects: for example a cache and a digester pool for digest
 * keys, a view-holder map and a sparse array for animation bookkeeping, or a timestamp adjuster
 * and a byte buffer for stream seeking. Methods cast the slots to those types without checking
 * kind, so calling a method on a holder built for another group fails with ClassCastException when
 * the slot types differ. Only the text-boundary methods branch on kind itself, using a TextPaint
 * for kind 10 and a BreakIterator otherwise.
 */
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

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.constraintlayout.core.parser.CLArray;
import androidx.constraintlayout.core.parser.CLNumber;
import androidx.constraintlayout.core.parser.CLObject;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.provider.FontsContractCompat;
import androidx.core.util.Pools;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.DependencyDao_Impl;

import com.android.billingclient.api.ProductDetails;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.pool.FactoryPools;
import com.fentalin.app.ui.utils.FentaLinToolBar;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class TaggedHolder implements Seeker, RemoteCall, InstallationListener, StringValueSupplier, ValueListener, Attachable, ArgsBindable, LoadCallbacks, OnConnectionFailedListener, DefaultsApplier {
    public Object second;
    public Object first;
    /**
     * Shared holder built by getInstance on its first call; null until then.
     */
    public static TaggedHolder instance;
    /**
     * Fixed by the constructor; the boundary methods read it to choose between a TextPaint (10)
     * and a BreakIterator, and the other methods ignore it.
     */
    public final int kind;

    /**
     * Returns a hex digest string for a cache key, memoized in the LruCache in first. On a miss it
     * borrows a digester from the pool in second, feeds the key into its MessageDigest,
     * hex-encodes the result and stores it. The cache lock is released while hashing, so two
     * threads that miss on the same key may both compute it before either put.
     */
    public String computeDigest(Key digestible) {
        String hash =  null;
        synchronized(first) {
            hash  = (String) ((LruCache)first).get(digestible);
        }

        if(hash == null) {
            Digester digester = (Digester) ((Pools.Pool)second).acquire();
            // The finally block returns the digester to the pool even if hashing throws, so the
            // pool is not drained by failures.
            try {
                digestible.updateDiskCacheKey(digester.digest);
                byte[] bytes = digester.digest.digest();
                // Hex-encode the digest into the shared buffer.
                char[] buffer = HexUtils.HEX_BUFFER;
                // The buffer is one static array used by every caller, so writing and copying it
                // happen under one lock; the string covers the whole buffer, so each digest is
                // expected to fill its length exactly.
                synchronized (buffer) {
                    for (int i = 0; i < bytes.length; i++) {
                        byte value = bytes[i];
                        int index = i * 2;
                        char[] hexChars = HexUtils.HEX_CHARS;
                        // Masking with 0xff keeps the sign out of the shift: byte -85 becomes 171,
                        // 171 >>> 4 = 10 gives the first digit and -85 & 0xf = 11 the second,
                        // indexing HEX_CHARS at 10 and 11.
                        buffer[index] = hexChars[(value & 0xff) >>> 4];
                        buffer[index + 1] = hexChars[value & 0xf];
                    }
                    hash = new String(buffer);
                }
            } finally {
                ((Pools.Pool)second).release(digester);
            }
        }

        synchronized(first) {
            ((LruCache)first).put(digestible, hash);
            return hash;
        }
    }

    /**
     * Default-argument entry point: when bit 2 of mask is set, the float argument is replaced by
     * 0, so mask 2 with 5f calls setAnchor(anchor, 0f), while mask 0 keeps 5f.
     */
    public static void setAnchor$default(TaggedHolder holder, Anchor anchor, float bool, int mask) {
        holder.setAnchor(anchor, (mask & 2) != 0 ? 0.0F : bool);
    }

    /**
     * Writes an anchor into the CLObject in first, under the key held in second, as an array of
     * the quoted target, the anchor name, the float and 0. Index 0 maps to top and 1 to bottom;
     * any other index is logged and falls back to top. The int-and-CLObject constructor fills both
     * slots this way.
     */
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
        CLArray jsonArray = new CLArray(new char[0]);
        jsonArray.add(JsonStrings.quote(anchor.target.toString()));
        jsonArray.add(JsonStrings.quote(anchorName));
        jsonArray.add(new CLNumber(bool));
        jsonArray.add(new CLNumber(0f));
        ((CLObject) first).put((String)second, jsonArray);
    }

    // Scans the input for pack headers (start code 442) and compares their SCR values with the target.
    @Override
    public BinarySearchSeeker.TimestampSearchResult read(ExtractorInput input, long targetTimestamp) throws IOException {
        // Peeks at most 20000 bytes from the current position without consuming them, and fewer
        // near the end of input; every returned offset is this position plus an offset inside the
        // peeked window.
        long position = input.getPosition();
        int bytesToSearch = (int)Math.min(20000L, input.getLength() - position);
        ParsableByteArray buffer = (ParsableByteArray)second;
        buffer.reset(bytesToSearch);
        input.peekFully(buffer.getData(), 0, bytesToSearch);
        int lastPackEnd = -1;
        int lastScrPosition = -1;
        // lastScr keeps this sentinel until a pack with a readable SCR is seen; both the
        // overestimate branch and the final result test for it.
        long lastScr = -9223372036854775807L;

        while(buffer.bytesLeft() >= 4) {
            if (PesUtil.readStartCode(buffer.getData(), buffer.getPosition()) != 442) {
                // This value could be a partial start code in which case we will need to check ahead in the
                // data and reprocess later.
                buffer.skipBytes(1);
                continue;
            }
            // Skip the start code we just read.
            buffer.skipBytes(4);
            long scr = ScrUtil.readScr(buffer);
            if (scr != -9223372036854775807L) {
                long adjusted = ((TimestampAdjuster)first).adjustTsTimestamp(scr);
                // The first SCR past the target decides the result. With no earlier SCR in the
                // window, the whole window lies after the target, so the search is told to look
                // earlier. Otherwise the target sits between the previous pack and this one, and
                // the previous SCR's offset is returned.
                if (adjusted > targetTimestamp) {
                    if (lastScr == -9223372036854775807L) {
                        return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(adjusted, position);
                    }
                    return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(position + lastScrPosition);
                }

                lastScr = adjusted;
                lastScrPosition = buffer.getPosition();
                // An SCR near enough counts as found: with target 5,000,000, an SCR of 4,950,000
                // gives 5,050,000 > target and stops here, while 4,800,000 gives 4,900,000 and the
                // scan goes on.
                if (100000L + lastScr > targetTimestamp) {
                    return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(position + lastScrPosition);
                }
            }

            // Skips the rest of the pack so the next loop pass starts at the following start code;
            // each case that runs out of bytes jumps to the limit, which ends the outer loop.
            int limit = buffer.limit();
            skipPack: {
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    // Skips nine header bytes; the low three bits of the next byte give the
                    // stuffing length, for example 250 & 7 = 2 bytes to skip.
                    buffer.skipBytes(9);
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skipBytes(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            // System header.
                            if (PesUtil.readStartCode(buffer.getData(), buffer.getPosition()) == 443) {
                                buffer.skipBytes(4);
                                // Two-byte header length; a header reaching past the window sends
                                // the position to the limit and leaves the labeled block.
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipPack;
                                }

                                buffer.skipBytes(headerLength);
                            }

                            // Skip the PES packets that follow, up to the next pack or end code.
                            while(buffer.bytesLeft() >= 4) {
                                int startCode = PesUtil.readStartCode(buffer.getData(), buffer.getPosition());
                                // Stops at a pack or end code, or at any four bytes whose top 24
                                // bits are not 1, leaving them for the outer scan.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }

                                buffer.skipBytes(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }

                                int packetLength = buffer.readUnsignedShort();
                                // Jumps over the packet by its length, clamped to the limit, so a
                                // truncated packet ends the scan instead of moving past the
                                // window.
                                buffer.setPosition(Math.min(buffer.limit(), buffer.getPosition() + packetLength));
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            // Records where skipping the last pack stopped; an underestimated result uses this as
            // its offset.
            lastPackEnd = buffer.getPosition();
        }

        // Every SCR read was at least 100000 below the target, so the target lies later and the
        // search continues from the end of the last pack.
        if (lastScr != -9223372036854775807L) {
            return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastScr, position + lastPackEnd);
        }
        return BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    /**
     * Wraps the result holder from first and the pending request into a ServiceRequest, writes it
     * and then the callback from second into a parcel obtained from the service, and transacts
     * with code 1. Parcel contents are positional, so the order of the two writes is part of the
     * call's format.
     */
    @Override
    public void accept(Object client, Object request) throws RemoteException {
        ResultHolder resultHolder = (ResultHolder) this.first;
        PendingRequest pendingRequest = (PendingRequest) request;
        ServiceClient serviceProvider = (ServiceClient) client;
        ServiceRequest serviceRequest = new ServiceRequest(resultHolder, pendingRequest, 0);

        RemoteServiceProxy service = (RemoteServiceProxy) serviceProvider.getService();
        ServiceCallback serviceCallback = (ServiceCallback) this.second;

        Parcel parcel = service.obtainParcel();
        ParcelUtils.writeParcelable(parcel, serviceRequest);
        ParcelUtils.writeParcelable(parcel, serviceCallback);
        service.transact(1, parcel);
    }

    /**
     * Maps the install result to a service state, 3 when installed and 2 otherwise, stores it on
     * the renderer in first and forwards that same value to the controller in second.
     */
    @Override
    public void onInstallationStatus(boolean result) {
        AppLogger.info(ConnectSdkFireTvRenderer.TAG, "onReceiverAppInstallationStatusResult " + result);
        ((ConnectSdkFireTvRenderer) first).serviceState = result ? 3 : 2;
        ((ReceiverController) second).setStatus(((ConnectSdkFireTvRenderer) first).serviceState);
    }

    @Override
    public String getValue2() {
        return (String) first;
    }

    @Override
    public void onValue(int id, float value) {

    }

    /**
     * Attaches the activity in first to the attachment in second through the given attacher.
     */
    @Override
    public void attach(ViewAttacher attacher) {
        Activity activity = (Activity) this.first;
        Attachment attachment = (Attachment) this.second;
        attacher.attachTo(activity, attachment);
    }

    /**
     * Binds each element of the Object[] in second to a one-based SQLite parameter; a null array
     * binds nothing. Float becomes double; Integer, Short and Byte widen to long; Boolean becomes
     * 1 or 0. So {"a", 5, true} binds a string at 1, long 5 at 2 and long 1 at 3. Any other type
     * throws IllegalArgumentException, and parameters bound before it stay bound.
     */
    @Override
    public void bindArgs(SupportSQLiteProgram binder) {
            Object[] args = (Object[]) second;
         if(args != null) {
             for (int i = 0, length = args.length; i < length; i++) {
                 Object value = args[i];
                 final int sqlIndex = i + 1;
                 if (value == null) {
                     binder.bindNull(sqlIndex);
                 } else if (value instanceof byte[]) {
                     binder.bindBlob(sqlIndex, ((byte[]) value));
                 } else if (value instanceof Float) {
                     binder.bindDouble(sqlIndex, (Float) value);
                 } else if (value instanceof Double) {
                     binder.bindDouble(sqlIndex, (Double) value);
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


    /**
     * Records post-layout info for a view holder in the map in first, reusing its pooled FlagEntry
     * or taking a new one, and sets flag 8, which takeAdvice(holder, 8) later consumes.
     */
    public void putFlagged(RecyclerView.ViewHolder adapterViewHolder, RecyclerView.ItemAnimator.ItemHolderInfo advice) {
        SimpleArrayMap arrayMap = (SimpleArrayMap) this.first;
        FlagEntry entry = (FlagEntry) arrayMap.get(adapterViewHolder);

        if(entry == null) {
            entry = FlagEntry.obtain();
            arrayMap.put(adapterViewHolder, entry);
        }

        entry.postAdvice = advice;
        entry.flags |= 8;
    }

    /**
     * Returns and clears one stored info for a view holder: flag 4 yields the pre info and 8 the
     * post info, and any other set flag is passed to Failures.fail and gives null. Null also comes
     * back when the holder has no entry or the flag is not set.
     */
    public RecyclerView.ItemAnimator.ItemHolderInfo takeAdvice(RecyclerView.ViewHolder adapterViewHolder, int flag) {
        SimpleArrayMap arrayMap = (SimpleArrayMap) this.first;
        int index = arrayMap.indexOfKey(adapterViewHolder);
        if (index >= 0) {
            FlagEntry flagEntry = (FlagEntry) arrayMap.valueAt(index);
            if (flagEntry != null) {
                int flags = flagEntry.flags;
                if ((flags & flag) != 0) {
                    int remaining = flagEntry.flags = flags & ~flag; // remove the flag
                    RecyclerView.ItemAnimator.ItemHolderInfo advice;
                    if (flag == 4) {
                        advice = flagEntry.preAdvice;
                    } else {
                        if (flag != 8) {
                            Failures.fail("Must provide flag PRE or POST");
                            return null;
                        }
                        advice = flagEntry.postAdvice;
                    }

                    // The entry is dropped once neither 4 nor 8 remains, whatever other bits are
                    // set. Flags 12 taking 4 leave 8 and keep the entry, while flags 9 taking 8
                    // leave 1; since 1 & 12 = 0, that entry is removed and recycled.
                    if ((remaining & 0xc) == 0) {
                        arrayMap.removeAt(index);
                        // The fields are cleared before release, so a reused pooled entry carries
                        // no earlier holder's data.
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

    /**
     * Creates the shared holder on the first call, with kind 17 and two empty HashMaps, and
     * returns that same object on later calls.
     */
    public static TaggedHolder getInstance() {
        if (TaggedHolder.instance == null) {
            TaggedHolder holder = new TaggedHolder(17, false);
            holder.first = new HashMap();
            holder.second = new HashMap();
            TaggedHolder.instance = holder;
        }
        return TaggedHolder.instance;
    }

    /**
     * Removes the last sparse-array entry in second whose value is this same object (a reference
     * comparison), then drops and recycles its FlagEntry from the map in first. Only one
     * sparse-array entry is removed, even if the holder appears under several keys.
     */
    public void remove2(final RecyclerView.ViewHolder adapterViewHolder)
    {
        LongSparseArray itemList = (LongSparseArray) this.second;

        // first remove from items
        int index = itemList.size() - 1;
        for (; ; index--)
        {
            if (index < 0)
            {
                break;
            }

            if (adapterViewHolder != itemList.valueAt(index))
            {
                continue;
            }

            itemList.removeAt(index);

            break;
        }

        // then remove from flags mapping
        FlagEntry entry = (FlagEntry) ((SimpleArrayMap) this.first).remove(adapterViewHolder);
        if (entry != null)
        {
            entry.flags = 0;
            entry.preAdvice = null;
            entry.postAdvice = null;
            FlagEntry.POOL.release(entry);
        }

    }

    public void clearFlagPending(final RecyclerView.ViewHolder holder) {
        SimpleArrayMap flagDataMap = (SimpleArrayMap) this.first;
        FlagEntry host = (FlagEntry) flagDataMap.get(holder);
        if (host == null) {
            return;
        }
        // Clears only bit 1; unlike takeAdvice, this keeps the entry in the map even when its
        // flags become 0.
        host.flags &= ~1;
    }

    /**
     * The parameter order puts second before first, unlike the (first, second, kind) constructor.
     */
    public TaggedHolder(int kind, Object second, Object first, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


    /**
     * Sets up read: first adjusts stream timestamps, and second is the reusable peek buffer.
     */
    public TaggedHolder(TimestampAdjuster timestampCorrector) {
        this.kind = 25;
        this.first = timestampCorrector;
        this.second = new ParsableByteArray();
    }

    /**
     * Both slots point to the same holder.
     */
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

    /**
     * The flag in second starts false, so createExtractor still tries to load the extension.
     */
    public TaggedHolder(ExtensionLoader loader) {
        this.kind = 24;
        this.first = loader;
        this.second = new AtomicBoolean(false);
    }


    /**
     * Maps the index to an anchor name the same way setAnchor does and keeps it in second, where
     * setAnchor uses it as the key into the CLObject in first.
     */
    public TaggedHolder(int horizontalAnchor, CLObject propertyStore) {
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

    /**
     * first is the database queried by getDependentWorkIds; the dependency DAO in second is built
     * on that same database.
     */
    public TaggedHolder(WorkDatabase_Impl db) {
        this.kind = 6;
        this.first = db;
        this.second = new DependencyDao_Impl(db);
    }

    /**
     * Keeps the web view in first and the toolbar in second.
     */
    public TaggedHolder(ConstraintLayout constraintLayout, WebView web, FentaLinToolBar fentaLinToolBar) {
        this.kind = 9;
        this.first = web;
        this.second = fentaLinToolBar;
    }

    /**
     * Only second is set; first stays null.
     */
    public TaggedHolder(ValueHolder holder) {
        this.kind = 2;
        this.second = holder;
    }

    /**
     * Leaves both slots null for the caller to fill, as getInstance does.
     */
    public TaggedHolder(int kind, boolean flag) {
        this.kind = kind;
    }


    /**
     * Sorts the pending nodes in the list in first with NodeComparator, then visits them from last
     * to first. The nodes are copied into an array cached in second, and the list is cleared
     * before any visit, so nodes added while visiting go into the now empty list. The cached array
     * is reused when it fits count, otherwise replaced by one of max(16, count): length 8 with 5
     * nodes is reused, 16 with 20 nodes becomes 20, and none with 3 nodes becomes 16.
     */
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

        // While the visit runs second is null, so a nested call on this holder allocates its own
        // array instead of overwriting this one.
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
            // getClass() throws NullPointerException for a null slot, so a missing node fails
            // here.
            node.getClass();
            if (node.needsTraversal)
            {
                traverseNodes(node);
            }

            // Each slot is nulled after use, so the cached array keeps no nodes alive between
            // calls.
            traverseList[i] = null;
        }

        second = traverseList;
    }

    /**
     * Visits a node with depth above 0 and then its children recursively; depth 0 stops the whole
     * subtree. A node that is idle, valid, placed, not pending and attached first has the owner
     * root's modifier chain scanned for nodes carrying kind bit 0x100 (256), and each such
     * invalidating node is invalidated with that mask. needsTraversal is cleared whether or not
     * the scan ran.
     */
    public static void traverseNodes(LayoutNodeKey node)
    {
        if(node.depth > 0) {

            if(node.layoutPass.state == LayoutState.Idle && !node.isInvalidated() && node.isPlaced()
                    && !node.isPending && node.isAttachedToRoot()) {
                DeviceManager owner = node.owner;
                if((((ModifierNode)owner.root).getAggregateChildKindSet$ui() & 0x100) != 0) {
                    // Walks the chain from the root and stops once no later node carries the bit
                    // in its aggregate kind set.
                    for(ModifierNode chainNode = (ModifierNode)owner.root; chainNode != null; chainNode = chainNode.getChild$ui()) {
                        if ((chainNode.getKindSet$ui() & 0x100) != 0) {
                            ModifierNode nodeToAttach = chainNode;
                            NodeList appendee = null;
                            // Iterates over delegates: nodeToAttach is the current node and
                            // appendee a stack of pending ones, so nested delegating containers
                            // are walked without recursion.
                            while(nodeToAttach != null) {
                                if (nodeToAttach instanceof InvalidatingNode) {
                                    InvalidatingNode invalidatingNode = (InvalidatingNode)nodeToAttach;
                                    invalidatingNode.invalidate(NodeUtils.mask(invalidatingNode, 256));
                                } else if ((nodeToAttach.getKindSet$ui() & 0x100) != 0 && nodeToAttach instanceof ChildContainer) {
                                    // Collect the delegated nodes of this kind; a single one is visited directly.
                                    ModifierNode child = ((ChildContainer)nodeToAttach).delegate;
                                    int nodeCount = 0;
                                    while(child != null) {
                                        if ((child.getKindSet$ui() & 0x100) != 0) {
                                            // With delegates A and C carrying the bit and B not, A
                                            // becomes the next node first; at C the count reaches
                                            // 2, so A and C both go onto the stack and
                                            // nodeToAttach is cleared.
                                            if (++nodeCount == 1) {
                                                nodeToAttach = child;
                                            } else {
                                                if (appendee == null) {
                                                    appendee = new NodeList(new ModifierNode[16]);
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

                                    // A single matching delegate is continued with directly;
                                    // otherwise, including when none matched, the next node comes
                                    // from NodeUtils.pop on the stack, and the loop ends when that
                                    // yields null.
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

            // Children are visited even when the scan above was skipped, as long as this node's
            // depth is above 0.
            NodeList children = node.getChildren();
            Object[] content = children.content;
            for (int i = 0, size = children.size; i < size; i++)
            {
                traverseNodes((LayoutNodeKey) content[i]);
            }
        }
    }


    /**
     * first starts as an empty HashMap alongside the content source in second.
     */
    public TaggedHolder(ContentSource contentSource) {
        this.kind = 12;
        this.first = new HashMap();
        this.second = contentSource;
    }


    /**
     * first collects bytes, and second is a writer whose builder outputs into that same stream, so
     * anything written through second can be read back from first.
     */
    public TaggedHolder(final CacheLock handle) {
        this.kind = 20;
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        this.first = buffer;
        StreamBuilder streamBuilder = new StreamBuilder(0);
        streamBuilder.name = null;
        streamBuilder.output = buffer;
        this.second = new StreamWriter(streamBuilder);
    }

    /**
     * Fills the slots by kind. 18 gives computeDigest its LRU cache of 1000 and a thread-safe pool
     * of 10 built from TaggedFactory(23). 21 gives the flag map and sparse array used by
     * putFlagged, takeAdvice, remove2 and clearFlagPending. 14 gives sortAndNotify its node list
     * of capacity 16, leaving second null until the first sort. Any other kind gets two empty
     * ArrayHolders.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 18:
                first = new LruCache(1000L);
                second = FactoryPools.threadSafe(10, new TaggedFactory(23));
                break;
            case 21:
                first = new SimpleArrayMap(0);
                second = new LongSparseArray();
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

    /**
     * Builds live-data views of the product state flow stored under key; a missing key throws
     * NullPointerException at the getClass() checks. first uses supplier mode 3. second uses mode
     * 1 when the current details exist with product type "inapp", and mode 2 otherwise, including
     * while no details are loaded. The mode is fixed here, so a later type change in the flow does
     * not switch it.
     */
    public TaggedHolder(String key, ProductRepository productRepository) {
        this.kind = 16;
        final Map sources = productRepository.billingDataSource.productDetails;
        final Object productSource = sources.get(key);
        productSource.getClass();
        this.first = FlowLiveDataConversions.asLiveData(new ProductSupplier((MutableStateFlow) productSource,3));
        final Object productSource1 = sources.get(key);
        productSource1.getClass();
        FlowLiveDataConversions.asLiveData(new ProductSupplier((MutableStateFlow) productSource1,0));
        final Object productSource2 = sources.get(key);
        productSource2.getClass();
        final MutableStateFlow stateLiveData = (MutableStateFlow) productSource2;
        ProductDetails productInfo = (ProductDetails)((StateFlow)stateLiveData).getValue();
        ProductSupplier supplier;
        if (productInfo != null &&
                productInfo.getProductType() != null && productInfo.getProductType().equals("inapp")) {
            supplier = new ProductSupplier(stateLiveData,1);
        } else {
            supplier = new ProductSupplier(stateLiveData,2);
        }

        this.second = FlowLiveDataConversions.asLiveData(supplier);
    }

    /**
     * Resets the buffer in second to the whole of SampleData.DATA, so the next read starts at its
     * first byte.
     */
    @Override
    public void applyDefaults()
    {
        byte[] data = SampleData.DATA;
        int length = data.length;
        ParsableByteArray packetBuffer = (ParsableByteArray) second;
        packetBuffer.reset(data, length);
    }

    /**
     * Returns the ids of work that depends on ref, queried through the database in first. A null
     * ref is bound as SQL NULL, and "prerequisite_id = NULL" matches no row, so the list comes
     * back empty. The cursor is closed and the pooled query released in the finally block even
     * when reading fails.
     */
    public ArrayList getDependentWorkIds(final String ref) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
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

    /**
     * Returns the next boundary after offset. Kind 10 asks the TextPaint in second for the cursor
     * after offset over the whole text. Otherwise the BreakIterator advances until the character
     * just before the boundary is not whitespace: with boundaries 0, 2, 3, 5 in "ab cd", offset 0
     * gives 2, and offset 2 skips 3 (a space precedes it) to return 5. -1 means no boundary
     * remains.
     */
    public int nextBoundary(int offset) {
        switch(kind) {
            case 10:
                final int len = ((CharSequence) first).length();
                return ((TextPaint) second).getTextRunCursor(((CharSequence) first), 0,
                        len, false, offset, Paint.CURSOR_AFTER);
            default:
                do
                {
                    offset = ((BreakIterator) second).following(offset);
                    if (offset == -1) {
                        return -1;
                    }
                } while (Character.isWhitespace(((CharSequence) this.first).charAt(offset - 1)));
                return offset;
        }
    }

    /**
     * Moves backward: kind 10 takes the cursor before offset, and otherwise preceding() repeats
     * until the character at the boundary is not whitespace. In "ab cd" with boundaries 0, 2, 3,
     * 5, offset 5 gives 3, and offset 3 skips 2 (a space starts there) to return 0.
     */
    public int nextBoundaryForward(int offset) {
        switch(kind) {
            case 10:
                final int len = ((CharSequence) first).length();
                return ((TextPaint) second).getTextRunCursor(((CharSequence) first), 0,
                        len, false, offset, Paint.CURSOR_BEFORE);
            default:
                do
                {
                    offset = ((BreakIterator) second).preceding(offset);
                    if (offset == -1) {
                        return offset;
                    }
                } while (Character.isWhitespace(((CharSequence) this.first).charAt(offset)));
                return offset;
        }
    }

    /**
     * Kind 10 accepts the cursor before offset only if another cursor exists before that one, else
     * gives -1. Otherwise preceding() repeats past boundaries preceded by whitespace and treats
     * reaching 0 as none: in "ab cd", offset 5 skips 3 and returns 2, while offset 2 reaches 0 and
     * gives -1.
     */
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
                    offset = ((BreakIterator) second).preceding(offset);
                    if (offset == -1 || offset == 0) {
                        return -1;
                    }
                } while (Character.isWhitespace(((CharSequence) this.first).charAt(offset - 1)));
                return offset;
        }
    }

    /**
     * Kind 10 accepts the cursor after offset only if a further cursor exists after it. Otherwise
     * following() repeats while the character at the boundary is whitespace, and reaching the text
     * end counts as none: in "ab cd", offset 0 skips 2 and returns 3, while offset 3 reaches 5,
     * the length, and gives -1.
     */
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
                    offset = ((BreakIterator) second).following(offset);
                    if (offset == -1 || offset == charSequence.length()) {
                        return -1;
                    }
                } while (Character.isWhitespace(charSequence.charAt(offset)));
        }
        return offset;
    }

    /**
     * Logs the failure with the adapter's class name, code, message and domain, then reports it to
     * the mediation callback in first three ways: as a parcel, as code and message, and as code
     * alone. A RemoteException from any report is logged, and the reports after it are skipped.
     */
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

    /**
     * Delivers a font result on the executor in second: code 0 hands the typeface to the callback
     * in first, and any other code reports failure with that code. Both values are read before
     * posting, so the lambdas hold no reference to result.
     */
    public void onTypefaceResult(TypefaceResult result) {
        Executor executor = (Executor) this.second;
        FontsContractCompat.FontRequestCallback callback = (FontsContractCompat.FontRequestCallback) this.first;
        int resultCode = result.resultCode;
        if (resultCode == 0) {
            Typeface typeface = result.typeface;
            executor.execute(() -> callback.onTypefaceRetrieved(typeface));
            return;
        }
        executor.execute(() -> callback.onTypefaceRequestFailed(resultCode));
    }

    /**
     * Fails the task in first with a RuntimeException while holding the lock of the connector in
     * second, so the failure is serialized with other code that synchronizes on that lock.
     */
    @Override
    public void onConnectionFailed(ConnectionResult error) {
        synchronized (((ServiceConnector) second).lock) {
            ((TaskCompletionSource) first).setException(new RuntimeException("Connection failed."));
        }
    }

    /**
     * Creates an extractor by passing args to the extension's constructor, or returns null. The
     * AtomicBoolean in second marks the extension as missing: once a ClassNotFoundException sets
     * it, later calls skip loading and return null. Loading runs under that flag's lock; any other
     * loading error is rethrown wrapped, and a failing constructor call is reported and gives
     * null.
     */
    public Extractor createExtractor(final Object... args) {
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
            return (Extractor) constructor.newInstance(args);
        } catch (Exception e) {
            ErrorReporter.report("Unexpected error creating extractor", e);
            return null;
        }
    }
}
