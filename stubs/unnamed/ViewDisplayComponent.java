// Stand-in for a piece of the Google Mobile Ads SDK internals: a display component over a view.
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;

public final class ViewDisplayComponent {
    public final ConfigData config;
    public final DataModel data;
    public final DisplayMetrics metrics;
    public final View view;
    public final Settings settings;

    public ViewDisplayComponent(ConfigData config, DataModel data, DisplayMetrics metrics, View view, Settings settings) {
        this.config = config;
        this.data = data;
        this.metrics = metrics;
        this.view = view;
        this.settings = settings;
    }
}
