// Stand-in for kotlinx-serialization's default Json instance.
package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public final class JsonSource {
    public static final JsonSource instance = new JsonSource();

    public JsonElement parseElement(String text) {
        return Json.Default.parseToJsonElement(text);
    }
}
