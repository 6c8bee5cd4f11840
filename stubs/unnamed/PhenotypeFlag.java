// Stand-in for the measurement SDK's boolean phenotype flag: without Play services it keeps its default.
package unnamed;

public final class PhenotypeFlag {
    public final String name;
    public final boolean defaultValue;

    public PhenotypeFlag(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public boolean get() {
        return defaultValue;
    }
}
