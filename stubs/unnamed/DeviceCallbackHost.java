// Stand-in for WhisperLink's callback host: the handler callbacks are posted to.
package unnamed;

public interface DeviceCallbackHost {
    Object getHandler();
}
