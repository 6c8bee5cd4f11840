// Stand-in for WhisperLink's WPTException (not served by any registry): a connection failure carrying a WhisperLink error code.
package com.amazon.whisperlink.exception;

import org.apache.thrift.transport.TTransportException;

public class WPTException extends TTransportException {
    /** The error code (the callers read it under this name); getType() returns it too. */
    public final int a;

    public WPTException(int code) {
        super(code);
        this.a = code;
    }

    public WPTException(int code, String message) {
        super(code, message);
        this.a = code;
    }

    public WPTException(int code, Throwable cause) {
        super(code, cause);
        this.a = code;
    }
}
