// Stand-in for a service declared in WhisperLink's service file: its description and owning app.
package unnamed;

public class ServiceRecord {
    public String appId;
    public ConnectionRequest description;

    public ConnectionRequest toDescription() {
        return new ConnectionRequest(description);
    }
}
