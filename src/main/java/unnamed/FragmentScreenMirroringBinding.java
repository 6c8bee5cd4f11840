/*
 * Gives the screen-mirroring page's code typed references to its start button, spinner and label,
 * audio toggle, ad container, upgrade panel and toolbar. inflate builds fragment_screen_mirroring
 * unattached, optionally adds it to the parent, and passes the root to bind. bind looks up every
 * child by id through BindingLookup.require, casts it, and passes them all to the constructor. The
 * fields are final, so the binding always refers to the views of the tree it was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalin.app.ui.utils.FentaLinTextView;
import com.fentalin.app.ui.utils.FentaLinToolBar;
import com.fentalin.lg.R;

/**
 * Views of fragment_screen_mirroring.
 */
public final class FragmentScreenMirroringBinding {
    /**
     * Root of the inflated page, cast from the layout's top element, which must be a
     * ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final LinearLayout adViewContainer;
    public final LinearLayout audioLinearLayout;
    public final SwitchCompat audioToggle;
    /**
     * Held as a plain View, so its class in the layout does not matter.
     */
    public final View divider1;
    public final LinearLayout startMirroringButton;
    public final ProgressBar startMirroringSpinner;
    public final FentaLinTextView startMirroringTextView;
    public final FentaLinToolBar topToolbar;
    public final ConstraintLayout upgradeToPro;

    /**
     * kind is the class tag the decompiled caller passes; a binding has no use for it.
     */
    public FragmentScreenMirroringBinding(ConstraintLayout root, LinearLayout adViewContainer,
            LinearLayout audioLinearLayout, SwitchCompat audioToggle, View divider1,
            LinearLayout startMirroringButton, ProgressBar startMirroringSpinner,
            FentaLinTextView startMirroringTextView, FentaLinToolBar topToolbar, ConstraintLayout upgradeToPro,
            int kind) {
        // Stores each view exactly as given, with no null checks; bind supplies every argument.
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.audioLinearLayout = audioLinearLayout;
        this.audioToggle = audioToggle;
        this.divider1 = divider1;
        this.startMirroringButton = startMirroringButton;
        this.startMirroringSpinner = startMirroringSpinner;
        this.startMirroringTextView = startMirroringTextView;
        this.topToolbar = topToolbar;
        this.upgradeToPro = upgradeToPro;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    public static FragmentScreenMirroringBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here means the inflater does not attach the view, so the explicit addView
        // below is the only attachment and the view is never added twice.
        View root = inflater.inflate(R.layout.fragment_screen_mirroring, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root and each child are cast to the field's type; a layout that puts a different view
     * class under one of these ids throws ClassCastException here, before any field is used.
     */
    public static FragmentScreenMirroringBinding bind(View root) {
        return new FragmentScreenMirroringBinding((ConstraintLayout) root,
                (LinearLayout) BindingLookup.require(root, R.id.adViewContainer),
                (LinearLayout) BindingLookup.require(root, R.id.audioLinearLayout),
                (SwitchCompat) BindingLookup.require(root, R.id.audioToggle),
                BindingLookup.require(root, R.id.divider1),
                (LinearLayout) BindingLookup.require(root, R.id.startMirroringButton),
                (ProgressBar) BindingLookup.require(root, R.id.startMirroringSpinner),
                (FentaLinTextView) BindingLookup.require(root, R.id.startMirroringTextView),
                (FentaLinToolBar) BindingLookup.require(root, R.id.top_toolbar),
                (ConstraintLayout) BindingLookup.require(root, R.id.upgradeToPro), 2);
    }
}
