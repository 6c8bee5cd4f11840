/*
 * Shared base for the upgrade screen. On creation it gets a fragment-scoped purchase view model
 * backed by the application's billing adapter. It answers the toolbar callbacks by popping the
 * back stack, by stacking the help screen over the current one, or by passing the cast button's
 * state to the activity's connection view model.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.fentalin.app.FentaLinApplication;
import com.fentalin.lg.R;

/**
 * Base of the upgrade screen: its purchase view model, the selected plan (tag) and the toolbar
 * actions (back, help, cast).
 */
public abstract class AirBeamFragment extends Fragment implements MirroringCallbacks {
    public PurchaseCallback purchaseCallback;
    /** Product id of the selected plan. */
    public String tag = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = requireActivity().getApplication();
        // The view model is built only under FentaLinApplication; under any other application
        // purchaseCallback stays null.
        if (application instanceof FentaLinApplication) {
            BillingAdapter billingAdapter = (BillingAdapter) ((FentaLinApplication) application).getAppContainer().billingAdapter;
            this.purchaseCallback = new ViewModelProvider(this, new ViewModelFactory2(billingAdapter, 2)).get(PurchaseCallback.class);
        }
    }

    @Override
    public void onLeadingIconClicked() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void showHelpMenu() {
        if (getActivity() != null) {
            // The transaction goes on the back stack, so back returns to the screen that was
            // replaced.
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, new HelpMenuFragment(), "HelpMenuFragment");
            transaction.addToBackStack("HelpMenuFragment");
            transaction.commit();
        }
    }

    @Override
    public void onCastButtonClicked(boolean selected) {
        // The view model is scoped to the activity, so HomeActivity observes this same instance
        // and opens the TV picker when the connection state turns false.
        new ViewModelProvider(requireActivity()).get(ConnectionViewModel.class).setConnected(selected);
    }
}
