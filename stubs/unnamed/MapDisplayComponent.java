// Stand-in for a piece of the Google Mobile Ads SDK internals: a display component over a map of assets.
package unnamed;

import android.util.DisplayMetrics;

import java.util.Map;

public final class MapDisplayComponent {
    public final ConfigData config;
    public final DataModel data;
    public final Map values;
    public final DisplayMetrics metrics;
    public final Settings settings;

    public MapDisplayComponent(ConfigData config, DataModel data, Map values, DisplayMetrics metrics, Settings settings) {
        this.config = config;
        this.data = data;
        this.values = values;
        this.metrics = metrics;
        this.settings = settings;
    }
}
