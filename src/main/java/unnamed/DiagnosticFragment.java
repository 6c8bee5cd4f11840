/*
 * Builds a diagnostic report screen in two steps. onCreateView inflates the layout, checks that
 * every required child view exists, stores some of them in a binding and refills the issue list
 * from string resources. onViewCreated then attaches adapters and listeners to the views in that
 * binding. Because binding is assigned only in onCreateView, onViewCreated depends on that call
 * having come first, and each read of binding throws if it is still unset. Toolbar callbacks
 * arrive through the MirroringCallbacks methods, since the fragment registers itself as the
 * toolbar listener, and the cast flag is passed to a lazily created ConnectionViewModel.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.app.ui.utils.FentaLinTextView;
import com.fentalin.app.ui.utils.FentaLinToolBar;
import com.fentalin.lg.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The MirroringCallbacks methods are the toolbar's entry points into this fragment.
 */
public final class DiagnosticFragment extends Fragment implements MirroringCallbacks {
    /**
     * Unset until onCreateView assigns it, so every method that reads it first checks for null and
     * throws an uninitialized-property exception.
     */
    public DiagnosticBinding binding;
    /**
     * Resolved on the first getValue(), so the ConnectionViewModel is only created when
     * onCastButtonClicked first needs it.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConnectionViewModel.class), new ViewModelProducer(this, 0), new ViewModelProducer(this, 2), new ViewModelProducer(this, 1));
    /**
     * One list instance for the fragment's lifetime, holding the issue labels. It is rebuilt in
     * onCreateView and passed by reference to the issue adapter in onViewCreated.
     */
    public final ArrayList issues = new ArrayList();
    public final ArrayList selectedIssues = new ArrayList();

    /** The view-binding id lookup under the name the lookups below use. */
    private static final ViewBinder viewBinder = new ViewBinder();

    /**
     * Empty, so the help action does nothing on this screen.
     */
    @Override
    public void showHelpMenu() {
    }

    /**
     * Only forwards the flag; the connection state lives in ConnectionViewModel, not in this
     * fragment.
     */
    @Override
    public void onCastButtonClicked(final boolean z) {
        ((ConnectionViewModel) this.viewModel.getValue()).setConnected(z);
    }

