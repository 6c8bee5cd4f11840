// Stand-in for the package-private Fragment member its result-launcher setup uses (R8 let it reach it).
package androidx.fragment.app;

public final class FragmentMembers {
    private FragmentMembers() {
    }

    public static String generateActivityResultKey(Fragment fragment) {
        return fragment.generateActivityResultKey();
    }
}
