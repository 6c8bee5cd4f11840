package unnamed;

/**
 * Process-wide review settings, created by SplashScreen at start.
 */
public final class ReviewConfig {
    public static ReviewConfig instance;
}
