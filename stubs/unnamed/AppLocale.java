package unnamed;

import java.util.Locale;

// Stand-in for Compose text's Locale: wraps a platform locale.
public final class AppLocale {
    public final Locale platformLocale;

    public AppLocale(Locale platformLocale) {
        this.platformLocale = platformLocale;
    }
}
