// Stand-in for AndroidX FragmentManager's LaunchedFragmentInfo: which fragment started a request, and its code.
package unnamed;

public final class LaunchedFragmentRecord {
    public final String who;
    public final int requestCode;

    public LaunchedFragmentRecord(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
