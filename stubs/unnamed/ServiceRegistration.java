// Stand-in for WhisperLink's transport registration of a service: its description, channels and app.
package unnamed;

import java.util.List;

public class ServiceRegistration {
    public ConnectionRequest description;
    public List channels;
    public boolean inMemory;
    public String appId;
}
