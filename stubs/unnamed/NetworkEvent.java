// Stand-in for WhisperLink's network state change event.
package unnamed;

public class NetworkEvent {
    public boolean cloudConnected;
    public boolean inetConnected;
    public boolean bluetoothConnected;

    @Override
    public String toString() {
        return "NetworkEvent(cloud=" + cloudConnected + ", inet=" + inetConnected + ", bt=" + bluetoothConnected + ")";
    }
}
