/*
 * Custom toolbar that inflates its own layout through a generated binding and sets click listeners
 * on the whole bar and on its cast and secondary buttons. It then sets up the leading icon, button
 * visibility and title from XML attributes. initViews runs once from the constructor and is the
 * only place that assigns binding, so every later setter relies on it having succeeded. A
 * MirroringCallbacks given through setToolBarListener is kept in a public field, alongside the
 * three flags read from attributes.
 */
package com.fentalin.app.ui.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fentalin.lg.R;

import unnamed.Comparisons;
import unnamed.MirroringCallbacks;
import unnamed.ToolBarClickListener;
import unnamed.ToolBarStyleable;
import unnamed.FentaLinToolBarBinding;

public final class FentaLinToolBar extends FrameLayout {
    public FentaLinToolBarBinding binding;
    public MirroringCallbacks toolBarListener;
    public boolean showBackIcon = true;
    public boolean showSecondaryIcon = true;
    public boolean showCastButton = true;

    public FentaLinToolBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        initViews(context, attributeSet);
    }

    /**
     * Any exception during setup is printed and dropped, so a failed inflate leaves binding null
     * and each later setter takes its uninitialized-binding branch. Attribute indices follow
     * ToolBarStyleable.attrs: 0 is the title, 1 the back-icon flag, 2 the cast-button flag and 3
     * the secondary-icon flag.
     */
    public final void initViews(Context context, AttributeSet attributeSet) {
        try {
            // The inflater comes from the context's system service, and this view is passed as the
            // parent of the inflated binding.
            Object systemService = context.getSystemService("layout_inflater");
            FentaLinToolBarBinding inflate = FentaLinToolBarBinding.inflate((LayoutInflater)systemService, this);
            this.binding = inflate;
            FrameLayout root = (FrameLayout) inflate.root;
            final int n = 0;
            // Each ToolBarClickListener is given this toolbar and a distinct index: 0 for the
            // root, 1 for the cast button and 2 for the secondary button.
            root.setOnClickListener(new ToolBarClickListener(this, n));
            final FentaLinToolBarBinding binding = this.binding;
            final int n2 = 1;
            if (binding == null) {
                // The helper reports the missing binding, and the throw null after it ensures this
                // branch can never fall through with a null binding.
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((ImageView)binding.castButton).setOnClickListener(new ToolBarClickListener(this, n2));
            final FentaLinToolBarBinding binding2 = this.binding;
            if (binding2 == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((ImageView)binding2.secondaryButton).setOnClickListener(new ToolBarClickListener(this, 2));
            final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ToolBarStyleable.attrs);
            final String string = obtainStyledAttributes.getString(0);
            // Each flag defaults to true when its attribute is absent, so a toolbar declared with
            // no attributes shows a back arrow, the secondary button and the cast button.
            this.showBackIcon = obtainStyledAttributes.getBoolean(n2, true);
            this.showSecondaryIcon = obtainStyledAttributes.getBoolean(3, true);
            this.showCastButton = obtainStyledAttributes.getBoolean(2, true);
            final FentaLinToolBarBinding binding3 = this.binding;
            if (binding3 == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            // The leading icon is either a back arrow or a crown, and its content description is
            // switched to match, so the spoken label agrees with the icon.
            int imageResource;
            if (this.showBackIcon) {
                imageResource = R.drawable.back_arrow;
            }
            else {
                imageResource = R.drawable.appbar_crown;
            }
            ((ImageView)binding3.leadingIcon).setImageResource(imageResource);
            final FentaLinToolBarBinding binding4 = this.binding;
            if (binding4 == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            String s;
            if (this.showBackIcon) {
                s = this.getResources().getString(R.string.back);
            }
            else {
                s = this.getResources().getString(R.string.go_pro);
            }
            ((ImageView)binding4.leadingIcon).setContentDescription((CharSequence)s);
            final FentaLinToolBarBinding binding5 = this.binding;
            if (binding5 == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            // 0 and 8 are View.VISIBLE and View.GONE; GONE also gives up the button's layout
            // space, unlike INVISIBLE.
            int visibility;
            if (this.showSecondaryIcon) {
                visibility = 0;
            }
            else {
                visibility = 8;
            }
            ((ImageView)binding5.secondaryButton).setVisibility(visibility);
            final FentaLinToolBarBinding binding6 = this.binding;
            if (binding6 == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            int castButtonVisibility;
            if (this.showCastButton) {
                // n is still 0 here, so a shown cast button is VISIBLE.
                castButtonVisibility = n;
            }
            else {
                castButtonVisibility = 8;
            }
            ((ImageView)binding6.castButton).setVisibility(castButtonVisibility);
            final FentaLinToolBarBinding binding7 = this.binding;
            if (binding7 == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((FentaLinTextView)binding7.titleText).setText((CharSequence)string);
            // recycle hands the TypedArray back to the framework, so the array must not be read
            // after this call.
            obtainStyledAttributes.recycle();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the cast button's selected state, which state-list drawables can react to; this needs
     * the binding that initViews creates.
     */
    public final void setSelectCastButton(final boolean selected) {
        final FentaLinToolBarBinding binding = this.binding;
        if (binding != null) {
            ((ImageView)binding.castButton).setSelected(selected);
        }
        else {
            Comparisons.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Replaces the title taken from XML at any later time, with the same binding precondition as
     * setSelectCastButton.
     */
    public final void setTitle(final String s) {
        final FentaLinToolBarBinding binding = this.binding;
        if (binding != null) {
            ((FentaLinTextView)binding.titleText).setText((CharSequence)s);
        }
        else {
            Comparisons.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Only stores the callback in the public field; the click listeners were built with a
     * reference to this toolbar.
     */
    public final void setToolBarListener(final MirroringCallbacks mirroringCallbacks) {
        this.toolBarListener = mirroringCallbacks;
    }
}
