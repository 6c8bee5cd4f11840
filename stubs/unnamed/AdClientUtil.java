// Stand-in for the Google Mobile Ads SDK's client utilities.
package unnamed;

import android.os.Bundle;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdClientUtil {
    /** A Bundle or Map as a JSON object (nested bundles become objects). */
    public JSONObject toJson(Object value) throws JSONException {
        JSONObject json = new JSONObject();
        if (value instanceof Bundle) {
            Bundle bundle = (Bundle) value;
            for (String key : bundle.keySet()) {
                Object item = bundle.get(key);
                json.put(key, item instanceof Bundle ? toJson(item) : JSONObject.wrap(item));
            }
        } else if (value instanceof Map) {
            for (Object entry : ((Map) value).entrySet()) {
                Map.Entry pair = (Map.Entry) entry;
                json.put(String.valueOf(pair.getKey()), JSONObject.wrap(pair.getValue()));
            }
        }
        return json;
    }
}
