// Stand-in for Tink's output prefix variants of AEAD parameters.
package unnamed;

public final class OutputVariant {
    public static final OutputVariant TINK = new OutputVariant("TINK");
    public static final OutputVariant CRUNCHY = new OutputVariant("CRUNCHY");
    public static final OutputVariant NO_PREFIX = new OutputVariant("NO_PREFIX");

    private final String name;

    private OutputVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
