/*
 * Declares constants whose initializers run code: NONE is computed as 0, and REGISTERED builds a
 * three-pair table from billing action strings to BroadcastAction values. NONE is not a
 * compile-time constant, so reading either field runs that registration.
 */
package unnamed;

public interface BillingActions {
    int NONE = initialValue();

    static int initialValue() {
        return 0;
    }

    // Initializing this field registers the broadcast action table.
    boolean REGISTERED = registerActions();

    static boolean registerActions() {
        // Keys and values alternate in the array, and 3 is the number of pairs.
        PairTable.fromAlternating(3, new Object[]{"com.android.vending.billing.PURCHASES_UPDATED", BroadcastAction.PURCHASES_UPDATED_ACTION,
                "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", BroadcastAction.LOCAL_PURCHASES_UPDATED_ACTION,
                "com.android.vending.billing.ALTERNATIVE_BILLING", BroadcastAction.ALTERNATIVE_BILLING_ACTION}, null);
        return true;
    }
}
