// Stand-in for a bundled library's indexed float value listener.
package unnamed;

public interface ValueListener {
    void onValue(int id, float value);
}
