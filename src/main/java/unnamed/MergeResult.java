package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MergeResult {
    public DeviceServices current;
    public ArrayList routesChanged;
    public boolean deviceChanged;
    public HashMap foundServices;
    public HashMap lostServices;
    public HashMap changedServices;

    public MergeResult() {
        this.routesChanged = null;
        this.foundServices = null;
        this.lostServices = null;
        this.changedServices = null;
    }

    public static void addChangedRoute(MergeResult result, String route) {
        if(result.routesChanged == null) {
            result.routesChanged = new ArrayList();
        }
        result.routesChanged.add(route);
    }

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer("MergeResult uuid=");
        buffer.append(this.current.device.uuid);
        buffer.append(" acct=");
        buffer.append(this.current.device.accountHint);
        buffer.append(" deviceChanged=");
        buffer.append(this.deviceChanged);
        buffer.append(" routesChanged=");
        List routes = this.routesChanged;
        if(routes == null) {
            routes = Collections.EMPTY_LIST;
        }
        buffer.append(routes);
        buffer.append(" svcFound=");
        Map found = this.foundServices;
        if(found == null) {
            found = Collections.EMPTY_MAP;
        }
        buffer.append(found.keySet());
        buffer.append("");
        Map lost = this.lostServices;
        if(lost == null) {
            lost = Collections.EMPTY_MAP;
        }
        buffer.append(lost.keySet());
        buffer.append("");
        Map foundAgain = this.foundServices;
        if(foundAgain == null) {
            foundAgain = Collections.EMPTY_MAP;
        }
        if(foundAgain.size() == this.current.services.size()) {
            buffer.append("<same_as_found>]");
        }
        else {
            for(Object service: this.current.services) {
                buffer.append(((ConnectionRequest)service).sid);
                buffer.append(" ");
            }
            buffer.append("]");
        }
        buffer.append(" svcChanged=");
        Map changed = this.changedServices;
        if(changed == null) {
            changed = Collections.EMPTY_MAP;
        }
        buffer.append(changed.keySet());
        return buffer.toString();
    }
}