    /**
     * The toolbar's leading icon acts as a back button.
     */
    @Override
    public void onLeadingIconClicked() {
        FragmentActivity baseActivity = getActivity();
        // getActivity returns null once the fragment is detached, and in that case the click is
        // ignored.
        if (baseActivity != null) {
            baseActivity.onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the view that is returned.
        // The container is still passed so the root's layout params are resolved against it.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_diagnostic, viewGroup, false);
        // i tracks the id of the first required view that could not be found
        int i = R.id.concern_edittext;
        // The lookups are nested, and each one runs only if the one before it succeeded. The first
        // missing view skips past all of them to the throw at the end, and i still holds that
        // view's id.
        EditText editText = (EditText) viewBinder.findChildViewById(inflate, R.id.concern_edittext);
        if (editText != null) {
            i = R.id.concern_hint_textview;
            FentaLinTextView fentaLinTextView = (FentaLinTextView) viewBinder.findChildViewById(inflate, R.id.concern_hint_textview);
            if (fentaLinTextView != null) {
                i = R.id.crash_items;
                RecyclerView recyclerView = (RecyclerView) viewBinder.findChildViewById(inflate, R.id.crash_items);
                if (recyclerView != null) {
                    i = R.id.diagnostic_sending_layout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) viewBinder.findChildViewById(inflate, R.id.diagnostic_sending_layout);
                    if (constraintLayout != null) {
                        i = R.id.email_edittext;
                        EditText editText2 = (EditText) viewBinder.findChildViewById(inflate, R.id.email_edittext);
                        if (editText2 != null) {
                            i = R.id.email_hint_textview;
                            FentaLinTextView fentaLinTextView2 = (FentaLinTextView) viewBinder.findChildViewById(inflate, R.id.email_hint_textview);
                            if (fentaLinTextView2 != null) {
                                i = R.id.help_diagnostic_text;
                                TextView textView = (TextView) viewBinder.findChildViewById(inflate, R.id.help_diagnostic_text);
                                if (textView != null) {
                                    // The two guidelines are neither null-checked nor recorded in
                                    // i, so a layout without them still binds.
                                    Guideline guideline = (Guideline) viewBinder.findChildViewById(inflate, R.id.left_guideline);
                                    i = R.id.progress_circular;
                                    ProgressBar progressBar = (ProgressBar) viewBinder.findChildViewById(inflate, R.id.progress_circular);
                                    if (progressBar != null) {
                                        Guideline guideline2 = (Guideline) viewBinder.findChildViewById(inflate, R.id.right_guideline);
                                        i = R.id.select_issue;
                                        TextView textView2 = (TextView) viewBinder.findChildViewById(inflate, R.id.select_issue);
                                        if (textView2 != null) {
                                            i = R.id.submitButton;
                                            FentaLinTextView fentaLinTextView3 = (FentaLinTextView) viewBinder.findChildViewById(inflate, R.id.submitButton);
                                            if (fentaLinTextView3 != null) {
                                                i = R.id.top_toolbar;
                                                FentaLinToolBar fentaLinToolBar = (FentaLinToolBar) viewBinder.findChildViewById(inflate, R.id.top_toolbar);
                                                if (fentaLinToolBar != null) {
                                                    i = R.id.tv_brand_hint_textview;
                                                    FentaLinTextView fentaLinTextView4 = (FentaLinTextView) viewBinder.findChildViewById(inflate, R.id.tv_brand_hint_textview);
                                                    if (fentaLinTextView4 != null) {
                                                        i = R.id.tv_brand_spinner;
                                                        Spinner spinner = (Spinner) viewBinder.findChildViewById(inflate, R.id.tv_brand_spinner);
                                                        if (spinner != null) {
                                                            i = R.id.tv_brand_spinner_container;
                                                            FrameLayout frameLayout = (FrameLayout) viewBinder.findChildViewById(inflate, R.id.tv_brand_spinner_container);
                                                            if (frameLayout != null) {
                                                                i = R.id.username_edittext;
                                                                EditText editText3 = (EditText) viewBinder.findChildViewById(inflate, R.id.username_edittext);
                                                                if (editText3 != null) {
                                                                    i = R.id.username_hint_textview;
                                                                    FentaLinTextView fentaLinTextView5 = (FentaLinTextView) viewBinder.findChildViewById(inflate, R.id.username_hint_textview);
                                                                    if (fentaLinTextView5 != null) {
                                                                        // Only some of the checked views go into the
                                                                        // binding. The hint texts, help text, progress bar
                                                                        // and select_issue label are required to exist but
                                                                        // are not kept.
                                                                        DiagnosticBinding diagnosticBinding = new DiagnosticBinding((ConstraintLayout) inflate, editText, recyclerView, constraintLayout, editText2, fentaLinTextView3, fentaLinToolBar, spinner, frameLayout, editText3, 1);
                                                                        this.binding = diagnosticBinding;
                                                                        // The list is cleared first because onCreateView
                                                                        // runs again whenever the view is recreated after
                                                                        // being destroyed. Without the clear, each
                                                                        // recreation would append another seven labels. The
                                                                        // order of the adds is the order the labels are
                                                                        // shown in.
                                                                        this.issues.clear();
                                                                        this.issues.add(getResources().getString(R.string.unable_to_find_tv));
                                                                        this.issues.add(getResources().getString(R.string.app_crash));
                                                                        this.issues.add(getResources().getString(R.string.audio_sync_problem));
                                                                        this.issues.add(getResources().getString(R.string.random_disconnection));
                                                                        this.issues.add(getResources().getString(R.string.poor_video_quality));
                                                                        this.issues.add(getResources().getString(R.string.permission_problem));
                                                                        this.issues.add(getResources().getString(R.string.other));
                                                                        DiagnosticBinding diagnosticBinding2 = this.binding;
                                                                        // binding was assigned just above, so this branch is
                                                                        // not taken here.
                                                                        if (diagnosticBinding2 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) diagnosticBinding2.rootView;
                                                                        return constraintLayout2;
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
        // Reached only when a required lookup returned null. For example, if email_edittext is
        // absent, i is still R.id.email_edittext, and getResourceName turns it into the full
        // resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        // Fails with an uninitialized-property exception if onCreateView has not assigned binding.
        super.onViewCreated(view, bundle);
        DiagnosticBinding diagnosticBinding = this.binding;
        if (diagnosticBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView crashItems = (RecyclerView) diagnosticBinding.crashItems;
        getContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and reverseLayout is false, so the issue
        // items scroll sideways from left to right.
        crashItems.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        // Built from this fragment's own ViewModelStore, so DiagnosticViewModel is scoped to the
        // fragment and outlives configuration changes. This is separate from the lazy
        // ConnectionViewModel, which is set up through its own producers.
        final ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(DiagnosticViewModel.class);
        // Local and anonymous classes have no qualified name, and for them control falls through
        // to the IllegalArgumentException at the end.
        String qualifiedName = viewModelClass.getQualifiedName();
        if (qualifiedName != null) {
            // The key uses the same prefix as ViewModelProvider's default key. Any lookup of
            // DiagnosticViewModel by class alone in this store therefore gets this same instance.
            final DiagnosticViewModel diagnosticViewModel = (DiagnosticViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), viewModelClass);
            DiagnosticBinding diagnosticBinding3 = this.binding;
            if (diagnosticBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ConstraintLayout) diagnosticBinding3.rootView).setOnClickListener(new DiagnosticClickListener(this, 0));
            MutableLiveData mutableLiveData = MirrorToTvManager.currentRenderer;
            // currentRenderer is static and shared. It is observed with the view lifecycle owner,
            // not the fragment, so the observer is dropped when the view is destroyed and does not
            // pile up across view recreations.
            mutableLiveData.observe(getViewLifecycleOwner(), new ObserverWrapper(1, new ActionLambda(this, 8)));
            DiagnosticBinding diagnosticBinding4 = this.binding;
            if (diagnosticBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FentaLinToolBar) diagnosticBinding4.toolBar).setToolBarListener(this);
            Context requireContext = requireContext();
            String[] stringArray = getResources().getStringArray(R.array.tv_brands);
            // Arrays.copyOf gives the adapter its own array, separate from the one read from
            // resources.
            String[] brands = Arrays.copyOf(stringArray, stringArray.length);
            final BrandSpinnerAdapter brandSpinnerAdapter = new BrandSpinnerAdapter();
            // These fields are set directly rather than through a constructor, and they are filled
            // before the adapter is attached to the spinner below.
            brandSpinnerAdapter.brands = brands;
            brandSpinnerAdapter.inflater = LayoutInflater.from(requireContext);
            // Receives the issues list filled in onCreateView, so the adapter shows those seven
            // labels.
            final PurchaseReasonAdapter purchaseReasonAdapter = new PurchaseReasonAdapter(this.issues, getContext());
            purchaseReasonAdapter.selectionListener = new ItemClickListener(this);
            DiagnosticBinding diagnosticBinding5 = this.binding;
            if (diagnosticBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) diagnosticBinding5.crashItems).setAdapter(purchaseReasonAdapter);
            DiagnosticBinding diagnosticBinding6 = this.binding;
            if (diagnosticBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((Spinner) diagnosticBinding6.brandSpinner).setAdapter(brandSpinnerAdapter);
            DiagnosticBinding diagnosticBinding7 = this.binding;
            if (diagnosticBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((Spinner) diagnosticBinding7.brandSpinner).setOnItemSelectedListener(new SpinnerItemSelectedListener());
            DiagnosticBinding diagnosticBinding8 = this.binding;
            if (diagnosticBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FentaLinTextView) diagnosticBinding8.submitButton).setOnClickListener(new DiagnosticClickListener(this, 1));
            return;
        }
        // Thrown only when qualifiedName was null. None of the listeners or adapters above are set
        // in that case.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
}
