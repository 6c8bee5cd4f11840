// Stand-in for the ads attribution API (privacy sandbox MeasurementManager), which this machine lacks: registering a source does nothing.
package unnamed;

import android.net.Uri;
import android.view.InputEvent;

import kotlin.Unit;

public class AttributionApi {
    public final Manager manager = new Manager();

    public static class Manager {
        public Object registerSource(Uri uri, InputEvent event, Object continuation) {
            return Unit.INSTANCE;
        }
    }
}
