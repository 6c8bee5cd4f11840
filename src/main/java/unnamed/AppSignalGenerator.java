package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppSignalGenerator {
    public final AtomicBoolean initialized;

    public final ApplicationInfo applicationInfo;
    public final ArrayList allowedKeys;
    public final Context context;
    public final JSONObject signals;
    public final SignalSource signalSource;

    public AppSignalGenerator(Context context, ArrayList arrayList, SignalSource signalSource) {
        signals = new JSONObject();
        initialized = new AtomicBoolean(false);
        this.context = context;
        this.applicationInfo = context.getApplicationInfo();
        this.allowedKeys = arrayList;
        this.signalSource = signalSource;
    }

    public final void initialize(WebView webView) {

        PackageInfo pi = null;
        if (!initialized.getAndSet(true)) {
            ApplicationInfo applicationInfo = this.applicationInfo;
            if (applicationInfo == null) {
                pi = null;
            } else {
                Context ctx = this.context;
                try {
                    pi = PackageManagers.forContext(ctx).getPackageInfo(0, applicationInfo.packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    pi = null;
                }
            }
            JSONObject jsonObject = this.signals;
            try {
                boolean versionCode = pi != null;
                if (!versionCode) {

                } else {
                    int appVersionCode = pi.versionCode;
                    jsonObject.put("", appVersionCode);
                    String appVersionName = pi.versionName;
                    jsonObject.put("", appVersionName);
                }

                boolean applicationInfo2 = applicationInfo != null;
                if (!applicationInfo2) {

                } else {
                    String pkgName = applicationInfo.packageName;
                    jsonObject.put("", pkgName);
                }

                ArrayList allowedKeysList = this.allowedKeys;
                ArrayList arlistForJsonObj = new ArrayList();

                String signalKeys = (String) FlagRegistry.instance.values.get(FlagKeys.SIGNAL_KEYS);

                String[] split = signalKeys.split(",", -1);
                for (String s : split) {
                    if (allowedKeysList.contains(s)) {
                        arlistForJsonObj.add(s);
                    }
                }

                jsonObject.put("", arlistForJsonObj);

                jsonObject.put("", this.signalSource.appId);

                // every value is stored Base64 encoded
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = jsonObject.get(key);
                    if (value == null) {

                    } else {
                        String base64ValuesJSON = Base64.encodeToString(value.toString().getBytes(), 2);
                        jsonObject.put(key, base64ValuesJSON);
                    }

                }

            } catch (JSONException e) {
                SdkContext.instance.errorReporter.report("PawAppSignalGenerator.initialize", e);
            }

            boolean shouldInjectJShandler = ((Boolean) ScriptFlags.injectScript.get()).booleanValue();
            if (!shouldInjectJShandler) {
                return;
            }
            boolean documentStartSupported = StringUtils2.isFeatureSupported("DOCUMENT_START_SCRIPT");
            if (!documentStartSupported) {
                return;
            }
            if (webView == null) {
                return;
            }
            Locale locale = Locale.getDefault();
            String scriptFormat = (String) FlagRegistry.instance.values.get(FlagKeys.DOCUMENT_START_SCRIPT_FORMAT);
            Object signals1 = getSignals();
            String script = String.format(locale, scriptFormat, signals1);

            int capacity = OriginSets.CAPACITY;
            OriginSet origins = new OriginsImpl("*");

            boolean providerCached = WebViewBridge.providerCached;
            if (!BridgeFeatures.DOCUMENT_START_SCRIPT.isSupported()) {
                throw BridgeFeatures.unsupportedException();
            }

            Class jsInterface = ScriptHandlerBoundaryInterface.class;
            WebViewAdapter boundaryWebView = WebViewBridge.getAdapter(webView);
            String[] originRules = (String[]) origins.toArray(new String[0]);
            ScriptHandlerBoundaryInterface ds = (ScriptHandlerBoundaryInterface) BoundaryCasts.cast(jsInterface, boundaryWebView.impl.addDocumentStartJavaScript(script, originRules));

        }
    }

    public final JSONObject getSignals() {
        boolean initCondition = initialized.get();
        if (!initCondition) {
            initialize(null);
        }
        JSONObject obj = signals;
        return obj;
    }
}
