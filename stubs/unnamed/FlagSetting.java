// Stand-in for a Google SDK's phenotype flag: the SDK's flag service is not reached here, so it reads its default.
package unnamed;

public final class FlagSetting {
    public final Object defaultValue;

    public FlagSetting(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object value() {
        return defaultValue;
    }
}
