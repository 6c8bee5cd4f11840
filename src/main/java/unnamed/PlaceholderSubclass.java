package unnamed;

/**
 * Declares no members; all behaviour comes from androidx.lifecycle.ViewModel.
 */
public final class PlaceholderSubclass extends androidx.lifecycle.ViewModel {}
