// Stand-in for WhisperLink's connection callback of a registrar service.
package unnamed;

public interface ConnectFailedCallback {
    void onConnectFailed(int status);
}
