// Stand-in for a bundled library's index change listener.
package unnamed;

public interface IndexListener {
    void onIndexChanged(int index);
}
