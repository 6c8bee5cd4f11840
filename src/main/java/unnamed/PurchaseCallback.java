/*
 * Keeps one ProductState per product id and fills it from the ProductDetails that the billing data
 * source holds in per-product state flows; buy hands the same details to Play's billing flow.
 * getProductState is the entry point: on first request it creates the state and at once calls
 * load, so observers see values right away when details are already there. load reads only the
 * details' current value, so it must be called again to pick up details that arrive later. A
 * purchase that cannot start reaches the screens only through purchaseStatus.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * View model of the purchase screens: per-product states filled from Play's product details, and
 * the purchase flow for a chosen product. purchaseStatus receives the billing response code of a
 * purchase that could not be started.
 */
public final class PurchaseCallback extends androidx.lifecycle.ViewModel {
    public static final String TAG = "PurchaseCallback";
    public final BillingAdapter billingAdapter;
    public final MutableLiveData purchaseStatus = new MutableLiveData();
    /**
     * Keyed by product id; getProductState adds each entry before loading it.
     */
    public final HashMap<String, ProductState> products = new HashMap<>();
    /** Purchase events for the screens. */
    public final MutableSharedFlow<PurchaseEvent> events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public PurchaseCallback(BillingAdapter billingAdapter) {
        this.billingAdapter = billingAdapter;
    }

    public final ProductState getProductState(String productId) {
        ProductState state = this.products.get(productId);
        if (state == null) {
            state = new ProductState(productId);
            // The put has to come before load, because load calls getProductState itself; with the
            // order reversed that call would find no entry and create and load again without end.
            this.products.put(productId, state);
            load(productId);
        }
        return state;
    }

    public final ProductDetails detailsOf(String productId) {
        // Null both when the data source has no flow for the id and when its flow holds no details
        // yet.
        MutableStateFlow<ProductDetails> flow = this.billingAdapter.billingDataSource.productDetails.get(productId);
        return flow != null ? flow.getValue() : null;
    }

    /** Copies the product's details, once Play has returned them, into its state. */
    public final void load(String productId) {
        ProductState state = getProductState(productId);
        ProductDetails details = detailsOf(productId);
        if (details == null) {
            AppLogger.log(TAG, "no product details yet for " + productId);
            return;
        }
        state.titleData.setValue(details.getName());
        ProductDetails.OneTimePurchaseOfferDetails oneTime = details.getOneTimePurchaseOfferDetails();
        if (oneTime != null) {
            state.priceData.setValue(oneTime.getFormattedPrice());
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null) {
            return;
        }
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                // Every phase of every offer is checked in turn. For a first offer with phases P1W
                // at 0 micros and then a paid monthly phase, liveData becomes "7 " and priceData
                // the monthly price; when several offers have free phases, the last one seen sets
                // liveData.
                if (phase.getPriceAmountMicros() == 0L) {
                    // A free phase such as P7D or P1W is the trial; the text keeps its trailing space.
                    state.liveData.setValue(trialDays(phase.getBillingPeriod()) + " ");
                } else if (state.priceData.getValue() == null) {
                    state.priceData.setValue(phase.getFormattedPrice());
                }
            }
        }
    }

    /**
     * Adds up the day and week counts of an ISO 8601 period; other units only reset the pending
     * number. "P1W3D": P resets, 1 is read, W adds 7, 3 is read, D adds 3, giving 10. "P1M" gives
     * 0, an empty string gives 0, and null throws.
     */
    public static int trialDays(String period) {
        int days = 0;
        int number = 0;
        for (int i = 0; i < period.length(); i++) {
            char c = period.charAt(i);
            if (Character.isDigit(c)) {
                number = number * 10 + (c - '0');
            } else {
                if (c == 'D') {
                    days += number;
                } else if (c == 'W') {
                    days += number * 7;
                }
                number = 0;
            }
        }
        return days;
    }

    /** Starts Play's purchase flow for the product; without its details nothing can be bought. */
    public final void buy(Activity activity, String productId) {
        ProductDetails details = detailsOf(productId);
        if (details == null) {
            AppLogger.log(TAG, "cannot buy " + productId + ": product details not available");
            // -1 tells observers the details were missing and the flow never started.
            this.purchaseStatus.setValue(-1);
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details);
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) {
            // A subscription offer token is required by Play for subscriptions, and the first
            // listed offer is the one bought; one-time products have no offers and go without a
            // token.
            params.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build()))
                .build();
        BillingResult result = this.billingAdapter.billingDataSource.billingClient.launchBillingFlow(activity, flowParams);
        AppLogger.log(TAG, "launchBillingFlow " + productId + ": " + result.getResponseCode());
        // 0 is BillingResponseCode.OK, so a flow that starts leaves purchaseStatus unchanged and
        // the purchase's outcome is not reported here.
        if (result.getResponseCode() != 0) {
            this.purchaseStatus.setValue(result.getResponseCode());
        }
    }
}
