// Stand-in for Dagger's SingleCheck factory method as copied into the ads SDK.
package unnamed;

import javax.inject.Provider;

public final class OnceSource {
    private OnceSource() {
    }

    public static Source of(Provider delegate) {
        SingleCheckValue check = new SingleCheckValue(delegate);
        return check::get;
    }
}
