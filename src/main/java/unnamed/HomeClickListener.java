/*
 * Handles a home screen click according to an action index fixed at construction. Index 0 opens a
 * purchase screen directly, and 1 and 2 delegate to the owner's showPurchaseFragment. Index 3
 * hides the allow-connection panel, and any other index also hides it and may offer a receiver
 * install dialog for the current renderer. The listener reads the owner's binding and the shared
 * current renderer but keeps no state of its own.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fentalin.lg.R;

import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment owner;

    public HomeClickListener(HomeFragment receiver, int action) {
        this.action = action;
        this.owner = receiver;
    }

    public void onClick(View view) {
        int action = this.action;
        HomeFragment receiver = owner;
        KRendererDevice device;
        FragmentActivity activity;
        String titleText;
        switch (action) {
            case 0:
                PurchaseFragment2 purchaseFragment = new PurchaseFragment2();
                // requireActivity throws IllegalStateException if the fragment is detached.
                // getClass on the manager acts as a null check that throws NullPointerException.
                FragmentManager fragmentManager = receiver.requireActivity().getSupportFragmentManager();
                fragmentManager.getClass();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.container, purchaseFragment, "PurchaseFragment");
                transaction.addToBackStack("PurchaseFragment");
                // The same tag names both the fragment and the back stack entry, so back pops this
                // screen. commitAllowingStateLoss lets the commit run even after state was saved,
                // and the change is then lost if that state is restored.
                transaction.commitAllowingStateLoss();
                break;
            case 1:
                Log.d("HomeFragment", "setupListeners");
                receiver.showPurchaseFragment();
                break;
            case 2:
                receiver.showPurchaseFragment();
                break;
            case 3:
                InstallPromptBinding promptBinding = receiver.binding;
                // Because binding may be null, the click does nothing once the view is gone. 8 is
                // View.GONE.
                if (promptBinding != null) {
                    ((LinearLayout) promptBinding.allowConnection).setVisibility(8);
                    break;
                }
                break;
            default:
                InstallPromptBinding installBinding = receiver.binding;
                if (installBinding != null) {
                    ((LinearLayout) installBinding.allowConnection).setVisibility(8);
                }

                Log.d("HomeFragment", "allowConnectionInstallButton clicked");
                LiveData renderer = MirrorToTvManager.currentRenderer;
                // Only a non-null current renderer continues. Its manufacturer is compared
                // null-safely against two fixed strings, each of which picks its own subtext
                // resource; a null or other manufacturer shows nothing.
                if (renderer.getValue() != null) {
                    Object value = renderer.getValue();
                    if (value != null) {
                        device = (KRendererDevice) value;
                    } else {
                        device = null;
                    }

                    String string;
                    if (device != null) {
                        string = device.manufacturer;
                    } else {
                        string = null;
                    }
                    if (Intrinsics.areEqual(string, "samsung")) {
                        activity = receiver.getActivity();
                        if (activity != null) {
                            titleText = receiver.getResources().getString(R.string.install_receiver_app);
                            titleText.getClass();
                            String descriptionText = receiver.getResources().getString(R.string.samsung_tv_receiver_subtext);
                            // The renderer is read again for the dialog, and getClass throws if it
                            // has become null since the earlier check.
                            value = renderer.getValue();
                            value.getClass();
                            receiver.showReceiverDialog(activity, titleText, descriptionText, true, (KRendererDevice) value);
                        }
                    } else if (Intrinsics.areEqual(string, "lg")) {
                        activity = receiver.getActivity();
                        if (activity != null) {
                            titleText = receiver.getResources().getString(R.string.install_receiver_app);
                            titleText.getClass();
                            String descriptionText = receiver.getResources().getString(R.string.lg_tv_receiver_subtext);
                            value = renderer.getValue();
                            value.getClass();
                            receiver.showReceiverDialog(activity, titleText, descriptionText, true, (KRendererDevice) value);
                        }
                    }
                }
                break;
        }
    }
}
