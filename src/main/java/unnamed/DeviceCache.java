package unnamed;

import java.util.ArrayList;

/** The services, devices and routes found by the Fire TV discovery, cleared when the picker searches again. */
public final class DeviceCache {
    private static DeviceCache instance;

    public final Object serviceEntries = new ArrayList<>();
    public final Object deviceEntries = new ArrayList<>();
    public final Object routeEntries = new ArrayList<>();

    public static synchronized DeviceCache getInstance() {
        if (instance == null) {
            instance = new DeviceCache();
        }
        return instance;
    }
}
