/*
 * Holds the views of the Roku settings help bottom sheet's layout. The holder is made either by
 * inflating that layout or by binding a root that is already inflated. bind finds each child by id
 * through BindingLookup.require and casts it to its field's type, so the layout's view types must
 * match these casts or a ClassCastException follows. All fields are final and are set once in the
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalin.lg.R;

/**
 * Views of fragment_roku_settings_help_bottom_sheet. continueButton is continueRokuSettingsButton.
 */
public final class SheetBinding {
    public final ConstraintLayout root;
    public final ImageView closeIcon;
    public final TextView continueButton;
    public final ImageView navbar;
    public final TextView stepCount;
    public final TextView stepDesc1;
    public final TextView stepDesc2;
    public final TextView stepTitle;
    public final ImageView tvImage;

    public SheetBinding(ConstraintLayout root, ImageView closeIcon, TextView continueButton, ImageView navbar,
            TextView stepCount, TextView stepDesc1, TextView stepDesc2, TextView stepTitle, ImageView tvImage) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.continueButton = continueButton;
        this.navbar = navbar;
        this.stepCount = stepCount;
        this.stepDesc1 = stepDesc1;
        this.stepDesc2 = stepDesc2;
        this.stepTitle = stepTitle;
        this.tvImage = tvImage;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static SheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added by hand, so the value bound
        // is always the layout's own root, never the parent; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_roku_settings_help_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SheetBinding bind(View root) {
        // The root is cast to ConstraintLayout, so the layout's top element must be one.
        return new SheetBinding((ConstraintLayout) root,
                (ImageView) BindingLookup.require(root, R.id.closeIcon),
                (TextView) BindingLookup.require(root, R.id.continueRokuSettingsButton),
                (ImageView) BindingLookup.require(root, R.id.navbar),
                (TextView) BindingLookup.require(root, R.id.stepCount),
                (TextView) BindingLookup.require(root, R.id.stepDesc1),
                (TextView) BindingLookup.require(root, R.id.stepDesc2),
                (TextView) BindingLookup.require(root, R.id.stepTitle),
                (ImageView) BindingLookup.require(root, R.id.tv_image));
    }
}
