package unnamed;

/**
 * An event of the purchase flow that the purchase view model relays to its screens.
 */
public class PurchaseEvent {
}
