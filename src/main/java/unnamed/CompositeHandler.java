/*
 * Collects unrelated helpers and callback implementations behind one class. Static methods turn
 * strings, files and NIO paths into okio paths and strip a parent prefix from a path. Others
 * remove a key from a shared persistent ordered set with a compare-and-set retry, build typefaces
 * and format log messages. The kind field changes behaviour only in onPrepared, onStopped and
 * toString. The other interface methods ignore it and mostly log, return a constant or do nothing.
 * The WhisperLink logging methods all format their text through formatMessage.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;

import androidx.compose.ui.text.font.FontWeight;
import androidx.datastore.core.CorruptionException;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okio.Buffer;
import okio.ByteString;
import okio.Path;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;

public final class CompositeHandler implements CorruptionCallback, FlagSource, TextTarget, DigestProvider, HitTestHandler,
        InstallDiagnostics, VersionQuery, LogSink, InstallResultListener, LoggerSource, TaskCallback, ConnectFailedCallback,
        AdapterStateFactory, ModelLoaderFactory {
    /**
     * Every constructor sets this. 5 and 28 are the only values the shown methods test.
     */
    public final int kind;

    /**
     * Ignores its argument and fixes kind at 19. The next two constructors likewise drop their
     * arguments and set kind to 1 and 0.
     */
    public CompositeHandler(RecorderConfig i) {
        this.kind = 19;
    }

    public CompositeHandler(Fragment thisRef, Object ref) {
        this.kind = 1;
    }

    public CompositeHandler(int i1, int i2) {
        this.kind = 0;
    }

    public CompositeHandler(int i) {
        this.kind = i;
    }

    /**
     * getClass throws on a null string. The text is written to an okio Buffer and read back
     * unchanged, then parsed without normalization, so segments such as .. are kept.
     */
    public static Path fromString(String str) {
        str.getClass();
        ByteString slash = ByteString.encodeUtf8("/");
        Buffer buffer = new Buffer();
        buffer.writeUtf8(str);
        return Path.get(buffer.readUtf8(), false);
    }

    /**
     * Uses the platform string form of the file, so a relative file gives a relative okio path.
     */
    public static Path fromFile(File file) {
        String separator = Path.DIRECTORY_SEPARATOR;
        String obj = file.toString();
        obj.getClass();
        return fromString(obj);
    }

    /**
     * Both the NIO path and its string form are null-checked before parsing.
     */
    public static Path fromPath(java.nio.file.Path path) {
        String separator = Path.DIRECTORY_SEPARATOR;
        path.getClass();
        String path2 = path.toString();
        path2.getClass();
        return fromString(path2);
    }

    /**
     * Drops the parent's text from the start of the child's text, turns backslashes into slashes
     * and resolves the rest under the root. Example: child /a/b/C.class with parent /a leaves
     * /b/C.class. A child that does not start with the parent's text is kept whole.
     */
    public static Path resolve(Path child, Path parent) {
        child.getClass();
        parent.getClass();
        return Path.get("/").resolve(StringsKt.removePrefix(child.toString(), parent.toString()).replace('\\', '/'));
    }

    /**
     * Compares the last path segment case-insensitively, so A.class and A.CLASS both count as
     * class files.
     */
    public static final boolean isNotClassFile(Path path) {
        return !StringsKt.endsWith(path.name(), ".class", true);
    }


    /**
     * Removes key from the ordered set held in ActiveEntries.STATE. In that set each entry's Links
     * hold its previous and next key, and END marks either end. Each pass builds a new set from
     * the current one and retries if another thread replaced the state in the meantime. An absent
     * key leaves the state unchanged and ends the loop without a write.
     */
    public static final void removeEntry(EntryKey key) {
        AtomicState initialState = ActiveEntries.STATE;
        AtomicState state;
        OrderedSet oldState;
        OrderedSet newState;
        do {
            state = ActiveEntries.STATE;

            oldState = (OrderedSet) state.getValue();

            LinkedMap head = oldState.entries;
            Links link = (Links) head.get(key);
            if (link == null) {
                newState = oldState;
            } else {
                Object prev = link.previous;
                Object next = link.next;
                TrieNode oldNode = head.root;
                // A null key hashes to 0. If the trie returns the same node, the key was not in it
                // and the map stays as it is. A null node means the last entry is gone.
                TrieNode node = oldNode.remove(key != null ? key.hashCode() : 0, 0, key);
                if (oldNode != node) {
                    if (node == null) {
                        head = LinkedMap.EMPTY;
                    } else {
                        head = new LinkedMap(node, head.size - 1);
                    }
                }

                CoroutineKeys end = CoroutineKeys.END;
                // Re-links the neighbours around the removed key: removing B from A, B, C gives A
                // a next of C and C a previous of A.
                if (prev != end) {
                    Links previousLink = (Links) head.get(prev);
                    previousLink.getClass();
                    head = head.put(prev, new Links(previousLink.previous, next));
                }

                if (next != end) {
                    Links nextLink = (Links) head.get(next);
                    nextLink.getClass();
                    head = head.put(next, new Links(prev, nextLink.next));
                }

                // First and last change only when the removed key sat at an end. Removing the head
                // A makes B first, and removing the only key sets both to END.
                Object firstKey = prev != end ? oldState.first : next;
                Object lastKey = next != end ? oldState.last : prev;
                newState = new OrderedSet(firstKey, lastKey, head);
            }
        } while (oldState != newState && !state.compareAndSet(oldState, newState));
    }

    /**
     * Returns Typeface.DEFAULT directly for style 0, normal weight and no family name. Otherwise
     * it starts from the named family, or from the default when s is null, then applies the
     * weight, with italics only for style 1. Example: serif with weight 700 and style 1 gives a
     * bold italic serif.
     */
    public static Typeface createTypeface(String s, FontWeight fontWeight, int style) {
        Typeface typeface;
        if (style == 0 && Intrinsics.areEqual(fontWeight, FontWeight.Companion.getNormal()) && (s == null || s.length() == 0)) {
            return Typeface.DEFAULT;
        }
        if (s == null) {
            typeface = Typeface.DEFAULT;
        } else {
            typeface = Typeface.create(s, 0);
        }
        return Typeface.create(typeface, fontWeight.getWeight(), style == 1);
    }

    /**
     * With a throwable the result is m, " - ", map, a newline and the full stack trace. Without
     * one, only m, " - " and map are joined.
     */
    public static String formatMessage(String m, String map, Throwable th) {
        if (th != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            stringWriter.write(m);
            stringWriter.write(" - ");
            stringWriter.write(map);
            stringWriter.write("\n");
            th.printStackTrace(printWriter);
            // Flushes the print writer so the trace is in stringWriter before toString reads it.
            printWriter.flush();
            return stringWriter.toString();
        }
        return Strings2.concat(m, " - ", map);
    }

    /**
     * Kind 5 logs under the MediaPlayerService tag and any other kind under ScreenRecorderService.
     * onStopped below splits the same way.
     */
    public void onPrepared(MediaEncoder encoder) {
        switch (this.kind) {
            case 5:
                AppLogger.debug("MediaPlayerService", "onPrepared:encoder=" + encoder);
                return;
            default:
                AppLogger.debug("ScreenRecorderService", "onPrepared:encoder=" + encoder);
                return;
        }
    }

    public void onStopped(MediaEncoder encoder) {
        switch (this.kind) {
            case 5:
                AppLogger.debug("MediaPlayerService", "onStopped:encoder=" + encoder);
                return;
            default:
                AppLogger.debug("ScreenRecorderService", "onStopped:encoder=" + encoder);
                return;
        }
    }

    @Override
    public Object handleCorruption(CorruptionException it) {
        try {
            throw it;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public boolean accepts(ViewState state) {
        return false;
    }

    @Override
    public int getPriority() {
        return 8;
    }

    @Override
    public void clearText(Object receiver) {
        ((TextHolder) receiver).setText("");
    }

    @Override
    public boolean canHandle(ViewState state) {
        // True only when the value evaluated from the read state, with false as the second
        // argument, counts as true for Results.isTrue.
        return Results.isTrue(StateEvaluator.evaluate(StateReader.read(state), false));
    }

    @Override
    public Object createDigest() {
        // Each call builds a new SHA-256 digest wrapper. If the algorithm is missing, the error is
        // reported and null is returned, so callers must handle null.
        try {
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            Failures.report(e);
            return null;
        }
    }

    @Override
    public void updateDigest(byte[] input, Object state, MessageDigest output) {
    }

    @Override
    public void sendData(StateNode stateBuilder, long address, DataBundle data, int size, boolean isSigned) {
        DeviceManager deviceManager = stateBuilder.deviceManager;
        CoordinatorStyle sharedStyle = Coordinator.SHARED_STYLE;
        // The address is first mapped through fromParent on the device coordinator, and the mapped
        // position, not the raw address, is dispatched.
        long position = ((Coordinator) deviceManager.validDevices).fromParent(address);
        ((Coordinator) deviceManager.validDevices).dispatchHit(Coordinator.HIT_SOURCE, position, data, 1, isSigned);
    }

    @Override
    public void logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public Object getInstalledVersion(PackageVersionSource packageName) throws TException, PackageVersionNotFoundException {
        String installedVersion;
        try {
            // A Thrift application error with type code 5 becomes PackageVersionNotFoundException,
            // and any other code is wrapped in a plain TException.
            installedVersion = packageName.fetchVersion();
        } catch (TApplicationException ex) {
            if (ex.getType() == 5) {
                throw new PackageVersionNotFoundException("NotFoundInstalledPackageVersionException", ex);
            }
            throw new TException("TApplicationException", ex);
        }
        // An empty version is reported as PACKAGE_NOT_INSTALLED instead of being returned as it
        // is.
        if (installedVersion.equals("")) {
            return "PACKAGE_NOT_INSTALLED";
        }
        return installedVersion;
    }

    @Override
    public boolean shouldSkip(DataBundle bundle, StateNode stateBuilder) {
        return false;
    }

    @Override
    public void logResult(int result, Object baselineProfile) {
        String message;
        // Codes 1 to 8, 10 and 11 map to a result name. Code 9 and any unknown code log an empty
        // message.
        switch (result) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;

            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;

            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;

            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;

            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;

            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;

            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;

            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;

            case 9:
            default:
                message = "";
                break;

            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;

            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        }
        // Codes 6, 7 and 8 are logged as errors with baselineProfile as the throwable, so for them
        // it must be a Throwable or null. For example, 7 logs RESULT_IO_EXCEPTION with its trace.
        // All other codes go to debug.
        if (result != 6 && result != 7 && result != 8) {
            Log.d("ProfileInstaller", message);
            return;
        }
        Log.e("ProfileInstaller", message, (Throwable) baselineProfile);
    }

    @Override
    public void logError(String msg, String throwable, Throwable other) {
        // Logs at severe level on the WhisperLink logger. logWarning, logInfo and logDebug use
        // warning, info and fine with the same formatting.
        Logger.getLogger("WhisperLink").severe(formatMessage(msg, throwable, other));
    }

    @Override
    public boolean isLocked(StateNode stateBuilder) {
        // A node counts as locked unless it has an owner and that owner is active, so a node with
        // no owner is locked.
        NodeOwner modifierLocalScope = stateBuilder.owner();
        return !(modifierLocalScope != null && modifierLocalScope.active);
    }

    @Override
    public void awaitResult(Future install) {
        AppLogger.debug("KRenderer", "launchInstallationPage results");
        try {
            // Blocks the calling thread until the install future finishes. Execution and
            // interruption failures are logged and printed but not rethrown.
            install.get();
        } catch (ExecutionException e) {
            AppLogger.debug("KRenderer", "installByASIN Execution exception " + e.toString() + " " + e.getLocalizedMessage());
            e.printStackTrace();
        } catch (InterruptedException e2) {
            AppLogger.debug("KRenderer", "installByASIN InterruptedException" + e2.toString() + " " + e2.getLocalizedMessage());
            e2.printStackTrace();
        }
    }

    @Override
    public Logger2 provideFallback(String name) {
        return NopLogger.INSTANCE;
    }

    @Override
    public void onCancelled(Task task) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void logWarning(String msg, String throwable, Throwable other) {
        Logger.getLogger("WhisperLink").warning(formatMessage(msg, throwable, other));
    }

    @Override
    public void onConnectFailed(int status) {
        Log2.error("RegistrarService", "Failed to connect to discoverable complete callback: " + status, null);
    }

    @Override
    public void logInfo(String msg, String throwable, Throwable other) {
        Logger.getLogger("WhisperLink").info(formatMessage(msg, throwable, other));
    }

    @Override
    public String toString() {
        // Only kind 28 has a custom string, and every other kind uses Object's default.
        switch (this.kind) {
            case 28:
                return "SharingStarted.Lazily";
        }
        return super.toString();
    }

    @Override
    public StateHandle createState(ProtocolAdapter arguments) {
        // The same adapter serves as both source and target of the new state.
        AdapterState controller = new AdapterState();
        controller.source = arguments;
        controller.target = arguments;
        return controller;
    }

    @Override
    public void logDebug(String msg, String throwable, Throwable other) {
        // Under the default INFO level of java.util.logging, fine messages are dropped unless the
        // configuration lowers it.
        Logger.getLogger("WhisperLink").fine(formatMessage(msg, throwable, other));
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        // Wraps the registry's Uri-to-AssetFileDescriptor loader in StringLoader, so string models
        // are parsed into Uris and loaded as asset descriptors.
        final StringLoader fetcher = new StringLoader(registry.build(Uri.class, AssetFileDescriptor.class));
        return fetcher;
    }

    @Override
    public void teardown() {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
