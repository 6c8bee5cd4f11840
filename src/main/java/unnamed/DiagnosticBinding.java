/*
 * Gives the diagnostic form's code typed references to its views, so the click listener can read
 * the entered text and show or hide the sending overlay without repeated lookups. inflate builds
 * the view tree from fragment_diagnostic, attaches it to the parent if asked, and hands the root
 * to bind. bind finds each child by id through BindingLookup.require, casts it to the field's
 * type, and passes all of them to the constructor. The root is cast to ConstraintLayout, so the
 * layout's top element must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.app.ui.utils.FentaLinTextView;
import com.fentalin.app.ui.utils.FentaLinToolBar;
import com.fentalin.lg.R;

/**
 * Views of fragment_diagnostic. contentLayout is the sending overlay (diagnostic_sending_layout).
 */
public final class DiagnosticBinding {
    /**
     * The same view that getRoot returns; a fragment returns it from onCreateView.
     */
    public final ConstraintLayout rootView;
    public final EditText concernEdittext;
    public final RecyclerView crashItems;
    /**
     * The submit click makes this overlay visible before the upload starts, and the failure
     * callback sets it back to GONE.
     */
    public final ConstraintLayout contentLayout;
    public final EditText emailEdittext;
    public final FentaLinTextView submitButton;
    public final FentaLinToolBar toolBar;
    /**
     * At submit, the selected item's toString becomes the report's TV brand; with nothing
     * selected, an empty string is sent.
     */
    public final Spinner brandSpinner;
    public final FrameLayout brandSpinnerContainer;
    public final EditText usernameEdittext;

    /**
     * kind is the class tag the decompiled caller passes; a binding has no use for it.
     */
    public DiagnosticBinding(ConstraintLayout rootView, EditText concernEdittext, RecyclerView crashItems,
            ConstraintLayout contentLayout, EditText emailEdittext, FentaLinTextView submitButton,
            FentaLinToolBar toolBar, Spinner brandSpinner, FrameLayout brandSpinnerContainer,
            EditText usernameEdittext, int kind) {
        // Stores each view as given, with no null checks; bind supplies every argument except the
        // ignored trailing int.
        this.rootView = rootView;
        this.concernEdittext = concernEdittext;
        this.crashItems = crashItems;
        this.contentLayout = contentLayout;
        this.emailEdittext = emailEdittext;
        this.submitButton = submitButton;
        this.toolBar = toolBar;
        this.brandSpinner = brandSpinner;
        this.brandSpinnerContainer = brandSpinnerContainer;
        this.usernameEdittext = usernameEdittext;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The view is always inflated unattached and only then added to parent when asked, so bind
     * sees the same root either way; parent must be non-null when attachToParent is true, since
     * addView is called on it.
     */
    public static DiagnosticBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_diagnostic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is looked up under root by id and cast; a view of a different class under one of
     * these ids throws ClassCastException here, not later when a field is used.
     */
    public static DiagnosticBinding bind(View root) {
        return new DiagnosticBinding((ConstraintLayout) root,
                (EditText) BindingLookup.require(root, R.id.concern_edittext),
                (RecyclerView) BindingLookup.require(root, R.id.crash_items),
                (ConstraintLayout) BindingLookup.require(root, R.id.diagnostic_sending_layout),
                (EditText) BindingLookup.require(root, R.id.email_edittext),
                (FentaLinTextView) BindingLookup.require(root, R.id.submitButton),
                (FentaLinToolBar) BindingLookup.require(root, R.id.top_toolbar),
                (Spinner) BindingLookup.require(root, R.id.tv_brand_spinner),
                (FrameLayout) BindingLookup.require(root, R.id.tv_brand_spinner_container),
                (EditText) BindingLookup.require(root, R.id.username_edittext), 1);
    }
}
