// Stand-in for WhisperLink's log handler.
package unnamed;

public interface LogSink {
    void logError(String msg, String detail, Throwable error);

    void logWarning(String msg, String detail, Throwable error);

    void logInfo(String msg, String detail, Throwable error);

    void logDebug(String msg, String detail, Throwable error);
}
