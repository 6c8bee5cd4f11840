// Stand-in for the Google Mobile Ads SDK's client flag that turns on its document-start signal script (off without the ads service).
package unnamed;

public final class ScriptFlags {
    public static final Switch injectScript = new Switch(Boolean.FALSE);

    private ScriptFlags() {
    }

    public static final class Switch {
        private final Object value;

        public Switch(Object value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }
    }
}
