package unnamed;

/**
 * The screens' access to billing: starts the connection and exposes the product repository.
 */
public final class BillingAdapter {
    public final BillingDataSource billingDataSource;
    public final ProductRepository repository;

    public BillingAdapter(BillingDataSource billingDataSource) {
        this.billingDataSource = billingDataSource;
        this.repository = new ProductRepository(billingDataSource);
    }

    /**
     * Connects to Play Billing; once connected, product details and purchases are queried.
     */
    public final void initialize() {
        this.billingDataSource.startConnection();
    }
}
