// Stand-in for the library settings value SettingsHolder builds from two ints.
package unnamed;

public final class SettingsSpec {
    public final int first;
    public final int second;

    public SettingsSpec(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
