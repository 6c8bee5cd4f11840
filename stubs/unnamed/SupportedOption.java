// Stand-in for a piece of Play Billing's internals: the three options its constant list maps.
package unnamed;

public enum SupportedOption {
    PRIMARY,
    SECONDARY,
    TERTIARY
}
