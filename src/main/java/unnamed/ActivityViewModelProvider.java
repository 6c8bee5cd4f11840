/*
 * Lazily supplies the hosting activity's view-model pieces for the help menu fragment, so a view
 * model can be scoped to the activity rather than the fragment. The kind fixed at construction
 * picks the result: 0 the ViewModelStore, 1 the default creation extras, anything else the default
 * factory.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelProvider extends Lambda implements Function0 {
    public final int kind;
    public final HelpMenuFragment owner;

    public ActivityViewModelProvider(HelpMenuFragment helpMenuFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = helpMenuFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Fragment fragment = this.owner;
        switch (i) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when this runs.
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
