/*
 * An HTTP server on NanoHTTPD that sends an MPEG transport stream from the shared VideoStream to
 * clients requesting paths under /mirror/ or /spiegel/. serve() treats the path tail as a session
 * id. A new id starts the screen-recorder service when a projection request was given, and resets
 * the stream counters. A repeated id may swap the temp output file or restart draining. GET
 * replies get a length chosen from DeviceState, and other methods on those paths get a fixed
 * length. start() runs the listener on a daemon thread and blocks until it binds or fails.
 */
package unnamed;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fentalin.app.ui.home.HomeActivity;
import com.fentalin.app.videocore.MediaPlayerService;
import com.fentalin.app.videocore.ScreenRecorderService;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import fi.iki.elonen.NanoHTTPD;

public final class MirrorWebServer extends NanoHTTPD {
    public static final Logger LOGGER;
    /**
     * When TRUE, a repeated session id closes outputStream and opens a new temp .ts file for the
     * stream. The shown constructors start it at FALSE.
     */
    public Boolean cachedFlag;
    public final int index;
    /**
     * Session id of the last new-session GET. It starts empty, so a request whose tail is also
     * empty is handled as a repeat.
     */
    public String lastSessionId;
    public Thread listenerThread;
    public FileOutputStream outputStream;
    public int port;
    /**
     * volatile because start() assigns it on the calling thread while the listener thread reads
     * it.
     */
    public volatile ServerSocket serverSocket;
    public final AsyncRunner sessionController;
    public Boolean sessionActive;
    /**
     * When true, the next repeated id only clears this flag and leaves the stream untouched.
     */
    public boolean sessionStarted;
    public ContextWrapper context;
    public ProjectionRequest projectionInfo;
    /**
     * true for the projection constructor and false for the media-player one. It gates draining of
     * the temp file and VideoStream.storeToTempFile.
     */
    public boolean streamingEnabled;
    public VideoStream videoStream;

    static {
        Pattern.compile("([ |\t]*Content-Disposition[ |\t]*:)(.*)", 2);
        Pattern.compile("([ |\t]*content-type[ |\t]*:)(.*)", 2);
        Pattern.compile("[ |\t]*([a-zA-Z]*)[ |\t]*=[ |\t]*['|\"]([^\"^']*)['|\"]");
        LOGGER = Logger.getLogger(MirrorWebServer.class.getName());
    }

    /**
     * Screen-mirroring variant: it keeps the projection request so a GET with a new session id can
     * start the recorder service, and it turns on temp-file streaming.
     */
    public MirrorWebServer(HomeActivity homeActivity, int i, ProjectionRequest request) {
        this(i);
        this.port = 8554;
        this.sessionActive = this.cachedFlag = Boolean.FALSE;
        this.lastSessionId = "";
        this.sessionStarted = false;
        DebugLog.log("AndroidWebServer", "AndroidWebServer");
        // Replaces the port set a few lines above with the caller's value.
        this.port = i;
        this.context = homeActivity;
        this.projectionInfo = request;
        this.videoStream = VideoStream.getInstance();
        this.streamingEnabled = true;
    }

    /**
     * True when the MIME type contains text/ or /json in any case, e.g. application/json. A null
     * type gives false.
     */
    public static boolean isTextResponse(Response response) {
        String str = response.getMimeType();
        return str != null && (str.toLowerCase().contains("text/") || str.toLowerCase().contains("/json"));
    }

    /**
     * Closes a Closeable, Socket or ServerSocket and logs an IOException at SEVERE instead of
     * throwing. Null is ignored. Any other type throws IllegalArgumentException, which the catch
     * does not handle.
     */
    public static final void closeQuietly(Object obj) {
        if (obj != null) {
            try {
                if (obj instanceof Closeable) {
                    ((Closeable) obj).close();
                } else if (obj instanceof Socket) {
                    ((Socket) obj).close();
                } else {
                    if (!(obj instanceof ServerSocket)) {
                        throw new IllegalArgumentException("Unknown object to close");
                    }
                    ((ServerSocket) obj).close();
                }
            } catch (IOException e) {
                Logger logger = LOGGER;
                Level level = Level.SEVERE;
                logger.log(level, "Could not close", (Throwable) e);
            }
        }
    }

    public static void closeResource(Object obj) {
        closeQuietly(obj);
    }

