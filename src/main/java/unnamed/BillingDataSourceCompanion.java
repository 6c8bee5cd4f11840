package unnamed;

/**
 * BillingDataSource's companion: the lock that guards creating BillingDataSource.instance.
 */
public final class BillingDataSourceCompanion {
}
