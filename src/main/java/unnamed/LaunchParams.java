package unnamed;

import org.json.JSONObject;

/** The params the receiver app is launched with: where the app's WebSocket service listens. */
public final class LaunchParams extends JSONObject {
}
