// Stand-in for a Google SDK's flag loader singleton: the flag values need no loading here.
package unnamed;

public final class SdkFlagsLoader {
    public static final SdkFlagsLoader INSTANCE = new SdkFlagsLoader();

    private SdkFlagsLoader() {
    }

    public Object get() {
        return this;
    }
}