    /**
     * Each default header is added only when the response lacks it, so a value set earlier is
     * kept.
     */
    public static void addDefaultHeaders(Response response) {
        if (response.getHeader("Access-Control-Allow-Origin") == null) {
            response.addHeader("Access-Control-Allow-Origin", "*");
        }
        if (response.getHeader("transferMode.dlna.org") == null) {
            response.addHeader("transferMode.dlna.org", "Streaming");
        }
        if (response.getHeader("contentFeatures.dlna.org") == null) {
            response.addHeader("contentFeatures.dlna.org", " DLNA.ORG_CI=1;DLNA.ORG_FLAGS=01300000000000000000000000000000");
        }
        if (response.getHeader("Cache-Control") == null) {
            response.addHeader("Cache-Control", "no-store, no-cache, must-revalidate");
        }
        if (response.getHeader("Connection") == null) {
            response.addHeader("Connection", "Keep-Alive");
        }
    }

    public final String getServerUrl() {
        if (DeviceAddress.ipAddress == null) {
            DeviceAddress.resolveIpAddress(this.context);
        }
        return StringBuilders.concat("http://", DeviceAddress.ipAddress, ":").append(this.port).toString();
    }

    /**
     * synchronized, so session fields and the shared stream's counters are changed by one request
     * at a time.
     */
    public final synchronized Response serve(IHTTPSession session) {
        String str = session.getUri();
        String v;
        // Maps the method enum's ordinal plus one to its name, used only in the log line. Ordinal
        // 0 gives GET.
        switch (session.getMethod().ordinal() + 1) {
            case 1:
                v = "GET";
                break;
            case 2:
                v = "PUT";
                break;
            case 3:
                v = "POST";
                break;
            case 4:
                v = "DELETE";
                break;
            case 5:
                v = "HEAD";
                break;
            case 6:
                v = "OPTIONS";
                break;
            case 7:
                v = "TRACE";
                break;
            case 8:
                v = "CONNECT";
                break;
            case 9:
                v = "PATCH";
                break;
            case 10:
                v = "PROPFIND";
                break;
            case 11:
                v = "PROPPATCH";
                break;
            case 12:
                v = "MKCOL";
                break;
            case 13:
                v = "MOVE";
                break;
            case 14:
                v = "COPY";
                break;
            case 15:
                v = "LOCK";
                break;
            case 16:
                v = "UNLOCK";
                break;
            default:
                throw null;
        }
        DebugLog.log("AndroidWebServer", "new req uri = " + str + " method = " + v);
        // Any URI not starting with /mirror/ or /spiegel/, or a null URI, gets a null response.
        if (str == null || !(str.startsWith("/mirror/") || str.startsWith("/mirror/") || str.startsWith("/spiegel/"))) {
            return null;
        }
        if (Method.GET == session.getMethod()) {
            int i;
            // The session id is everything after the prefix. For example, /mirror/abc1 gives abc1,
            // because the prefix is 8 characters long.
            if (str.contains("/mirror/")) {
                i = str.indexOf("/mirror/") + 8;
            } else if (str.contains("/spiegel/")) {
                i = str.indexOf("/spiegel/") + 9;
            } else {
                i = str.contains("/mirror/") ? str.indexOf("/mirror/") + 8 : -1;
            }
            String substring = str.substring(i);
            StringBuilder sb = new StringBuilder("Get Request with uri ");
            sb.append(str);
            sb.append(", sessionid=");
            sb.append(substring);
            sb.append(", lastSessionId=");
            StringBuilders.appendAndLog(sb, this.lastSessionId, "AndroidWebServer");
            boolean streaming = this.streamingEnabled;
            VideoStream stream = this.videoStream;
            // A repeated id means the client asked again for the current session.
            if (substring.equalsIgnoreCase(this.lastSessionId)) {
                Log.d("AndroidWebServer", "reseting new session");
                if (this.sessionStarted) {
                    this.sessionStarted = false;
                } else {
                    // Marking the session inactive makes the length logic below use pending data
                    // instead of the fixed active-session value.
                    this.sessionActive = Boolean.FALSE;
                    if (this.cachedFlag.booleanValue()) {
                        try {
                            this.outputStream.close();
                            // The name uses whole seconds of nanoTime, e.g. 5,000,000,000 ns gives
                            // test5.ts. Mode 0 is MODE_PRIVATE, which overwrites an existing file
                            // of that name.
                            FileOutputStream file = this.context.openFileOutput("test" + (System.nanoTime() / 1000000000) + ".ts", 0);
                            this.outputStream = file;
                            // Points the stream at the new file and makes it write there.
                            stream.tempFileStream = file;
                            stream.writingTempFile = true;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Draining restarts from zero only when temp-file streaming is on and either
                    // mirroring or the device connection is down.
                    if (streaming && (!DeviceState.isScreenMirroring() || !DeviceState.isDeviceConnected())) {
                        // start draining the temporary file from the beginning
                        Log.d("VideoStream", "startDrainingTempFile");
                        stream.draining = true;
                        stream.bytesWritten = 0L;
                        stream.bytesRead = 0;
                        stream.packetCount = 0;
                    }
                }
            } else {
                // New session id: start capture if a projection request exists, then reset the
                // stream.
                ProjectionRequest request = this.projectionInfo;
                // the media player's server (no projection) has no capture to start
                if (request != null) {
                    HomeActivity homeActivity = (HomeActivity) request.activity;
                    int resultCode = request.resultCode;
                    Intent data = (Intent) request.data;
                    boolean started = HomeActivity.started;
                    Intent intent = new Intent(homeActivity, ScreenRecorderService.class);
                    intent.setAction("com.fentalin.app.videocore.ScreenRecorderService.ACTION_START");
                    intent.putExtra("com.fentalin.app.videocore.ScreenRecorderService.EXTRA_RESULT_CODE", resultCode);
                    intent.putExtras(data);
                    Boolean withAudio = homeActivity.withAudio;
                    String qualityString = homeActivity.qualityString;
                    Object instanceLock = ScreenRecorderService.muxerLock;
                    Log.d("ScreenRecorderService", "ScreenRecorderService class start qualityString" + qualityString);
                    // On API 34 or later without the media-projection foreground-service
                    // permission, the service is not started and a permission request is issued.
                    // The request still goes on to set up the session.
                    if (ContextCompat.checkSelfPermission(homeActivity, "android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION") != 0
                            && Build.VERSION.SDK_INT >= 34) {
                        Log.e("ScreenRecorderService", "not enough permission");
                        ActivityCompat.requestPermissions(homeActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 102);
                    } else {
                        Intent serviceIntent = new Intent(homeActivity, ScreenRecorderService.class);
                        serviceIntent.setAction("com.fentalin.app.videocore.ScreenRecorderService.ACTION_START");
                        serviceIntent.putExtra("mediaProjectionData", data);
                        serviceIntent.putExtra("withAudio", withAudio);
                        serviceIntent.putExtra("qualityString", qualityString);
                        try {
                            homeActivity.startForegroundService(serviceIntent);
                        } catch (Exception e) {
                            DebugLog.log("ScreenRecorderService", e.getLocalizedMessage());
                            return newTextResponse(Response.Status.INTERNAL_ERROR, e.getLocalizedMessage());
                        }
                    }
                }
                this.sessionActive = Boolean.TRUE;
                // Stream buffers and counters are cleared only for a genuinely new id.
                // storeToTempFile then follows streamingEnabled.
                if (!this.lastSessionId.equalsIgnoreCase(substring)) {
                    Log.d("AndroidWebServer", "new sessionId =" + substring);
                    this.lastSessionId = substring;
                    stream.getClass();
                    Log.d("VideoStream", "resetData");
                    stream.bytesWritten = 0L;
                    stream.bytesRead = 0;
                    stream.buffers.clear();
                    stream.finished = false;
                    stream.packetCount = 0;
                    stream.storeToTempFile = streaming;
                }
            }
            // Stays -1 when DeviceState reports the length as unknown, or on the alias branch when
            // no device is connected.
            long byteCount = -1L;
            if (!DeviceState.isLengthUnknown()) {
                // Only this device alias gets a computed length. Every other alias gets the fixed
                // large value in the else branch.
                if ("LGTVNative".equalsIgnoreCase(DeviceState.currentDevice().alias)) {
                    if (DeviceState.isDeviceConnected()) {
                        if (this.sessionActive.booleanValue()) {
                            byteCount = 1245;
                        } else {
                            // Pending is the bytes written to the stream that have not yet been
                            // read.
                            long pending = stream.bytesWritten - stream.bytesRead;
                            byteCount = 16384;
                            // round the pending byte count up to the next 16 KiB block
                            if (pending >= 16384) {
                                // Rounds up to the next whole 16384-byte block. Pending 40000
                                // gives (2+1)*16384 = 49152. An exact multiple still moves up,
                                // e.g. 32768 gives 49152. Below 16384 the value stays 16384.
                                byteCount = ((pending / 16384) + 1) * 16384;
                            }
                        }
                    }
                } else {
                    byteCount = 1000000000000L;
                }
            }
            Log.d("AndroidWebServer", "replyToHTTPRequest with byte count " + byteCount);
            // The VideoStream itself is the response body, read as an InputStream with the chosen
            // length.
            Response response = newFixedLengthResponse(Response.Status.OK, "video/vnd.dlna.mpeg-tts", this.videoStream, byteCount);
            addDefaultHeaders(response);
            return response;
        }
        // Every non-GET method on a mirror path gets the same stream with a fixed 1000000000-byte
        // length.
        Log.d("AndroidWebServer", "Head Request with uri ".concat(str));
        Response headResponse = newFixedLengthResponse(Response.Status.OK, "video/vnd.dlna.mpeg-tts", this.videoStream, 1000000000L);
        addDefaultHeaders(headResponse);
        return headResponse;
    }

    /**
     * Null text gives an empty text/plain body. Otherwise US-ASCII is tried first. If it cannot
     * encode the text, the type becomes text/plain; charset=UTF-8, so an accented letter forces
     * UTF-8. An encoding exception leaves the body empty.
     */
    public static Response newTextResponse(Response.IStatus i, String str) {
        ContentType contentType = new ContentType("text/plain");
        if (str == null) {
            return newFixedLengthResponse(i, "text/plain", new ByteArrayInputStream(new byte[0]), 0L);
        }
        byte[] bytes = new byte[0];
        String str2 = contentType.getEncoding();
        String charsetName = str2 == null ? "US-ASCII" : str2;
        try {
            if (!Charset.forName(charsetName).newEncoder().canEncode(str) && str2 == null) {
                contentType = new ContentType("text/plain; charset=UTF-8");
            }
            String str3 = contentType.getEncoding();
            if (str3 == null) {
                str3 = "US-ASCII";
            }
            bytes = str.getBytes(str3);
        } catch (UnsupportedEncodingException e) {
            LOGGER.log(Level.SEVERE, "encoding problem, responding nothing", (Throwable) e);
        }
        return newFixedLengthResponse(i, contentType.getContentTypeHeader(), new ByteArrayInputStream(bytes), bytes.length);
    }

    /**
     * Decodes %XX escapes and + as UTF-8, so a%20b+c becomes "a b c". Returns null if the charset
     * is unsupported.
     */
    public static String decodeUrl(String str) {
        try {
            return URLDecoder.decode(str, "UTF8");
        } catch (UnsupportedEncodingException e) {
            LOGGER.log(Level.WARNING, "Encoding not supported, ignored", (Throwable) e);
            return null;
        }
    }

    /**
     * Starts the listener runnable on a daemon thread, then polls every 10 ms until it sets flag
     * or stores an IOException in first. That exception is rethrown to the caller.
     */
    public final void start() throws IOException {
        try {
            this.serverSocket = new ServerSocket();
            this.serverSocket.setReuseAddress(true);
            TaskRunnable2 listener = new TaskRunnable2(this);
            Thread thread = new Thread(listener);
            this.listenerThread = thread;
            thread.setDaemon(true);
            this.listenerThread.setName("NanoHttpd Main Listener");
            this.listenerThread.start();
            // wait until the listener has bound or failed
            while (!listener.flag && ((IOException) listener.first) == null) {
                try {
                    Thread.sleep(10L);
                } catch (Throwable unused) {
                }
            }
            IOException error = (IOException) listener.first;
            if (error != null) {
                throw error;
            }
        } catch (Throwable th) {
            // Any throwable, including the bind IOException, is rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    /**
     * Media-player variant: with no projection request, GETs never start the recorder, and
     * temp-file streaming is off.
     */
    public MirrorWebServer(MediaPlayerService mediaPlayerService, int i) {
        this(i);
        this.port = 8554;
        this.sessionActive = this.cachedFlag = Boolean.FALSE;
        this.lastSessionId = "";
        this.sessionStarted = false;
        DebugLog.log("AndroidWebServer", "AndroidWebServer");
        this.port = i;
        this.context = mediaPlayerService;
        this.videoStream = VideoStream.getInstance();
        this.streamingEnabled = false;
    }

    /**
     * Passes the port to NanoHTTPD and keeps NanoHTTPD's async runner as sessionController.
     */
    public MirrorWebServer(int i) {
        super(i);
        this.index = i;
        this.sessionController = this.asyncRunner;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed. The
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
