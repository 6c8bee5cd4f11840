// Stand-in for kotlinx-serialization's JSON tree encoder (internal): tag stack and element sink.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;

public class JsonTreeEncoder {
    public final ArrayList tagStack = new ArrayList();
    public final Map<String, JsonElement> content = new LinkedHashMap<>();

    public void putElement(String key, JsonElement element) {
        content.put(key, element);
    }
}
