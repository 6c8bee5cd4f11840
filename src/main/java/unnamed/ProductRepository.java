package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The app's products and the user's premium state, as the billing data source reports them.
 */
public final class ProductRepository {
    public static final String TAG = "ProductRepository";
    /** One-time products. */
    public static final String[] firstProductIds = {"mflgtvpro003"};
    /** Subscriptions. */
    public static final String[] secondProductIds = {"mflgtvpro001nt", "mflgtvpro002nt", "mflgtvpro004ntpromo", "mflgtvpro006nt"};
    /** Consumables: none. */
    public static final String[] thirdProductIds = {};
    /** Subscriptions with a reward trial: none. */
    public static final String[] productWithRewardTrialsIds = {};

    public final BillingDataSource billingDataSource;
    public final MutableStateFlow<Boolean> isPremiumPurchased;

    public ProductRepository(BillingDataSource billingDataSource) {
        this.billingDataSource = billingDataSource;
        this.isPremiumPurchased = billingDataSource.premiumPurchased;
    }
}
