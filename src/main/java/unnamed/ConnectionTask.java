package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

/**
 * Runs a deferred call on an Http2Connection for one stream. Kind 0 resets the stream (RST_STREAM)
 * and every other kind reports a pushed stream's reset. Both calls get the stored stream id and error code.
 */
public final class ConnectionTask implements Function0 {

    public final int kind;
    public final Http2Connection connection;
    public final int streamId;
    public final ErrorCode errorCode;

    public ConnectionTask(Http2Connection http2Connection, int i, ErrorCode errorCode, int kind) {
        this.kind = kind;
        this.connection = http2Connection;
        this.streamId = i;
        this.errorCode = errorCode;
    }
    
    @Override
    public final Object invoke() {
        int kind = this.kind;
        ErrorCode errorCode = this.errorCode;
        int streamId = this.streamId;
        Http2Connection connection = this.connection;
        switch (kind) {
            case 0:
                connection.writeSynResetLater$okhttp(streamId, errorCode); return Unit.INSTANCE;
            default:
                connection.pushResetLater$okhttp(streamId, errorCode); return Unit.INSTANCE;
        }
    }
}
