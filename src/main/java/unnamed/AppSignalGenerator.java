/*
 * Builds a one-time JSON object of app signals and can inject it into a WebView as a
 * document-start script. initialize does the work once, guarded by the initialized flag. It reads
 * the package's version and name, keeps the flag-listed signal keys that the caller allowed, adds
 * the source's app id and Base64-encodes each value. Then, if the script flag and WebView support
 * allow it, it formats the signals into the script. getSignals runs initialize(null) when nothing
 * has run yet, which fills the signals but skips injection for good, so a caller that wants the
 * script must call initialize with its WebView first.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.webkit.WebView;

import androidx.webkit.ScriptHandler;
import androidx.webkit.WebViewFeature;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderAdapter;

import com.google.android.gms.common.wrappers.Wrappers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppSignalGenerator {
    /**
     * Set true by the first initialize call, after which later calls do nothing, whatever WebView
     * they pass.
     */
    public final AtomicBoolean initialized;

    public final ApplicationInfo applicationInfo;
    /**
     * Keys the caller permits; a flag-listed key goes into the signals only if it is found here.
     */
    public final ArrayList allowedKeys;
    public final Context context;
    /**
     * Filled in place by initialize and returned as is by getSignals, so every caller shares this
     * one object.
     */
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
        // getAndSet makes the check and the claim one atomic step, so two threads can't both build
        // the signals.
        if (!initialized.getAndSet(true)) {
            ApplicationInfo applicationInfo = this.applicationInfo;
            if (applicationInfo == null) {
                pi = null;
            } else {
                Context ctx = this.context;
                // When the package can't be found, pi stays null and the version fields are just
                // left out.
                try {
                    pi = Wrappers.packageManager(ctx).getPackageInfo(applicationInfo.packageName, 0);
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

                String signalKeys = (String) FlagRegistry.instance.flagValues.get(FlagKeys.SIGNAL_KEYS);

                // The limit -1 keeps trailing empty pieces, so "a,b," gives three entries. Each
                // piece is kept only if allowedKeys contains it, in flag order, and a key listed
                // twice is added twice.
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
                        // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks;
                        // getBytes uses the platform default charset.
                        String base64ValuesJSON = Base64.encodeToString(value.toString().getBytes(), 2);
                        jsonObject.put(key, base64ValuesJSON);
                    }

                }

            } catch (JSONException e) {
                // A JSONException stops the remaining puts and the encoding but is only reported,
                // and injection below still runs with whatever was already stored.
                SdkContext.instance.errorReporter.report("PawAppSignalGenerator.initialize", e);
            }

            boolean shouldInjectJShandler = ((Boolean) ScriptFlags.injectScript.get()).booleanValue();
            if (!shouldInjectJShandler) {
                return;
            }
            boolean documentStartSupported = WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT");
            if (!documentStartSupported) {
                return;
            }
            if (webView == null) {
                return;
            }
            Locale locale = Locale.getDefault();
            String scriptFormat = (String) FlagRegistry.instance.flagValues.get(FlagKeys.DOCUMENT_START_SCRIPT_FORMAT);
            // initialized is already true here, so getSignals returns the signals directly without
            // calling initialize again.
            Object signals1 = getSignals();
            String script = String.format(locale, scriptFormat, signals1);

            // The single "*" origin rule applies the script to pages from any origin.
            Set<String> origins = Collections.singleton("*");

            // A second support check through the internal feature table; if it fails,
            // UnsupportedOperationException propagates out of initialize.
            if (!WebViewFeatureInternal.DOCUMENT_START_SCRIPT.isSupported()) {
                throw WebViewFeatureInternal.getUnsupportedOperationException();
            }

            Class jsInterface = ScriptHandlerBoundaryInterface.class;
            // Wraps the platform WebView in the support-library provider so the document-start
            // script can be registered on it.
            WebViewProviderAdapter boundaryWebView = new WebViewProviderAdapter(WebViewGlueCommunicator.getFactory().createWebView(webView));
            String[] originRules = (String[]) origins.toArray(new String[0]);
            ScriptHandler ds = boundaryWebView.addDocumentStartJavaScript(script, originRules);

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
