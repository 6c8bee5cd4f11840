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

    /** The ad classes whose loadAd calls the request builder looks for on the stack. */
    public static final String adViewClassName = "com.google.android.gms.ads.AdView";
    public static final String adLoaderClassName = "com.google.android.gms.ads.AdLoader";
    public static final String interstitialClassName = "com.google.android.gms.ads.interstitial.InterstitialAd";
    public static final String rewardedClassName = "com.google.android.gms.ads.rewarded.RewardedAd";
    public static final String nativeClassName = "com.google.android.gms.ads.nativead.NativeAd";
    public static final String appOpenClassName = "com.google.android.gms.ads.appopen.AppOpenAd";

    /** The device's ad id for test-device checks: the upper-case MD5 of its Android id ("emulator" without one). */
    public static String getDeviceId(android.content.Context context) {
        String androidId = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String source = androidId == null ? "emulator" : androidId;
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(source.getBytes());
            return String.format(java.util.Locale.US, "%032X", new java.math.BigInteger(1, digest.digest()));
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }
}
