/*
 * Holds typed references to the views of the fragment_home layout for HomeFragment. inflate builds
 * the tree and passes its root to bind. bind looks up every child by id, casts it, and passes all
 * of them to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.app.ui.utils.FentaLinTextView;
import com.fentalin.app.ui.utils.FentaLinToolBar;
import com.fentalin.lg.R;

/**
 * Views of fragment_home. allowConnection is the receiver-install prompt.
 */
public final class InstallPromptBinding {
    public final ConstraintLayout root;
    public final FentaLinTextView connectionStatusText;
    public final LinearLayout adViewContainer;
    public final LinearLayout allowConnection;
    /**
     * The prompt's two actions, bound as text views.
     */
    public final FentaLinTextView allowConnectionCancelButton;
    public final FentaLinTextView allowConnectionInstallButton;
    /**
     * Both lists are RecyclerViews whose adapters are set by the screen, not here.
     */
    public final RecyclerView elementsContainer;
    public final FrameLayout playerFrameLayout;
    public final FentaLinTextView popularContentText;
    public final RecyclerView popularContainer;
    public final FentaLinToolBar topToolbar;

    /**
     * Stores the views as given; no lookups happen here.
     */
    public InstallPromptBinding(ConstraintLayout root, FentaLinTextView connectionStatusText,
            LinearLayout adViewContainer, LinearLayout allowConnection,
            FentaLinTextView allowConnectionCancelButton, FentaLinTextView allowConnectionInstallButton,
            RecyclerView elementsContainer, FrameLayout playerFrameLayout, FentaLinTextView popularContentText,
            RecyclerView popularContainer, FentaLinToolBar topToolbar) {
        this.root = root;
        this.connectionStatusText = connectionStatusText;
        this.adViewContainer = adViewContainer;
        this.allowConnection = allowConnection;
        this.allowConnectionCancelButton = allowConnectionCancelButton;
        this.allowConnectionInstallButton = allowConnectionInstallButton;
        this.elementsContainer = elementsContainer;
        this.playerFrameLayout = playerFrameLayout;
        this.popularContentText = popularContentText;
        this.popularContainer = popularContainer;
        this.topToolbar = topToolbar;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static InstallPromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from parent,
        // while adding the view is done below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static InstallPromptBinding bind(View root) {
        // Each child is fetched by id through BindingLookup.require and cast to its field type; a
        // view of another class throws ClassCastException here. Several ids differ from the field
        // names, for example TVConnectionStatus becomes connectionStatusText and
        // elements_frag_container becomes elementsContainer.
        return new InstallPromptBinding((ConstraintLayout) root,
                (FentaLinTextView) BindingLookup.require(root, R.id.TVConnectionStatus),
                (LinearLayout) BindingLookup.require(root, R.id.adViewContainer),
                (LinearLayout) BindingLookup.require(root, R.id.allow_connection),
                (FentaLinTextView) BindingLookup.require(root, R.id.allow_connection_cancel_button),
                (FentaLinTextView) BindingLookup.require(root, R.id.allow_connection_install_button),
                (RecyclerView) BindingLookup.require(root, R.id.elements_frag_container),
                (FrameLayout) BindingLookup.require(root, R.id.player_frame_layout),
                (FentaLinTextView) BindingLookup.require(root, R.id.popular_content_text),
                (RecyclerView) BindingLookup.require(root, R.id.popular_frag_container),
                (FentaLinToolBar) BindingLookup.require(root, R.id.top_toolbar));
    }
}
