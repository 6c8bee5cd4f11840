package unnamed;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

/**
 * Runs a deferred call on an Http2Connection for one stream. Kind 0 calls Http2Connection.i and
 * every other kind calls Http2Connection.b. Both calls get the stored stream id and error code.
 */
public final class ConnectionTask implements Invokable {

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
                return Http2Connection.i(connection, streamId, errorCode);
            default:
                return Http2Connection.b(connection, streamId, errorCode);
        }
    }
}
