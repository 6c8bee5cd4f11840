/*
 * Builds the help menu screen. onCreateView inflates the layout and resolves every required child
 * view into a HelpMenuFragmentBinding. onViewCreated, which the framework calls afterwards, uses
 * that binding to set the about label, attach a HelpMenuClickListener to each row and reveal the
 * upgrade row only when the purchase flag is unset. The fragment also answers toolbar callbacks by
 * passing the cast toggle into a lazily resolved ConnectionViewModel, and it observes the shared
 * current renderer for as long as its view lives.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.fentalin.app.ui.utils.FentaLinTextView;
import com.fentalin.app.ui.utils.FentaLinToolBar;
import com.fentalin.lg.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Help menu screen. It passes itself to the top toolbar as its listener, and forwards connection
 * changes to ConnectionViewModel.
 */
public final class HelpMenuFragment extends Fragment implements MirroringCallbacks {
    /**
     * Set only in onCreateView, once every lookup has succeeded. Every read in onViewCreated
     * checks it and throws an uninitialized-property exception if it is null.
     */
    public HelpMenuFragmentBinding binding;
    /**
     * Resolves the ConnectionViewModel on the first getValue call rather than at construction,
     * because the activity-side store it needs is not available while the fragment is being
     * constructed.
     */
    public final ViewModelLazy viewModel;

    public HelpMenuFragment() {
        // ViewModelLazy takes the class followed by producers for the store, the factory and the
        // creation extras, in that order. The providers with kinds 0, 2 and 1 therefore fill those
        // three roles respectively.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ConnectionViewModel.class);
        this.viewModel = new ViewModelLazy(
                viewModelClass,
                new ActivityViewModelProvider(this, 0),
                new ActivityViewModelProvider(this, 2),
                new ActivityViewModelProvider(this, 1)
        );
    }

    @Override
    public void showHelpMenu() {}

    /**
     * The first click forces the lazy ConnectionViewModel into existence, and every click passes
     * the toolbar's connected flag straight to it.
     */
    @Override
    public void onCastButtonClicked(boolean connected) {
        ((ConnectionViewModel)this.viewModel.getValue()).setConnected(connected);
    }

    /**
     * getActivity returns null once the fragment is detached, so a late click does nothing instead
     * of throwing. Otherwise the click behaves like the system back button.
     */
    @Override
    public void onLeadingIconClicked() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Looks the views up one at a time in a fixed order and stops at the first one that is
     * missing. A layout lacking several ids therefore reports only the earliest of them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container, because the framework adds the returned view
        // itself, and a view that already has a parent would make that add fail.
        View view = this.getLayoutInflater().inflate(R.layout.help_menu_fragment, container, false);
        // id is reassigned before each lookup, so after a failed lookup it names exactly that
        // view. For example, if divider3 is absent, id is R.id.divider3 when control reaches the
        // error log.
        int id = R.id.FAQButton;
        RelativeLayout faqButton = (RelativeLayout) ViewBinder.findView(view, R.id.FAQButton);

