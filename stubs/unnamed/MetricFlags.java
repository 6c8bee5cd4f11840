// Stand-in for a piece of the Google Mobile Ads SDK internals: the switch of its load metrics, off by default.
package unnamed;

public final class MetricFlags {
    public static final Value ENABLED = new Value(Boolean.FALSE);

    private MetricFlags() {
    }

    public static final class Value {
        private final Object value;

        public Value(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
