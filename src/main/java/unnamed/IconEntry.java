package unnamed;

/**
 * One row of the bookmark icon chooser; key is the icon key it selects.
 */
public final class IconEntry {
    public final String key;

    public IconEntry(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
