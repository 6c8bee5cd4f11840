/*
 * Gives typed access to the toolbar's leading icon, upgrade frame, title and two buttons.
 * fenta_lin_tool_bar is a merge layout, so inflate adds its children straight into the given
 * parent and then binds against that parent. The binding's root is therefore the caller's toolbar
 * view, not a newly created one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fentalin.app.ui.utils.FentaLinTextView;
import com.fentalin.lg.R;

/**
 * Views of fenta_lin_tool_bar, a merge layout whose children go straight into the FentaLinToolBar,
 * so root is that toolbar itself.
 */
public final class FentaLinToolBarBinding {
    public final View root;
    public final ImageView leadingIcon;
    public final FrameLayout upgradeFrame;
    public final FentaLinTextView titleText;
    public final ImageView secondaryButton;
    public final ImageView castButton;

    public FentaLinToolBarBinding(View root, ImageView leadingIcon, FrameLayout upgradeFrame, FentaLinTextView titleText,
            ImageView secondaryButton, ImageView castButton) {
        this.root = root;
        this.leadingIcon = leadingIcon;
        this.upgradeFrame = upgradeFrame;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.castButton = castButton;
    }

    public View getRoot() {
        return this.root;
    }

    public static FentaLinToolBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout needs a parent to receive its children, so a null parent is rejected up
        // front.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the merged children to parent; nothing new is returned
        // to keep.
        inflater.inflate(R.layout.fenta_lin_tool_bar, parent);
        return bind(parent);
    }

    /**
     * root must already hold the merged children; each one is found by id and cast, and a view of
     * the wrong type throws ClassCastException.
     */
    public static FentaLinToolBarBinding bind(View root) {
        return new FentaLinToolBarBinding(root,
                (ImageView) BindingLookup.require(root, R.id.leading_icon),
                (FrameLayout) BindingLookup.require(root, R.id.upgrade_frame),
                (FentaLinTextView) BindingLookup.require(root, R.id.title_text),
                (ImageView) BindingLookup.require(root, R.id.secondary_button),
                (ImageView) BindingLookup.require(root, R.id.cast_button));
    }
}
