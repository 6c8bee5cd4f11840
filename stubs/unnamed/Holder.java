// Stand-in for R8-merged one-field holders: a value box that also serves as Play Billing's acknowledge listener.
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public class Holder implements AcknowledgePurchaseResponseListener {
    public Object value;

    /** Completes the deferred held in value with Play's answer. */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        ((AwaitableDeferred) value).complete(billingResult);
    }
}
