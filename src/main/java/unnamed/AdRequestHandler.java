/*
 * Declares an interface whose creation and signal methods all return ListenableFutures, so their
 * results arrive asynchronously, beside a synchronous version number, a string identifier and a
 * sink for input events.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

public interface AdRequestHandler {
    int getVersion();

    ListenableFuture getSignals();

    void recordInputEvent(InputEvent inputEvent);

    ListenableFuture createNativeAd(Context context, String str, View view);

    ListenableFuture createAdLoader(Context context);

    ListenableFuture createAdView(Context context, View view, Activity activity);

    String getAdUnitId();
}
