// Stand-in for a piece of Firebase Analytics' internals: the consent types, in declaration order.
package unnamed;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
