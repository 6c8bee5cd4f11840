// Stand-in for AndroidX FragmentManager's launch bookkeeping (package-private there): fragments waiting for a result, and the fragments by who.
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public final class FragmentLaunches {
    public final ArrayDeque launched = new ArrayDeque();
    public final Map<String, Fragment> fragments = new HashMap<>();

    public Fragment findFragmentByWho(String who) {
        return fragments.get(who);
    }
}
