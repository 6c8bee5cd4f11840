/*
 * Describes one typed setting by key, with a default and a test value, and adds every instance to
 * the registry's all list when it is constructed. The type code decides how readFromPrefs and
 * readFromJson read the key: 0 boolean, 1 int, 2 long, 3 float, anything else string. The fallback
 * is the test value when the registry is in test mode and the default otherwise. resolve looks up
 * the current value in the registry.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONObject;

public final class Flag {
    public final String key;
    public final int source;
    public final Object defaultValue;
    public final Object testValue;
    public int type;

    /**
     * Leaves type at 0, so flags made through this constructor are read as booleans.
     */
    public Flag(int source, Object defaultValue, Object testValue, String key) {
        this.source = source;
        this.key = key;
        this.defaultValue = defaultValue;
        this.testValue = testValue;
        ((ArrayList) FlagRegistry.instance.flagLists.all).add(this);
    }

    public Flag(int source, int type, Object defaultValue, Object testValue, String key) {
        this(source, defaultValue, testValue, key);
        this.type = type;
    }

    public Flag(String key, String defaultValue, String testValue) {
        this(1, defaultValue, testValue, key);

        type = 4;
    }

    /**
     * Note the argument order: default first, then key, then test value.
     */
    public static Flag createIntFlag(int defaultValue, String key, int testValue) {
        return new Flag(1, 1, defaultValue, testValue, key);
    }

    public static Flag createLongFlag(String key, long defaultValue, long testValue) {
        return new Flag(1, 2, defaultValue, testValue, key);
    }

    public static Flag createFloatFlag(String key, float defaultValue, float testValue) {
        return new Flag(1, 3, defaultValue, testValue, key);
    }

    public static void registerCoreFlags() {
        // This flag ends up in two lists: the constructor adds it to the all list, and the next
        // line adds it to the core experiment id list.
        Flag flag = new Flag(1, 4, null, null, "gads:sdk_core_constants:experiment_id");
        ((ArrayList) FlagRegistry.instance.flagLists.coreExperimentIds).add(flag);
    }

    public static void registerCoreServiceFlags() {
        Flag flag = new Flag(1, 4, null, null, "gads:sdk_core_constants_service:experiment_id");
        ((ArrayList) FlagRegistry.instance.flagLists.serviceExperimentIds).add(flag);
    }

    public final Object readFromPrefs(SharedPreferences sharedPreferences) {
        switch (type) {
            case 0:
                // The fallback is cast to the boxed type of the case and then unboxed, so the
                // stored default must match it; for example, a Long default on a type 1 flag fails
                // with ClassCastException.
                return Boolean.valueOf(sharedPreferences.getBoolean(key, (Boolean) getDefaultOrTest()));
            case 1:
                return Integer.valueOf(sharedPreferences.getInt(key, (Integer) getDefaultOrTest()));
            case 2:
                return Long.valueOf(sharedPreferences.getLong(key, (Long) getDefaultOrTest()));
            case 3:
                return Float.valueOf(sharedPreferences.getFloat(key, (Float) getDefaultOrTest()));
            default:
                return sharedPreferences.getString(key, (String) getDefaultOrTest());
        }
    }

    public final Object readFromJson(JSONObject jSONObject) {
        switch (type) {
            case 0:
                return Boolean.valueOf(jSONObject.optBoolean(key, (Boolean) getDefaultOrTest()));
            case 1:
                return Integer.valueOf(jSONObject.optInt(key, (Integer) getDefaultOrTest()));
            case 2:
                return Long.valueOf(jSONObject.optLong(key, (Long) getDefaultOrTest()));
            case 3:
                // JSONObject has no float getter, so the value is read as a double with the float
                // default widened, then narrowed back to float.
                return Float.valueOf((float) jSONObject.optDouble(key, (Float) getDefaultOrTest()));
            default:
                return jSONObject.optString(key, (String) getDefaultOrTest());
        }
    }

    public final Object getDefaultOrTest() {
        return FlagRegistry.instance.flagValues.testMode ? testValue : defaultValue;
    }

    public final Object resolve() {
        return FlagRegistry.instance.flagValues.get(this);
    }
}
