package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.model.meta.RemoteDevice;

/** A Fire TV running the app's own DLNA receiver; its alias is resolved from the description. */
public class FireTvDevice extends KRendererDevice {
    public static final String TAG = "FireTVRenderer";
    public static final List<FireTvDevice> knownDevices = new ArrayList<>();

    public FireTvDevice(RemoteDevice remoteDevice) {
        super(remoteDevice);
    }
}
