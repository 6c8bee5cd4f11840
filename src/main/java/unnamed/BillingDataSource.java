/*
 * Keeps a Google Play Billing client connected and mirrors the user's purchases into per-product
 * state flows. The constructor builds one purchased flag and one details flow per known product
 * id. Once setup succeeds, onBillingSetupFinished queries product details and both purchase types,
 * and the answers arrive in onProductDetailsResponse and onQueryPurchasesResponse. Those answers,
 * and onPurchasesUpdated after a purchase flow, go through processPurchaseList, which sets the
 * flags, acknowledges or consumes, and recomputes premiumPurchased. A disconnect schedules a
 * reconnect on the main thread with a delay that doubles each time and resets after a successful
 * setup.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's connection to Google Play Billing. It connects, queries the known products' details
 * and the user's purchases, and keeps one purchased flag per product. Until Play reports a
 * purchase, every product reads as not purchased.
 */
public final class BillingDataSource implements PurchasesUpdatedListener, BillingClientStateListener,
        ProductDetailsResponseListener, PurchasesResponseListener {
    public static final BillingDataSourceCompanion Companion = new BillingDataSourceCompanion();
    /**
     * Declared volatile, so an instance written by one thread is visible to other threads that
     * read it without a lock.
     */
    public static volatile BillingDataSource instance;
    public static final String TAG = "BillingDataSource:";
    /**
     * Reconnect delays in milliseconds: the first retry waits 1000, and doubling is capped at 15 ×
     * 60 × 1000 = 900000.
     */
    private static final long RECONNECT_TIMER_START_MILLISECONDS = 1000L;
    private static final long RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15L * 60L * 1000L;

    public final BillingClient billingClient;
    /**
     * These are views over the constructor's arrays: Arrays.asList makes them fixed-size and
     * backed by the caller's array.
     */
    public final List<String> knownInappSkus;
    public final List<String> knownSubscriptionSkus;
    /**
     * A set, so the contains and containsAll tests in processPurchaseList and updatePremium match
     * by id. A consumable id only gets a flag when it is also listed among the one-time or
     * subscription ids.
     */
    public final Set<String> consumableSkus;
    /**
     * These are added to the subscription ids when not already present; see subscriptionSkus.
     */
    public final List<String> rewardTrialSkus;
    /** True while a purchase flow is running. */
    public final MutableStateFlow<Boolean> busyState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** True once any non-consumable known product is purchased. */
    public final MutableStateFlow<Boolean> premiumPurchased = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * Filled in the constructor with every id from allSkus and never added to later, so a null
     * lookup means the id is unknown.
     */
    public final Map<String, MutableStateFlow<Boolean>> purchasedStates = new HashMap<>();
    /**
     * Each product's details, null until a successful details query returns that product.
     */
    public final Map<String, MutableStateFlow<ProductDetails>> productDetails = new HashMap<>();
    /** The products of each purchase once it has been acknowledged or consumed. */
    public final MutableSharedFlow<List<String>> purchaseConsumedFlow =
            SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    /**
     * Bound to the main looper, so reconnect attempts run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the next reconnect delay. It is doubled after each disconnect and reset to the start
     * value after a successful setup.
     */
    private long reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS;

    /**
     * inappSkus are one-time products, subscriptionSkus and rewardTrialSkus subscriptions;
     * consumableSkus are consumed as soon as they are bought.
     */
    public BillingDataSource(Application application, String[] inappSkus, String[] subscriptionSkus,
            String[] consumableSkus, String[] rewardTrialSkus) {
        this.knownInappSkus = Arrays.asList(inappSkus);
        this.knownSubscriptionSkus = Arrays.asList(subscriptionSkus);
        this.consumableSkus = new HashSet<>(Arrays.asList(consumableSkus));
        this.rewardTrialSkus = Arrays.asList(rewardTrialSkus);
        // An id in both the one-time and subscription lists gets a single entry, because the later
        // put replaces the first flow.
        for (String sku : allSkus()) {
            purchasedStates.put(sku, StateFlowKt.MutableStateFlow(Boolean.FALSE));
            productDetails.put(sku, StateFlowKt.MutableStateFlow(null));
        }
        // Purchase flows report back through this object's onPurchasesUpdated. Pending purchases
        // are enabled for one-time products, so a purchase can arrive in the pending state, which
        // processPurchaseList handles.
        this.billingClient = BillingClient.newBuilder(application)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }

    private List<String> allSkus() {
        // One-time ids come first, then the subscription ids. Duplicates across the two are kept
        // here and collapse into one entry in the maps.
        ArrayList<String> skus = new ArrayList<>(knownInappSkus);
        skus.addAll(subscriptionSkus());
        return skus;
    }

    private List<String> subscriptionSkus() {
        ArrayList<String> skus = new ArrayList<>(knownSubscriptionSkus);
        // Appends reward-trial ids not already present; subscriptions [a, b] with reward trials
        // [b, c] give [a, b, c].
        for (String sku : rewardTrialSkus) {
            if (!skus.contains(sku)) {
                skus.add(sku);
            }
        }
        return skus;
    }

    /**
     * Connects to Play Billing unless a connection is ready already.
     */
    public final void startConnection() {
        // Only a ready client is skipped. While a connection is still being set up, isReady is
        // false and the call goes through again.
        if (billingClient.isReady()) {
            Log.d(TAG, "already connected");
            return;
        }
        Log.d(TAG, "startConnection");
        billingClient.startConnection(this);
    }

    /** Flow of the product's purchased flag; null for a product not known here. */
    public final MutableStateFlow<Boolean> isPurchased(String sku) {
        return purchasedStates.get(sku);
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        Log.d(TAG, "onBillingSetupFinished: " + responseCode + " " + billingResult.getDebugMessage());
        // Only an OK setup resets the delay and starts the queries. Any other code is just logged,
        // and no retry is scheduled from here.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS;
            // Both calls are asynchronous, so their answers may arrive in either order, each in
            // its own callback.
            queryProductDetails();
            refreshPurchases();
        }
    }

    /**
     * Retries the connection with a doubling delay, up to 15 minutes.
     */
    @Override
    public final void onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected, retrying in " + reconnectMilliseconds + " ms");
        // Calls billingClient directly instead of startConnection, so retries skip the isReady
        // check. The current delay is used and doubled only afterwards: successive disconnects
        // wait 1000, 2000, 4000 ms and so on. From the eleventh on they wait 900000, since 1000 ×
        // 2^10 = 1024000 exceeds the cap.
        handler.postDelayed(() -> billingClient.startConnection(this), reconnectMilliseconds);
        reconnectMilliseconds = Math.min(reconnectMilliseconds * 2, RECONNECT_TIMER_MAX_TIME_MILLISECONDS);
    }

    private void queryProductDetails() {
        // Split by product type, one query each; both answers come back through
        // onProductDetailsResponse.
        queryProductDetails(knownInappSkus, BillingClient.ProductType.INAPP);
        queryProductDetails(subscriptionSkus(), BillingClient.ProductType.SUBS);
    }

    private void queryProductDetails(List<String> skus, String productType) {
        // No call is made for an empty list, so with no subscription ids only the one-time query
        // is sent.
        if (skus.isEmpty()) {
            return;
        }
        ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String sku : skus) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(productType).build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), this);
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> detailsList) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "onProductDetailsResponse: " + responseCode + " " + billingResult.getDebugMessage());
            return;
        }
        // An OK answer with no details leaves every details flow as it was.
        if (detailsList == null || detailsList.isEmpty()) {
            Log.e(TAG, "onProductDetailsResponse: no product details found; check the product ids in the Play Console");
            return;
        }
        for (ProductDetails details : detailsList) {
            // A returned id with no flow is only logged. Products Play does not return keep their
            // current details.
            MutableStateFlow<ProductDetails> state = productDetails.get(details.getProductId());
            if (state != null) {
                state.setValue(details);
            } else {
                Log.e(TAG, "Unknown product: " + details.getProductId());
            }
        }
    }

    /**
     * Asks Play for the user's current one-time and subscription purchases.
     */
    public final void refreshPurchases() {
        Log.d(TAG, "refreshPurchases");
        // Two separate asynchronous queries, each answered by onQueryPurchasesResponse with only
        // its own type's purchases.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), this);
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), this);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // On an error the flags keep their previous values.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "Problem getting purchases: " + billingResult.getDebugMessage());
            return;
        }
        // Only products in the returned list are updated; a product missing from it keeps its
        // current flag.
        processPurchaseList(purchases);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                // A null list with an OK code is logged and changes nothing.
                if (purchases != null) {
                    processPurchaseList(purchases);
                } else {
                    Log.d(TAG, "Null Purchase List Returned from OK response!");
                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                // Querying purchases again lets the owned product's flag be set from Play's
                // records.
                refreshPurchases();
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play does not recognize the"
                        + " configuration. If you are just getting started, make sure you have configured the"
                        + " application correctly in the Google Play Console.");
                break;
            default:
                Log.d(TAG, "BillingResult [" + billingResult.getResponseCode() + "]: " + billingResult.getDebugMessage());
        }
        // Runs for every response code, so the busy flag is cleared after success, cancellation
        // and errors alike.
        busyState.setValue(Boolean.FALSE);
    }

    /**
     * Marks each purchased product, acknowledges new non-consumable purchases and consumes
     * consumable ones. Pending purchases leave their products unpurchased.
     */
    private void processPurchaseList(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Only PURCHASED counts, so a pending purchase sets its products' flags to false.
            boolean purchased = purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
            for (String sku : purchase.getProducts()) {
                MutableStateFlow<Boolean> state = purchasedStates.get(sku);
                if (state == null) {
                    Log.e(TAG, "Unknown product " + sku + ". Check that it matches the products in the Play Console.");
                    continue;
                }
                // Every product of the same purchase gets the same value.
                state.setValue(purchased);
            }
            // Pending purchases are neither acknowledged nor consumed.
            if (!purchased) {
                continue;
            }
            // Consumed only when every product of the purchase is consumable: [coins] is consumed,
            // but [coins, pro] is acknowledged instead. After a successful consume the flags drop
            // back to false, so a consumable reads as purchased only until Play answers.
            if (consumableSkus.containsAll(purchase.getProducts())) {
                consumePurchase(purchase, () -> purchaseConsumedFlow.tryEmit(purchase.getProducts()));
            } else if (!purchase.isAcknowledged()) {
                acknowledgePurchase(purchase);
            }
        }
        // Recomputed once after the whole list; each consume that finishes later recomputes it
        // again in its own callback.
        updatePremium();
    }

    private void acknowledgePurchase(Purchase purchase) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.acknowledgePurchase(params, billingResult -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "Error acknowledging purchase: " + purchase.getProducts());
            }
            // Emits whether or not the acknowledgement succeeded. tryEmit does not suspend: with
            // no collector the value is dropped, and with the one-slot buffer full it returns
            // false and the value is not delivered.
            purchaseConsumedFlow.tryEmit(purchase.getProducts());
        });
    }

    /** Consumes the purchase; answered runs once Play has replied. */
    private void consumePurchase(Purchase purchase, Runnable answered) {
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.consumeAsync(params, (billingResult, purchaseToken) -> {
            // Only a successful consume clears the products' flags and recomputes premium; a
            // failed one leaves them true.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (String sku : purchase.getProducts()) {
                    MutableStateFlow<Boolean> state = purchasedStates.get(sku);
                    if (state != null) {
                        state.setValue(Boolean.FALSE);
                    }
                }
                updatePremium();
            } else {
                Log.e(TAG, "Error while consuming: " + billingResult.getDebugMessage());
            }
            // Runs on success and on failure alike, so a caller waiting on it is released once
            // Play answers.
            answered.run();
        });
    }

    /** Suspending form of consuming a purchase: returns once Play has replied. */
    @SuppressWarnings("unchecked")
    public static Object consumePurchase(BillingDataSource source, Purchase purchase, Object continuation) {
        // A deferred with no parent job, completed by the consume callback.
        CompletableDeferred<Unit> answered = CompletableDeferredKt.CompletableDeferred((Job) null);
        source.consumePurchase(purchase, () -> answered.complete(Unit.INSTANCE));
        // Returns what await returns under Kotlin's suspend calling convention. That is Unit when
        // already complete; otherwise it is the coroutine-suspended marker, and the continuation
        // is resumed later.
        return answered.await((Continuation<? super Unit>) continuation);
    }

    /** Records a product's state; acknowledged purchases count as purchased. */
    public final void setSkuState(String sku, SkuState skuState) {
        // Unknown ids are logged and change nothing, premium included.
        MutableStateFlow<Boolean> state = purchasedStates.get(sku);
        if (state == null) {
            Log.e(TAG, "Unknown product " + sku + ". Check that it matches the products in the Play Console.");
            return;
        }
        // Any state other than SKU_STATE_PURCHASED_AND_ACKNOWLEDGED sets the flag to false.
        state.setValue(skuState == SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
        updatePremium();
    }

    private void updatePremium() {
        // Scans every flag each time. Flags {pro: true, coins: true} with coins consumable give
        // true, while {pro: false, coins: true} give false.
        boolean premium = false;
        for (Map.Entry<String, MutableStateFlow<Boolean>> entry : purchasedStates.entrySet()) {
            if (!consumableSkus.contains(entry.getKey()) && Boolean.TRUE.equals(entry.getValue().getValue())) {
                premium = true;
            }
        }
        premiumPurchased.setValue(premium);
    }
}
