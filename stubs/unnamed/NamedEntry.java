// Stand-in for the library key/value entry SwitchableIterable collects.
package unnamed;

public final class NamedEntry {
    public final String key;
    public final Object value;

    public NamedEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
