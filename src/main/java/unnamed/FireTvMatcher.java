package unnamed;

import java.util.Locale;

import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.ManufacturerDetails;
import org.fourthline.cling.model.meta.RemoteDevice;

/** Tells Fire TV renderers apart from other DLNA renderers. */
public final class FireTvMatcher {
    private FireTvMatcher() {
    }

    /** The app's own Fire TV receiver announces this manufacturer. */
    public static boolean isFireTv(RemoteDevice device) {
        DeviceDetails details = device.getDetails();
        ManufacturerDetails manufacturer = details == null ? null : details.getManufacturerDetails();
        return manufacturer != null && "FentaLin BV".equalsIgnoreCase(manufacturer.getManufacturer());
    }

    /** Fire TV model names start with AFT; receivers on them name FireTV in the model. */
    public static boolean isFireTvModel(String modelName) {
        return modelName.startsWith("AFT") || modelName.toLowerCase(Locale.ROOT).contains("firetv");
    }
}
