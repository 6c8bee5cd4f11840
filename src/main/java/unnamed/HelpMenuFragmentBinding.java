/*
 * Holds typed references to the views of the help_menu_fragment layout, so the help-menu screen
 * can reach them without its own lookups. inflate builds the view tree and passes its root to
 * bind. bind finds each child by id and hands all of them to the constructor, which only stores
 * them. The resulting object exposes the references and does nothing else.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalin.app.ui.utils.FentaLinTextView;
import com.fentalin.app.ui.utils.FentaLinToolBar;
import com.fentalin.lg.R;

/**
 * Views of help_menu_fragment.
 */
public final class HelpMenuFragmentBinding {
    /**
     * The layout's top view; bind casts it to ConstraintLayout, so a layout with another root type
     * fails there.
     */
    public final ConstraintLayout root;
    public final RelativeLayout faqButton;
    public final FentaLinTextView aboutAppText;
    public final LinearLayout aboutButton;
    public final RelativeLayout chatAgentButton;
    /**
     * Separators in the menu; only View is needed, so bind does not cast them.
     */
    public final View divider0;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;
    public final FrameLayout helpMenuSubContainer;
    public final RelativeLayout otherApps;
    public final RelativeLayout recommendButton;
    public final RelativeLayout sendDiagnosticButton;
    public final FentaLinToolBar topToolbar;
    public final RelativeLayout upgrade;

    /**
     * Stores the views as given; no lookups or checks happen here.
     */
    public HelpMenuFragmentBinding(ConstraintLayout root, RelativeLayout faqButton, FentaLinTextView aboutAppText,
            LinearLayout aboutButton, RelativeLayout chatAgentButton, View divider0, View divider1, View divider2,
            View divider3, View divider4, View divider5, View divider6, FrameLayout helpMenuSubContainer,
            RelativeLayout otherApps, RelativeLayout recommendButton, RelativeLayout sendDiagnosticButton,
            FentaLinToolBar topToolbar, RelativeLayout upgrade) {
        this.root = root;
        this.faqButton = faqButton;
        this.aboutAppText = aboutAppText;
        this.aboutButton = aboutButton;
        this.chatAgentButton = chatAgentButton;
        this.divider0 = divider0;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.helpMenuSubContainer = helpMenuSubContainer;
        this.otherApps = otherApps;
        this.recommendButton = recommendButton;
        this.sendDiagnosticButton = sendDiagnosticButton;
        this.topToolbar = topToolbar;
        this.upgrade = upgrade;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static HelpMenuFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets the inflater build layout params from parent,
        // while adding the view is left to the next step.
        View root = inflater.inflate(R.layout.help_menu_fragment, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static HelpMenuFragmentBinding bind(View root) {
        // Each child comes from BindingLookup.require by its id and is cast to the field's
        // declared type. A view of another class throws ClassCastException here rather than later
        // in the screen. Some ids differ from the field names, for example FAQButton becomes
        // faqButton and top_toolbar becomes topToolbar.
        return new HelpMenuFragmentBinding((ConstraintLayout) root,
                (RelativeLayout) BindingLookup.require(root, R.id.FAQButton),
                (FentaLinTextView) BindingLookup.require(root, R.id.about_app_text),
                (LinearLayout) BindingLookup.require(root, R.id.aboutButton),
                (RelativeLayout) BindingLookup.require(root, R.id.chatAgentButton),
                BindingLookup.require(root, R.id.divider0),
                BindingLookup.require(root, R.id.divider1),
                BindingLookup.require(root, R.id.divider2),
                BindingLookup.require(root, R.id.divider3),
                BindingLookup.require(root, R.id.divider4),
                BindingLookup.require(root, R.id.divider5),
                BindingLookup.require(root, R.id.divider6),
                (FrameLayout) BindingLookup.require(root, R.id.help_menu_sub_container),
                (RelativeLayout) BindingLookup.require(root, R.id.otherApps),
                (RelativeLayout) BindingLookup.require(root, R.id.recommendButton),
                (RelativeLayout) BindingLookup.require(root, R.id.sendDiagnosticButton),
                (FentaLinToolBar) BindingLookup.require(root, R.id.top_toolbar),
                (RelativeLayout) BindingLookup.require(root, R.id.upgrade));
    }
}
