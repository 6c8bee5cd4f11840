// Stand-in for WhisperLink's RetryableException (not served by any registry): a transport failure after which the connection may be tried again.
package com.amazon.whisperlink.exception;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

public class RetryableException extends TException {
    /** The failure to retry after (the callers read it under this name). */
    public final TTransportException a;

    public RetryableException(TTransportException cause) {
        super(cause);
        this.a = cause;
    }
}
