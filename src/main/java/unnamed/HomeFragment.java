/*
 * Drives the home screen: onCreateView inflates the layout, looks up each required child view in a
 * fixed order and keeps them in an InstallPromptBinding, and onViewCreated then sets up the
 * feature and popular-content lists, the banner, upgrade and ad visibility, click listeners,
 * LiveData observers and the consent request. Purchase state comes in as five subscription
 * booleans, which refreshSubscriptionStatus folds into the "INAPPPURCHASE" preference, and most
 * visibility decisions read that preference back. onResume resolves the billing adapter from the
 * application container, observes five product purchase flows and refreshes the upgrade controls
 * through updateUpgradeButton. The binding exists only between onCreateView and onDestroyView, so
 * almost every view access checks it for null first. Receiver-install and starting-mirroring
 * dialogs share the createTextView helper for their titles.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.app.FentaLinApplication;
import com.fentalin.app.ui.home.HomeActivity;
import com.fentalin.app.ui.utils.FentaLinTextView;
import com.fentalin.app.ui.utils.FentaLinToolBar;
import com.fentalin.lg.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class HomeFragment extends Fragment implements MirroringCallbacks {
    public AppAlertDialog unusedDialog;
    /**
     * Set to true by showInstallReceiverAppDialog when the device alias is recognised, and passed
     * on to showReceiverDialog, which shows nothing while it is false; nothing in this class sets
     * it back to false.
     */
    public boolean needsReceiverInstall;
    /**
     * Checked in onViewCreated so that the consent request is skipped once this flag is true.
     */
    public boolean consentGathered;
    public boolean unusedFlag;
    /**
     * The five subscription flags are ORed in refreshSubscriptionStatus, so any one being true
     * stores the purchased preference as true.
     */
    public boolean lifetimeSubscription;
    public boolean yearlySubscription;
    public boolean weeklySubscription;
    public boolean monthlySubscription;
    public boolean discountSubscription;
    /**
     * Non-null only from the end of onCreateView until onDestroyView, which is why callers test it
     * for null before touching views.
     */
    public InstallPromptBinding binding;
    /**
     * Assigned from the binding in onViewCreated; reading it before that throws an
     * uninitialized-property exception under the name "mElementsView".
     */
    public RecyclerView elementsView;
    public RecyclerView popularContentsView;
    public AppAlertDialog startingMirroringDialog;
    /**
     * Resolves the ConnectionViewModel lazily on first getValue(), through the three producers
     * built in the constructor.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Replaced in onViewCreated with three entries, and handed to a fresh PopularContentAdapter
     * every time updateUpgradeButton runs.
     */
    public ArrayList popularItems = new ArrayList<>();
    /**
     * Lazy Boolean computed on first access and then reused; it decides whether the compose "go
     * pro" banner path is used instead of the upgrade button.
     */
    public final Lazy goProBannerFlag$delegate;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted to the main looper in onViewCreated and removed in onDestroyView, so it cannot run
     * after the view has been torn down.
     */
    public final DelayedRunnable postedRunnable = new DelayedRunnable(this, 12);

    /**
     * Only the lazy delegates are set up here; no view model or flag value is created until first
     * use.
     */
    public HomeFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ConnectionViewModel.class);
        ViewModelProducer producer = new ViewModelProducer(this, 0);
        ViewModelProducer producer1 = new ViewModelProducer(this, 1);
        ViewModelProducer producer2 = new ViewModelProducer(this, 2);
        // ViewModelLazy takes the class, then the store producer, the factory producer and the
        // extras producer, so index 0 supplies the store, index 2 the factory and index 1 the
        // extras.
        this.viewModel$delegate = new ViewModelLazy(viewModelClass, producer, producer2, producer1);
        this.goProBannerFlag$delegate = LazyKt.lazy(new CompositionLocalDefaults(18));
    }

    /**
     * Builds a 16sp title view in the emphasised colour, padded 24dp on top, 16dp on the left and
     * right and 0 at the bottom; for example, at density 2.0 that gives 48px on top and 32px on
     * each side.
     */
    public static FentaLinTextView createTextView(Activity activity, String text) {
        FentaLinTextView view = new FentaLinTextView(activity);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size follows the user's font scale.
        view.setTextSize(2, 16.0F);
        view.setText(text);
        Resources resources = activity.getResources();
        DisplayMetrics metrics = null;
        Integer color;
        if (resources != null) {
            color = resources.getColor(R.color.font_empahsised);
        } else {
            color = null;
        }
        // When the activity has no resources, the colour falls back to 0, which is fully
        // transparent.
        view.setTextColor(color != null ? color.intValue() : 0);
        Resources resources1 = activity.getResources();
        // Unit 1 is COMPLEX_UNIT_DIP; the float result is truncated to an int when it is passed to
        // setPadding.
        float topPadding = TypedValue.applyDimension(1, 24.0F,
                resources1 != null ? resources1.getDisplayMetrics() : null);
        Resources resources2 = activity.getResources();
        int sidePadding = (int) TypedValue.applyDimension(1, 16.0F,
                resources2 != null ? resources2.getDisplayMetrics() : metrics);
        view.setPadding(sidePadding, (int) topPadding, sidePadding, 0);
        return view;
    }

    @Override
    public final void showHelpMenu() {
        // replace() swaps out whatever currently fills R.id.container, and the back-stack entry
        // makes Back return to this screen.
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        // The same sequence, with a tag passed to both replace() and addToBackStack(), is used by
        // showPurchaseFragment.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, new HelpMenuFragment(), "HelpMenuFragment");
        transaction.addToBackStack("HelpMenuFragment");
        transaction.commit();
    }

    @Override
    public final void onCastButtonClicked(boolean connected) {
        ((ConnectionViewModel) this.viewModel$delegate.getValue()).setConnected(connected);
    }

    @Override
    public final void onLeadingIconClicked() {
        this.showPurchaseFragment();
    }

    /**
     * The string template is filled with one argument, the localised "tv" word wrapped in an HTML
     * font tag, and the result is rendered through Html.fromHtml.
     */
    public final void updateConnectionStatus() {
        String template = getResources().getString(R.string.TVConnectionStatus);
        // Hex colour without alpha for the HTML font tag
        String colorHex = String.format("%06X", 0xFFFFFF & getResources().getColor(R.color.airbeam_secondary, null));
        String status = String.format(template,
                Arrays.copyOf(new Object[]{String.format("<font color=\"#%s\">"
                + getResources().getString(R.string.tv) + "</font>",
                Arrays.copyOf(new Object[]{colorHex}, 1))}, 1));
        InstallPromptBinding binding = this.binding;
        // After onDestroyView the binding is null, and the text update is skipped.
        if (binding != null) {
            ((FentaLinTextView) binding.connectionStatusText).setText(
                    Html.fromHtml(status, Html.FROM_HTML_MODE_LEGACY));
        }
    }

    /**
     * Folds the five subscription flags into the stored purchase preference, logs which kind was
     * found, then refreshes the upgrade controls from the new value.
     */
    public final void refreshSubscriptionStatus() {
        boolean subscribed = monthlySubscription || yearlySubscription || lifetimeSubscription
                || discountSubscription || weeklySubscription;
        SharedPreferences prefs = AppPreferences.preferences;
        SharedPreferences.Editor editor;
        SharedPreferences.Editor updated;
        // commit() writes synchronously, so the getBoolean reads just below already see the value
        // stored here.
        if (prefs != null && (editor = prefs.edit()) != null) {
            updated = editor.putBoolean("INAPPPURCHASE", subscribed);
        } else {
            updated = null;
        }
        if (updated != null) {
            updated.commit();
        }
        SharedPreferences prefs1 = AppPreferences.preferences;
        // The label is picked from the first true flag in the order monthly, yearly, weekly,
        // discount; when none of those four is set but the user is still purchased, the label is
        // "lifeTime subscription".
        AppLogger.log("HomeFragment",
                prefs1.getBoolean("INAPPPURCHASE", false)
                ? "user has "
                .concat(monthlySubscription ? " monthly subscription"
                : yearlySubscription ? " yearly subscription"
                : weeklySubscription ? " weekly subscription"
                : discountSubscription ? " discount subscription" : "lifeTime subscription")
                : "user has no subscription");
        SharedPreferences prefs2 = AppPreferences.preferences;
        Log.d("HomeFragment",
                "onResume: SharedPreferencesHelper.isProductPurchased= " + prefs2.getBoolean("INAPPPURCHASE", false)
                + " " + weeklySubscription + " " + monthlySubscription + " " + yearlySubscription + " "
                + lifetimeSubscription);
        // Must run after the preference is written, because updateUpgradeButton reads
        // "INAPPPURCHASE" to decide visibility.
        this.updateUpgradeButton();
    }

    public final void updateAdBanner() {
        InstallPromptBinding binding = this.binding;
        if (binding != null) {
            View adContainer = (LinearLayout) binding.adViewContainer;
            SharedPreferences prefs = AppPreferences.preferences;
            // 0 is View.VISIBLE and 8 is View.GONE: the ad container is shown only while nothing
            // has been purchased.
            adContainer.setVisibility(!prefs.getBoolean("INAPPPURCHASE", false) ? 0 : 8);
        }
        SharedPreferences prefs = AppPreferences.preferences;
        if (!prefs.getBoolean("INAPPPURCHASE", false)) {
            // The context is cast to HomeActivity, so this method expects the fragment to be
            // hosted by that activity; any other host throws ClassCastException.
            Context context = getContext();
            if (context != null) {
                AdView adView = new AdView((HomeActivity) context);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                InstallPromptBinding binding1 = this.binding;
                if (binding1 != null) {
                    ((LinearLayout) binding1.adViewContainer).addView(adView);
                }
                // The request is built and loaded right after the view is attached to the
                // container, and the listener is attached only after loadAd.
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                adView.loadAd(requestBuilder.build());
                adView.setAdListener(new BannerAdListener(0));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment machinery adds the view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // missingId always holds the ID of the view being looked up, so if any lookup returns
        // null, the exception at the end names the first view that is absent.
        int missingId = R.id.TVConnectionStatus;
        FentaLinTextView connectionStatus = (FentaLinTextView) ViewBinder.findChild(view, R.id.TVConnectionStatus);
        if (connectionStatus != null) {
            missingId = R.id.adViewContainer;
            LinearLayout adViewContainer = (LinearLayout) ViewBinder.findChild(view, R.id.adViewContainer);
            if (adViewContainer != null) {
                missingId = R.id.allow_connection;
                LinearLayout allowConnection = (LinearLayout) ViewBinder.findChild(view, R.id.allow_connection);
                if (allowConnection != null) {
                    missingId = R.id.allow_connection_cancel_button;
                    FentaLinTextView cancelButton = (FentaLinTextView) ViewBinder.findChild(view,
                            R.id.allow_connection_cancel_button);
                    if (cancelButton != null) {
                        missingId = R.id.allow_connection_install_button;
                        FentaLinTextView installButton = (FentaLinTextView) ViewBinder.findChild(view,
                                R.id.allow_connection_install_button);
                        if (installButton != null) {
                            missingId = R.id.elements_frag_container;
                            RecyclerView elementsContainer = (RecyclerView) ViewBinder.findChild(view,
                                    R.id.elements_frag_container);
                            if (elementsContainer != null) {
                                missingId = R.id.go_pro_text;
                                // go_pro_text, unlock_for_pro_text and upgradeToPro must exist for
                                // the layout to be accepted, but they are not stored in the
                                // binding; upgradeToPro is later found through root.findViewById.
                                if ((FentaLinTextView) ViewBinder.findChild(view, R.id.go_pro_text) != null) {
                                    // The guidelines are looked up without a null check, so they
                                    // are the only optional children here.
                                    Guideline leftGuideline = (Guideline) ViewBinder.findChild(view, R.id.left_guideline);
                                    missingId = R.id.player_frame_layout;
                                    FrameLayout playerFrame = (FrameLayout) ViewBinder.findChild(view,
                                            R.id.player_frame_layout);
                                    if (playerFrame != null) {
                                        missingId = R.id.popular_content_text;
                                        FentaLinTextView popularText = (FentaLinTextView) ViewBinder.findChild(view,
                                                R.id.popular_content_text);
                                        if (popularText != null) {
                                            missingId = R.id.popular_frag_container;
                                            RecyclerView popularContainer = (RecyclerView) ViewBinder.findChild(view,
                                                    R.id.popular_frag_container);
                                            if (popularContainer != null) {
                                                Guideline rightGuideline = (Guideline) ViewBinder.findChild(view,
                                                        R.id.right_guideline);
                                                missingId = R.id.top_toolbar;
                                                FentaLinToolBar toolbar = (FentaLinToolBar) ViewBinder.findChild(view,
                                                        R.id.top_toolbar);
                                                if (toolbar != null) {
                                                    missingId = R.id.unlock_for_pro_text;
                                                    if ((FentaLinTextView) ViewBinder.findChild(view,
                                                            R.id.unlock_for_pro_text) != null) {
                                                        missingId = R.id.upgradeToPro;
                                                        if ((ConstraintLayout) ViewBinder.findChild(view,
                                                                R.id.upgradeToPro) != null) {
                                                            // The cast requires the layout root to be a
                                                            // ConstraintLayout.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            this.binding = new InstallPromptBinding(root,
                                                                    connectionStatus, adViewContainer, allowConnection,
                                                                    cancelButton, installButton, elementsContainer,
                                                                    playerFrame, popularText, popularContainer, toolbar);
                                                            return root;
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
        // Reached only when a lookup returns null; for example, a layout without adViewContainer
        // fails with "Missing required view with ID: " followed by that view's resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the runnable if it has not run yet; it was posted in onViewCreated.
        this.mainHandler.removeCallbacks(this.postedRunnable);
        // Clearing the binding makes later callbacks, such as LiveData observers or
        // updateUpgradeButton, skip their view work through their null checks.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppLogger.log("HomeFragment", "onResume");
        // The billing adapter stays null when the fragment has no context or the application is
        // not a FentaLinApplication, and every billing step below is then skipped.
        Context context = this.getContext();
        BillingAdapter billingAdapter = null;
        Context applicationContext;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        } else {
            applicationContext = null;
        }
        FentaLinApplication application;
        if (applicationContext instanceof FentaLinApplication) {
            application = (FentaLinApplication) applicationContext;
        } else {
            application = null;
        }
        if (application != null) {
            billingAdapter = (BillingAdapter) application.getAppContainer().billingAdapter;
        }

        if (billingAdapter != null) {
            // initialize() is called on every resume, before the purchase flows are read.
            billingAdapter.initialize();
        }

        if (billingAdapter != null) {
            // asLiveData turns the purchase Flow into LiveData that collects only while it has an
            // active observer; tying it to the view lifecycle owner removes the observer when the
            // view is destroyed.
            LiveData liveData = FlowLiveDataConversions.asLiveData(billingAdapter.billingDataSource.isPurchased("mflgtvpro004ntpromo"));
            LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
            // Each of the five product IDs is observed with its own HomeObserver index (6, 0, 1, 2
            // and 3).
            liveData.observe(viewLifecycleOwner, new ObserverWrapper(2, new HomeObserver(this, 6)));
        }

        if (billingAdapter != null) {
            LiveData liveData = FlowLiveDataConversions.asLiveData(billingAdapter.billingDataSource.isPurchased("mflgtvpro001nt"));
            LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
            liveData.observe(viewLifecycleOwner, new ObserverWrapper(2, new HomeObserver(this, 0)));
        }

        if (billingAdapter != null) {
            LiveData liveData = FlowLiveDataConversions.asLiveData(billingAdapter.billingDataSource.isPurchased("mflgtvpro002nt"));
            LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
            liveData.observe(viewLifecycleOwner, new ObserverWrapper(2, new HomeObserver(this, 1)));
        }

        if (billingAdapter != null) {
            LiveData liveData = FlowLiveDataConversions.asLiveData(billingAdapter.billingDataSource.isPurchased("mflgtvpro006nt"));
            LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
            liveData.observe(viewLifecycleOwner, new ObserverWrapper(2, new HomeObserver(this, 2)));
        }

        if (billingAdapter != null) {
            LiveData liveData = FlowLiveDataConversions.asLiveData(billingAdapter.billingDataSource.isPurchased("mflgtvpro003"));
            LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
            liveData.observe(viewLifecycleOwner, new ObserverWrapper(2, new HomeObserver(this, 3)));
        }

        // Runs with whatever billing state is already cached, before any of the observers just
        // registered have delivered a value.
        this.updateUpgradeButton();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("HomeFragment", "onSaveInstanceState");
    }

    @Override
    public final void onStart() {
        super.onStart();
        InstallPromptBinding binding = this.binding;
        if (binding != null) {
            View adContainer = (LinearLayout) binding.adViewContainer;
            SharedPreferences sharedPreferences = AppPreferences.preferences;
            // Reapplies the ad container visibility on every start: GONE when purchased, VISIBLE
            // otherwise, in case the purchase state changed while the fragment was stopped.
            adContainer.setVisibility(sharedPreferences.getBoolean("INAPPPURCHASE", false) ? 8 : 0);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The whole body sits in one try so that the checked reflection exceptions from getField,
        // including the one at the banner click step, can be rethrown through sneakyThrow without
        // being declared.
        try {
            super.onViewCreated(view, savedInstanceState);
            InstallPromptBinding binding = this.binding;
            if (binding != null) {
                ((FentaLinToolBar) binding.topToolbar).setToolBarListener(this);
            }
            // post() queues the runnable on the main looper, so it runs after onViewCreated
            // returns rather than inside it.
            this.mainHandler.post(this.postedRunnable);
            SharedPreferences prefs = AppPreferences.preferences;
            boolean purchased = prefs.getBoolean("INAPPPURCHASE", false);
            Lazy bannerFlag = this.goProBannerFlag$delegate;
            // Three cases are possible: not purchased with the banner flag set shows the compose
            // banner and hides the upgrade button; not purchased without the flag shows the ad
            // container and the upgrade button; purchased hides the banner, the upgrade button and
            // the ads.
            if (!purchased) {
                if ((Boolean) bannerFlag.getValue()) {
                    try {
                        // The banner ID is read by reflection from R.id, so a build without a
                        // go_pro_banner field throws NoSuchFieldException, which is caught and
                        // logged here; getInt(null) works because R.id fields are static.
                        int bannerId = R.id.class.getField("go_pro_banner").getInt(null);
                        InstallPromptBinding binding1 = this.binding;
                        if (binding1 != null) {
                            View root = (ConstraintLayout) binding1.root;
                            if (root != null) {
                                ComposeView banner = (ComposeView) root.findViewById(bannerId);
                                if (banner != null) {
                                    banner.setVisibility(0);
                                    // setContent supplies the compose content only in this branch;
                                    // the purchased branch just hides the banner.
                                    banner.setContent(ReviewRequester.content);
                                }
                            }
                        }
                    } catch (Exception exception) {
                        Log.e("HomeFragment", "Error accessing go_pro_banner: " + exception.getMessage());
                    }
                    InstallPromptBinding binding1 = this.binding;
                    if (binding1 != null) {
                        View root = (ConstraintLayout) binding1.root;
                        if (root != null) {
                            View upgradeButton = (ConstraintLayout) root.findViewById(R.id.upgradeToPro);
                            if (upgradeButton != null) {
                                upgradeButton.setVisibility(8);
                            }
                        }
                    }
                } else {
                    InstallPromptBinding binding1 = this.binding;
                    if (binding1 != null) {
                        ((LinearLayout) binding1.adViewContainer).setVisibility(0);
                    }
                    InstallPromptBinding binding2 = this.binding;
                    if (binding2 != null) {
                        View root = (ConstraintLayout) binding2.root;
                        if (root != null) {
                            View upgradeButton = (ConstraintLayout) root.findViewById(R.id.upgradeToPro);
                            if (upgradeButton != null) {
                                upgradeButton.setVisibility(0);
                                upgradeButton.setOnClickListener(new HomeClickListener(this, 0));
                            }
                        }
                    }
                }
            } else {
                if ((Boolean) bannerFlag.getValue()) {
                    try {
                        int bannerId = R.id.class.getField("go_pro_banner").getInt(null);
                        InstallPromptBinding binding1 = this.binding;
                        if (binding1 != null) {
                            View root = (ConstraintLayout) binding1.root;
                            if (root != null) {
                                View banner = (ComposeView) root.findViewById(bannerId);
                                if (banner != null) {
                                    banner.setVisibility(8);
                                }
                            }
                        }
                    } catch (Exception exception) {
                        Log.e("HomeFragment", "Error accessing go_pro_banner: " + exception.getMessage());
                    }
                }
                InstallPromptBinding binding1 = this.binding;
                if (binding1 != null) {
                    View root = (ConstraintLayout) binding1.root;
                    if (root != null) {
                        View upgradeButton = (ConstraintLayout) root.findViewById(R.id.upgradeToPro);
                        if (upgradeButton != null) {
                            upgradeButton.setVisibility(8);
                        }
                    }
                }
                InstallPromptBinding binding2 = this.binding;
                if (binding2 != null) {
                    ((LinearLayout) binding2.adViewContainer).setVisibility(8);
                }
            }
            InstallPromptBinding binding1 = this.binding;
            // The binding is used here without a null check because onViewCreated always follows a
            // successful onCreateView, which set it.
            this.elementsView = (RecyclerView) binding1.elementsContainer;
            InstallPromptBinding binding2 = this.binding;
            this.popularContentsView = (RecyclerView) binding2.popularContainer;
            // Tablets get 3-column grids for both lists; phones get a 2-column grid for the
            // elements and a horizontal list for popular content.
            boolean isTablet = this.getResources().getBoolean(R.bool.isTablet);
            RecyclerView elements = this.elementsView;
            if (isTablet) {
                if (elements == null) {
                    // This call always throws, so the following throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mElementsView");
                    throw null;
                }
                this.getContext();
                elements.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
                RecyclerView popular = this.popularContentsView;
                if (popular == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPopularContentsView");
                    throw null;
                }
                this.getContext();
                popular.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
            } else {
                if (elements == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mElementsView");
                    throw null;
                }
                this.getContext();
                elements.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
                RecyclerView popular = this.popularContentsView;
                if (popular == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPopularContentsView");
                    throw null;
                }
                this.getContext();
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, and reverseLayout is false.
                popular.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
            }

            // Two feature entries are built: screen mirroring with no extra icon, and the remote
            // with the ad icon as its fourth argument.
            ArrayList elementItems = new ArrayList<>();
            String mirroringTitle = this.getResources().getString(R.string.screen_mirroring);
            ElementClickListener mirroringListener = new ElementClickListener(this, 0);
            elementItems.add(new ElementItem(R.drawable.screenmirroringimage, mirroringTitle, mirroringListener, null));
            String remoteTitle = this.getResources().getString(R.string.home_item_remote_title);
            ElementClickListener remoteListener = new ElementClickListener(this, 1);
            Integer adIcon = R.drawable.ic_ad_icon;
            elementItems.add(new ElementItem(R.drawable.ic_home_remote, remoteTitle, remoteListener, adIcon));
            this.getContext();
            ElementsAdapter elementsAdapter = new ElementsAdapter();
            elementsAdapter.items = elementItems;
            // The fragment is the adapter's listener, so element clicks come back to this class.
            elementsAdapter.listener = this;
            RecyclerView elements1 = this.elementsView;
            if (elements1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mElementsView");
                throw null;
            }
            elements1.setAdapter(elementsAdapter);

            // Three fixed popular items; the list is stored in the field so that
            // updateUpgradeButton can rebuild its adapter later.
            ArrayList popularList = new ArrayList<>();
            String title1 = this.getResources().getString(R.string.popular_contents_title1);
            popularList.add(new PopularContentItem(R.drawable.popular_content_image1, title1));
            String title2 = this.getResources().getString(R.string.popular_contents_title2);
            popularList.add(new PopularContentItem(R.drawable.popular_content_image2, title2));
            String title3 = this.getResources().getString(R.string.popular_contents_title3);
            popularList.add(new PopularContentItem(R.drawable.popular_content_image3, title3));
            this.popularItems = popularList;
            // Without a context, no popular adapter is attached and the list and title keep their
            // layout visibility.
            Context context = this.getContext();
            if (context != null) {
                PopularContentAdapter popularAdapter = new PopularContentAdapter(this.popularItems, context);
                popularAdapter.itemListener = this;
                RecyclerView popular = this.popularContentsView;
                if (popular == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPopularContentsView");
                    throw null;
                }
                popular.setAdapter(popularAdapter);
                View popularView = this.popularContentsView;
                if (popularView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPopularContentsView");
                    throw null;
                }
                // The popular list and its title are hidden right after the adapter is attached,
                // so the items exist but are not shown.
                popularView.setVisibility(8);
                InstallPromptBinding binding3 = this.binding;
                if (binding3 != null) {
                    ((FentaLinTextView) binding3.popularContentText).setVisibility(8);
                }
            }

            this.updateConnectionStatus();
            InstallPromptBinding binding3 = this.binding;
            if (binding3 != null) {
                ((LinearLayout) binding3.allowConnection).setVisibility(8);
            }

            ViewModelLazy viewModel = this.viewModel$delegate;
            // If the shared view model already holds a connection state when the view is created,
            // the player controller is shown at once instead of waiting for the observer.
            if (((ConnectionViewModel) viewModel.getValue()).connectionState.getValue() != null) {
                this.showPlayerController();
            }

            InstallPromptBinding binding4 = this.binding;
            if (binding4 != null) {
                View root = (ConstraintLayout) binding4.root;
                if (root != null) {
                    View upgradeButton = (ConstraintLayout) root.findViewById(R.id.upgradeToPro);
                    if (upgradeButton != null) {
                        upgradeButton.setOnClickListener(new HomeClickListener(this, 1));
                    }
                }
            }

            if ((Boolean) bannerFlag.getValue()) {
                // Unlike the two earlier lookups, this getField is not in its own try, so a
                // missing go_pro_banner field reaches the outer catch and is rethrown.
                int bannerId = R.id.class.getField("go_pro_banner").getInt(null);
                InstallPromptBinding binding5 = this.binding;
                if (binding5 != null) {
                    View root = (ConstraintLayout) binding5.root;
                    if (root != null) {
                        View banner = (ComposeView) root.findViewById(bannerId);
                        if (banner != null) {
                            banner.setOnClickListener(new HomeClickListener(this, 2));
                        }
                    }
                }
            }

            InstallPromptBinding binding5 = this.binding;
            if (binding5 != null) {
                ((FentaLinTextView) binding5.allowConnectionCancelButton).setOnClickListener(new HomeClickListener(this, 3));
            }

            InstallPromptBinding binding6 = this.binding;
            if (binding6 != null) {
                ((FentaLinTextView) binding6.allowConnectionInstallButton).setOnClickListener(new HomeClickListener(this, 4));
            }

            LiveData mirroringStatus = MirrorToTvManager.mirrorState;
            LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
            // The global mirror state uses observer index 4 and the view model's connection state
            // uses index 5; both stop with the view lifecycle.
            mirroringStatus.observe(viewLifecycleOwner, new ObserverWrapper(2, new HomeObserver(this, 4)));
            LiveData connectionState = ((ConnectionViewModel) viewModel.getValue()).connectionState;
            LifecycleOwner viewLifecycleOwner1 = this.getViewLifecycleOwner();
            connectionState.observe(viewLifecycleOwner1, new ObserverWrapper(2, new HomeObserver(this, 5)));

            // Consent is requested only while attached, when the flag is not yet set and nothing
            // has been purchased.
            if (this.isAdded() && !this.consentGathered) {
                SharedPreferences sharedPreferences = AppPreferences.preferences;
                if (!sharedPreferences.getBoolean("INAPPPURCHASE", false)) {
                    ConsentRequestParams requestParams = new ConsentRequestParams(0);
                    Log.d("HomeFragment", "gatherConsent");
                    ConsentInfo consentInfo = (ConsentInfo) ((ConsentHolder) ConsentSdkComponent
                            .fromContext(this.requireActivity()).provider).getConsentInformation();
                    // Attachment and the activity are checked again right before the request,
                    // because the activity can be gone by then.
                    if (this.isAdded() && this.getActivity() != null) {
                        FragmentActivity activity = this.getActivity();
                        if (activity != null) {
                            Log.d("HomeFragment", "checking consent form");
                            // Two ConsentListener objects are passed, built with the same two
                            // arguments in opposite order, so each takes its own constructor.
                            consentInfo.requestConsent(activity, requestParams, new ConsentListener(this, consentInfo),
                                    new ConsentListener(consentInfo, this));
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the throw statement here only satisfies the compiler's
            // flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the toolbar upgrade frame and the upgradeToPro button from the stored purchase flag and
     * the repository's pro status, and also reattaches a new popular-content adapter.
     */
    public final void updateUpgradeButton() {
        Context context = this.getContext();
        Context applicationContext;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        } else {
            applicationContext = null;
        }
        FentaLinApplication application;
        if (applicationContext instanceof FentaLinApplication) {
            application = (FentaLinApplication) applicationContext;
        } else {
            application = null;
        }
        BillingAdapter billingAdapter;
        if (application != null) {
            billingAdapter = (BillingAdapter) application.getAppContainer().billingAdapter;
        } else {
            billingAdapter = null;
        }
        SharedPreferences prefs = AppPreferences.preferences;
        boolean purchased = prefs.getBoolean("INAPPPURCHASE", false);
        // hideUpgrade starts at 1 (hide) and is cleared only in the not-purchased cases below.
        int hideUpgrade = 1;
        int showToolbarFrame;
        // The toolbar frame is shown only when nothing is stored as purchased, a billing adapter
        // exists and proStatus is true; a null proStatus counts as false.
        if (!purchased && billingAdapter != null) {
            Boolean proStatus = (Boolean) billingAdapter.repository.proStatus.getValue();
            if (proStatus != null ? proStatus.booleanValue() : false) {
                showToolbarFrame = 1;
            } else {
                showToolbarFrame = 0;
            }
        } else {
            showToolbarFrame = 0;
        }

        InstallPromptBinding binding = this.binding;
        if (binding != null) {
            FentaLinToolBarBinding toolbarBinding = ((FentaLinToolBar) binding.topToolbar).binding;
            // The toolbar's own binding must already be set up, or this throws an
            // uninitialized-property exception.
            if (toolbarBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FrameLayout) toolbarBinding.upgradeFrame).setVisibility(showToolbarFrame != 0 ? 0 : 8);
        }

        Context context1 = this.getContext();
        if (context1 != null) {
            PopularContentAdapter adapter = new PopularContentAdapter(this.popularItems, context1);
            adapter.itemListener = this;
            RecyclerView popular = this.popularContentsView;
            // Called from onResume and refreshSubscriptionStatus; this throws if it runs before
            // onViewCreated has assigned the popular list.
            if (popular == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPopularContentsView");
                throw null;
            }
            popular.setAdapter(adapter);
            SharedPreferences prefs1 = AppPreferences.preferences;
            // Worked cases: purchased hides the button; not purchased with no billing adapter
            // shows it; not purchased with proStatus false hides it; not purchased with proStatus
            // true shows it.
            if (!prefs1.getBoolean("INAPPPURCHASE", false)) {
                if (billingAdapter != null) {
                    Boolean proStatus = (Boolean) billingAdapter.repository.proStatus.getValue();
                    if (proStatus != null ? proStatus.booleanValue() : false) {
                        hideUpgrade = 0;
                    }
                } else {
                    hideUpgrade = 0;
                }
            }
            InstallPromptBinding binding1 = this.binding;
            if (binding1 != null) {
                View root = (ConstraintLayout) binding1.root;
                if (root != null) {
                    View upgradeButton = (ConstraintLayout) root.findViewById(R.id.upgradeToPro);
                    if (upgradeButton != null) {
                        // When there is no context, the method stops before this point and the
                        // upgrade button keeps its previous visibility.
                        upgradeButton.setVisibility(hideUpgrade != 0 ? 8 : 0);
                        return;
                    }
                }
            }
        }
    }

    public final void showInstallReceiverAppDialog(Activity activity, KRendererDevice device) {
        // A null device does nothing; the alias must be non-null, because toLowerCase is called on
        // it.
        if (device != null) {
            String friendlyName = device.friendlyName;
            String manufacturer = device.manufacturer;
            String alias = device.alias;
            Log.d("HomeFragment",
                    "showInstallReceiverAppDialog renderer friendlyname =" + friendlyName
                    + ", manufacturer = " + manufacturer + " alias = " + alias);
            String deviceAlias = device.alias;
            // Both sides are lowercased with Locale.ROOT, so matching ignores letter case and does
            // not depend on the device language.
            Locale locale = Locale.ROOT;
            String lowerAlias = deviceAlias.toLowerCase(locale);
            String fireDial = "FIRETVDIAL".toLowerCase(locale);
            boolean isFireDial = lowerAlias.equals(fireDial);
            String subText = null;
            String titleText;
            // The labelled blocks pick one of three results: the first three alias strings fall
            // through to the block with the SDK-dependent subtext, the two remaining strings set
            // the other subtext and break out of fireTvBlock, and any other alias breaks out of
            // resolved with no title.
            resolved: {
                fireTvBlock: {
                    if (!isFireDial) {
                        String fireFling = "FireTVFling".toLowerCase(locale);
                        if (!lowerAlias.equals(fireFling)) {
                            String fireWebOs = "FireTVWebOS".toLowerCase(locale);
                            if (!lowerAlias.equals(fireWebOs)) {
                                if (!lowerAlias.equals("lg")) {
                                    String lgDlna = "LGDLNATV".toLowerCase(locale);
                                    if (!lowerAlias.equals(lgDlna)) {
                                        titleText = null;
                                        subText = null;
                                        // With no title, the check at the end skips the dialog
                                        // entirely.
                                        break resolved;
                                    }
                                }
                                Resources resources = activity.getResources();
                                titleText = resources != null ? resources.getString(R.string.install_receiver_app) : null;
                                Resources resources1 = activity.getResources();
                                if (resources1 != null) {
                                    subText = resources1.getString(R.string.lg_tv_receiver_subtext);
                                }
                                this.needsReceiverInstall = true;
                                break fireTvBlock;
                            }
                        }
                    }
                    // SDK_INT greater than 29 means API level 30 or newer, which selects the
                    // alternative subtext.
                    int subTextId = Build.VERSION.SDK_INT > 29 ? R.string.fire_tv_receiver_subtext_android11
                            : R.string.fire_tv_receiver_subtext;
                    Resources resources = activity.getResources();
                    titleText = resources != null ? resources.getString(R.string.install_receiver_app) : null;
                    Resources resources1 = activity.getResources();
                    if (resources1 != null) {
                        subText = resources1.getString(subTextId);
                    }
                    this.needsReceiverInstall = true;
                }
            }
            // A null title, from an unmatched alias or missing resources, means no dialog is
            // shown.
            if (titleText != null) {
                this.showReceiverDialog(activity, titleText, subText, this.needsReceiverInstall, device);
            }
        }
    }

    public final void showPlayerController() {
        InstallPromptBinding binding = this.binding;
        if (binding != null) {
            ((FrameLayout) binding.playerFrameLayout).setVisibility(0);
        }
        PlayerControllerFragment playerController = new PlayerControllerFragment();
        FragmentManager fragmentManager = this.requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Unlike the help and purchase screens, no addToBackStack() call is made here.
        transaction.replace(R.id.player_frame_layout, playerController, "PlayerControllerFragment");
        transaction.commit();
    }

    public final void showReceiverDialog(Activity activity, String installTitleText, String installReceiverSubText,
            boolean needsInstall, KRendererDevice device) {
        Log.d("HomeFragment", "showReceiverDialog installTitleText=" + installTitleText + ", installReceiverSubText="
                + installReceiverSubText);
        // Nothing is shown unless an install is needed, even though the values are logged first.
        if (!needsInstall) {
            return;
        }
        FentaLinTextView titleView = createTextView(activity, installTitleText);
        // runOnUiThread runs the runnable immediately on the UI thread, or posts it if called from
        // another thread; the dialog itself is built inside ReceiverDialogRunnable.
        activity.runOnUiThread(new ReceiverDialogRunnable(this, activity, titleView, installReceiverSubText, device, 0));
    }

    public final void showStartingMirroringDialog(Activity activity) {
        Resources resources = activity.getResources();
        String title;
        // An empty title is used when resources are missing or the string lookup returns null.
        if (resources == null || (title = resources.getString(R.string.starting_mirroring_app_title)) == null) {
            title = "";
        }
        TextView titleView = createTextView(activity, title);
        Context hostActivity = this.getActivity();
        Resources hostResources;
        int color;
        // The colour is read again through the fragment's own activity, overwriting the one set in
        // createTextView; if the fragment is detached it becomes 0, which is transparent.
        if (hostActivity != null && (hostResources = hostActivity.getResources()) != null) {
            color = hostResources.getColor(R.color.font_empahsised);
        } else {
            color = 0;
        }
        titleView.setTextColor(color);
        DialogBuilder builder = new DialogBuilder(activity);
        DialogParams params = (DialogParams) builder.params;
        params.customTitleView = titleView;
        Resources resources2 = activity.getResources();
        params.message = resources2 != null ? resources2.getString(R.string.starting_mirroring_app_subtext) : null;
        builder.setPositiveButton(R.string.okay, new DialogCancelListener(12));
        params.onDismissListener = new DialogDismissListener();
        // The field holds only the newest dialog; an earlier one stays referenced only by its own
        // window.
        this.startingMirroringDialog = builder.create();
        Resources resources3 = activity.getResources();
        // Both paddings are converted from dp to pixels now (16dp and 15dp; for example, 32px and
        // 30px at density 2.0) and handed to the show listener, which applies them once the dialog
        // is shown.
        float padding = TypedValue.applyDimension(1, 16.0F,
                resources3 != null ? resources3.getDisplayMetrics() : null);
        Resources resources4 = activity.getResources();
        float padding1 = TypedValue.applyDimension(1, 15.0F,
                resources4 != null ? resources4.getDisplayMetrics() : null);
        Dialog dialog = this.startingMirroringDialog;
        if (dialog != null) {
            dialog.setOnShowListener(new DialogShowListener(this, activity, padding, padding1, 1));
        }
        Dialog dialog1 = this.startingMirroringDialog;
        if (dialog1 != null) {
            dialog1.show();
        }
    }

    public final void showPurchaseFragment() {
        PurchaseFragment2 purchaseFragment = new PurchaseFragment2();
        FragmentManager fragmentManager = this.requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag and back-stack name are both "PurchaseFragment", so Back returns to the home
        // screen.
        transaction.replace(R.id.container, purchaseFragment, "PurchaseFragment");
        transaction.addToBackStack("PurchaseFragment");
        transaction.commit();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T does nothing at runtime, so the original throwable
        // leaves unchanged; the RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
