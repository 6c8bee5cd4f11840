// Stand-in for Compose text's Locale: wraps a platform locale.
package unnamed;

import java.util.Locale;

public final class AppLocale {
    public final Locale platformLocale;

    public AppLocale(Locale platformLocale) {
        this.platformLocale = platformLocale;
    }
}
