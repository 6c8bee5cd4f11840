package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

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
    /** True while the user is not premium, so the upgrade offer shows. */
    public final MutableStateFlow<Boolean> proStatus = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    /** String resources of messages about completed purchases. */
    public final MutableSharedFlow<Integer> messages = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    private final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    public ProductRepository(BillingDataSource billingDataSource) {
        this.billingDataSource = billingDataSource;
        this.isPremiumPurchased = billingDataSource.premiumPurchased;
        // Each completed purchase goes to PurchaseCollector, which stores the premium flag.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (ignored, continuation) -> billingDataSource.purchaseConsumedFlow.collect(new PurchaseCollector(this, 0), continuation));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (ignored, continuation) -> isPremiumPurchased.collect((premium, next) -> {
                    proStatus.setValue(!premium);
                    return Unit.INSTANCE;
                }, continuation));
    }
}
