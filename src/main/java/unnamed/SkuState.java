package unnamed;

/**
 * A product's purchase state as BillingDataSource records it.
 */
public enum SkuState {
    SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
}
