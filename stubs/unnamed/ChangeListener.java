// Stand-in for a bundled SDK's internal change listener.
package unnamed;

public interface ChangeListener {
    void onChanged();
}
