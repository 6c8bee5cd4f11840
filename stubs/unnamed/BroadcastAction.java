// Stand-in for a piece of Play Billing's internals: the kinds of purchase broadcast it registers for.
package unnamed;

public enum BroadcastAction {
    PURCHASES_UPDATED_ACTION,
    LOCAL_PURCHASES_UPDATED_ACTION,
    ALTERNATIVE_BILLING_ACTION
}
