package unnamed;

/**
 * Objects shared across the app, built once in FentaLinApplication.onCreate.
 */
public final class AppContainer {
    public final BillingAdapter billingAdapter;

    public AppContainer(BillingDataSource billingDataSource) {
        this.billingAdapter = new BillingAdapter(billingDataSource);
    }
}
