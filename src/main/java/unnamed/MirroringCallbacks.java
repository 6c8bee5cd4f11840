package unnamed;

/**
 * Toolbar events that FentaLinToolBar passes to the screen hosting it.
 */
public interface MirroringCallbacks {
    /** The leading icon: the back arrow, or the crown where the toolbar shows no back icon. */
    void onLeadingIconClicked();

    /** The secondary (help) icon. */
    void showHelpMenu();

    /** The cast button; the flag goes to the shared ConnectionViewModel. */
    void onCastButtonClicked(boolean selected);
}
