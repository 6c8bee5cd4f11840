package unnamed;

/**
 * Holds the views of one screen, or the parts of another helper, in untyped fields; each user
 * casts them to what it stored. For the player panel: fourth is the panel, sixth the play/pause
 * button.
 */
public final class PurchaseBinding {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    // The upgrade screen (PurchaseFragment2) and its plan label.
    public Object root;
    public Object closeButton;
    public Object enjoyText;
    public Object gradientBlur;
    public Object privacyPolicy;
    public Object continueButton;
    public Object detailsContainer;
    public Object subscriptionDescription;
    public Object termsAndConditions;
    public Object label;
    // Compose's lazy item animator, which R8 merged here (DisappearingItemsElement): its target node.
    public Object target;

    /** Stops the lazy item animations (the animator side of this merged class). */
    public void cancel() {
    }
}