        if (faqButton != null) {
            id = R.id.about_app_text;
            FentaLinTextView aboutAppText = (FentaLinTextView) ViewBinder.findView(view, R.id.about_app_text);

            if (aboutAppText != null) {
                id = R.id.aboutButton;
                LinearLayout aboutButton = (LinearLayout) ViewBinder.findView(view, R.id.aboutButton);

                if (aboutButton != null) {
                    id = R.id.app_icon_settings;
                    // Several image views are only required to exist and are not passed into the
                    // binding. Removing any of them from the layout still makes this method fail.
                    ImageView appIconSettings = (ImageView) ViewBinder.findView(view, R.id.app_icon_settings);

                    if (appIconSettings != null) {
                        id = R.id.chatAgentButton;
                        RelativeLayout chatAgentButton = (RelativeLayout) ViewBinder.findView(view, R.id.chatAgentButton);

                        if (chatAgentButton != null) {
                            id = R.id.chat_agent_image;
                            ImageView chatAgentImage = (ImageView) ViewBinder.findView(view, R.id.chat_agent_image);

                            if (chatAgentImage != null) {
                                id = R.id.divider0;
                                View divider0 = ViewBinder.findView(view, R.id.divider0);

                                if (divider0 != null) {
                                    id = R.id.divider1;
                                    View divider1 = ViewBinder.findView(view, R.id.divider1);

                                    if (divider1 != null) {
                                        id = R.id.divider2;
                                        View divider2 = ViewBinder.findView(view, R.id.divider2);

                                        if (divider2 != null) {
                                            id = R.id.divider3;
                                            View divider3 = ViewBinder.findView(view, R.id.divider3);

                                            if (divider3 != null) {
                                                id = R.id.divider4;
                                                View divider4 = ViewBinder.findView(view, R.id.divider4);

                                                if (divider4 != null) {
                                                    id = R.id.divider5;
                                                    View divider5 = ViewBinder.findView(view, R.id.divider5);

                                                    if (divider5 != null) {
                                                        id = R.id.divider6;
                                                        View divider6 = ViewBinder.findView(view, R.id.divider6);

                                                        if (divider6 != null) {
                                                            id = R.id.email_image;
                                                            ImageView emailImage = (ImageView) ViewBinder.findView(view, R.id.email_image);

                                                            if (emailImage != null) {
                                                                id = R.id.faq_image;
                                                                ImageView faqImage = (ImageView) ViewBinder.findView(view, R.id.faq_image);

                                                                if (faqImage != null) {
                                                                    id = R.id.help_menu_sub_container;
                                                                    FrameLayout helpMenuSubContainer = (FrameLayout) ViewBinder.findView(view, R.id.help_menu_sub_container);

                                                                    if (helpMenuSubContainer != null) {
                                                                        id = R.id.otherApps;
                                                                        RelativeLayout otherApps = (RelativeLayout) ViewBinder.findView(view, R.id.otherApps);

                                                                        if (otherApps != null) {
                                                                            id = R.id.other_apps_image;
                                                                            ImageView otherAppsImage = (ImageView) ViewBinder.findView(view, R.id.other_apps_image);

                                                                            if (otherAppsImage != null) {
                                                                                id = R.id.recommendButton;
                                                                                RelativeLayout recommendButton = (RelativeLayout) ViewBinder.findView(view, R.id.recommendButton);

                                                                                if (recommendButton != null) {
                                                                                    id = R.id.sendDiagnosticButton;
                                                                                    RelativeLayout sendDiagnosticButton = (RelativeLayout) ViewBinder.findView(view, R.id.sendDiagnosticButton);

                                                                                    if (sendDiagnosticButton != null) {
                                                                                        id = R.id.share_image;
                                                                                        ImageView shareImage = (ImageView) ViewBinder.findView(view, R.id.share_image);

                                                                                        if (shareImage != null) {
                                                                                            id = R.id.top_toolbar;
                                                                                            FentaLinToolBar topToolbar = (FentaLinToolBar) ViewBinder.findView(view, R.id.top_toolbar);

                                                                                            if (topToolbar != null) {
                                                                                                id = R.id.upgrade;
                                                                                                RelativeLayout upgrade = (RelativeLayout) ViewBinder.findView(view, R.id.upgrade);

                                                                                                if (upgrade != null) {
                                                                                                    id = R.id.upgrade_image;
                                                                                                    ImageView upgradeImage = (ImageView) ViewBinder.findView(view, R.id.upgrade_image);

                                                                                                    if (upgradeImage != null) {
                                                                                                        // The arguments are positional, so their order must
                                                                                                        // match the HelpMenuFragmentBinding constructor.
                                                                                                        // Swapping two views of the same type, such as two
                                                                                                        // dividers, would compile but bind the wrong views.
                                                                                                        this.binding = new HelpMenuFragmentBinding((ConstraintLayout)view, faqButton, aboutAppText, aboutButton, chatAgentButton, divider0, divider1, divider2, divider3, divider4, divider5, divider6, helpMenuSubContainer, otherApps, recommendButton, sendDiagnosticButton, topToolbar, upgrade);
                                                                                                        // This is the only successful return. The cast
                                                                                                        // assumes the inflated root is a ConstraintLayout
                                                                                                        // and throws ClassCastException otherwise.
                                                                                                        return (ConstraintLayout)view;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the saved id into its
        // full resource name for the message, and returning null leaves binding unset and gives
        // the fragment no view.
        Debug.logError("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Relies on binding having been set by onCreateView. All wiring below happens only after the
     * view model lookup succeeds.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The model below is scoped to this fragment's own store, not the activity's store used
        // for ConnectionViewModel.
        ViewModelStore store = this.getViewModelStore();
        ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
        CreationExtras extras = this.getDefaultViewModelCreationExtras();
        ViewModelProvider resolver = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(PlaceholderSubclass.class);
        // getSimpleName is null for local and anonymous classes, which the else branch rejects.
        // Otherwise the name, here PlaceholderSubclass, is appended to the default-key prefix to
        // form the store key.
        String canonicalName = modelClass.getSimpleName();
        if (canonicalName != null) {
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);

            // get with the same key returns the instance already held in this fragment's store and
            // uses the factory only the first time. A recreated view therefore reuses the same
            // model.
            PlaceholderSubclass helpMenuViewModel = (PlaceholderSubclass)resolver.get(key, modelClass);
            LiveData renderer = MirrorToTvManager.currentRenderer;
            // Observing with the view lifecycle owner stops delivery and removes the observer when
            // the view is destroyed, so repeated view creation does not stack observers. LiveData
            // also delivers the current value at once if one is already set.
            LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
            ActionLambda observer = new ActionLambda(this, 14);
            renderer.observe(viewLifecycleOwner, new ObserverWrapper(2, observer));
            // Each use below rereads binding and checks it for null. The throw null after each
            // check is never reached, because throwUninitializedPropertyAccessException always
            // throws.
            HelpMenuFragmentBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                currentBinding.topToolbar.setToolBarListener(this);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // Builds the label at runtime from two string resources joined by a single
                    // space, so both parts come from the current resource configuration.
                    currentBinding.aboutAppText.setText(this.getResources().getString(R.string.about) + " " + this.getResources().getString(R.string.app_name));
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        // Each row gets a HelpMenuClickListener with its own index: 0 for FAQ, 1
                        // for diagnostics, 2 for chat agent, 3 for recommend, 4 for about, 5 for
                        // other apps, and 6 for the upgrade row further down.
                        currentBinding.faqButton.setOnClickListener(new HelpMenuClickListener(this, 0));
                        currentBinding = this.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            currentBinding.sendDiagnosticButton.setOnClickListener(new HelpMenuClickListener(this, 1));
                            currentBinding = this.binding;
                            if (currentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                currentBinding.chatAgentButton.setOnClickListener(new HelpMenuClickListener(this, 2));
                                currentBinding = this.binding;
                                if (currentBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    currentBinding.recommendButton.setOnClickListener(new HelpMenuClickListener(this, 3));
                                    currentBinding = this.binding;
                                    if (currentBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    } else {
                                        currentBinding.aboutButton.setOnClickListener(new HelpMenuClickListener(this, 4));
                                        currentBinding = this.binding;
                                        if (currentBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else {
                                            currentBinding.otherApps.setOnClickListener(new HelpMenuClickListener(this, 5));
                                            // getBoolean returns false when the key is absent, so
                                            // a fresh install shows the upgrade row. When the flag
                                            // is true, the row keeps its layout visibility and
                                            // gets no click listener.
                                            SharedPreferences preferences = AppPreferences.preferences;
                                            if (!preferences.getBoolean("INAPPPURCHASE", false)) {
                                                currentBinding = this.binding;
                                                if (currentBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                } else {
                                                    // 0 is View.VISIBLE.
                                                    currentBinding.upgrade.setVisibility(0);
                                                    currentBinding = this.binding;
                                                    if (currentBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    } else {
                                                        currentBinding.upgrade.setOnClickListener(new HelpMenuClickListener(this, 6));
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Reached when getSimpleName returned null. In that case no view model is fetched, no
            // observer is added and no listener is set.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }
}
