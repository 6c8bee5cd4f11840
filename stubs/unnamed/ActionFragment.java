// Stand-in for a library fragment whose button hands its value to an activity launcher.
package unnamed;

import androidx.fragment.app.Fragment;

public class ActionFragment extends Fragment {
    public ActivityLauncher launcher;
    public String value;
}
