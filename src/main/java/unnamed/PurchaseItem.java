package unnamed;

/**
 * One plan row of the upgrade screen, named by its product id.
 */
public final class PurchaseItem {
    public final String id;

    public PurchaseItem(String id) {
        this.id = id;
    }
}
