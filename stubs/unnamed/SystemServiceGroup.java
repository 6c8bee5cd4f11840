// Stand-in for WhisperLink's loaded system services: the services by sid and their manager.
package unnamed;

import java.util.HashMap;

public class SystemServiceGroup {
    public HashMap services;
    public ServiceManager manager;
}
