/*
 * On each change of the observed value, marks the other-apps toolbar's cast button as selected
 * when the value is non-null and unselected when it is null.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.fentalin.app.ui.utils.FentaLinToolBar;

/**
 * Kind 3: the other-apps screen's toolbar shows whether a TV is selected.
 */
public final class FragmentObserver implements Observer {
    public final OtherAppsFragment fragment;
    public final int kind;

    public FragmentObserver(OtherAppsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        OtherAppsFragmentBinding binding = this.fragment.binding;
        // A change that arrives while the fragment has no binding is ignored instead of failing.
        if (binding != null) {
            ((FentaLinToolBar) binding.topToolbar).setSelectCastButton(value != null);
        }
    }
}
