// Stand-in for a bundled library's view state listener.
package unnamed;

public interface ViewStateCallback {
    void onStateChanged(int state);
}
