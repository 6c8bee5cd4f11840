// Stand-in for a Google SDK's flag loader singleton: the flag values need no loading here.
package unnamed;

public final class ExtraSdkFlagsLoader {
    public static final ExtraSdkFlagsLoader INSTANCE = new ExtraSdkFlagsLoader();

    private ExtraSdkFlagsLoader() {
    }

    public Object get() {
        return this;
    }
}
