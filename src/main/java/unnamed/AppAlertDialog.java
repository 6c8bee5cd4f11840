/*
 * Builds an alert dialog on AppCompatDialog whose texts, views, buttons and list all come from one
 * AlertDialogController created with the dialog. onCreate inflates the controller's layout, reads
 * the controller's values as they are at that moment, wires each piece into the layout, hides
 * whatever is empty and stores the views it finds back into the controller. getButton, setTitle
 * and the key handlers then work through those stored views, so before onCreate has run they may
 * find them null.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.fentalin.lg.R;

import java.util.WeakHashMap;

public final class AppAlertDialog extends AppCompatDialog implements DialogInterface {

    /**
     * Field initializers run after the AppCompatDialog constructor, so getContext and getWindow
     * already return the themed context and the dialog window here; passing the dialog itself lets
     * onCreate call setContentView through the controller.
     */
    public final AlertDialogController controller = new AlertDialogController(this.getContext(), this, this.getWindow());

    /**
     * Picks the theme for the dialog: an id whose top byte (the package part) is nonzero is
     * returned unchanged, otherwise the theme of the context supplies its alertDialogTheme
     * attribute. Example: 0 has top byte 0, so the attribute is resolved and its resourceId
     * returned.
     */
    public static int resolveDialogTheme(Context context, int themeResId) {
        // A full resource id already names a theme
        if (((themeResId >>> 24) & 0xFF) >= 1) {
            return themeResId;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    /**
     * The theme is resolved inside the super call because nothing may run before it in a
     * constructor.
     */
    public AppAlertDialog(ContextThemeWrapper context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
    }

    /**
     * Maps the DialogInterface button constants to the controller's buttons: -1 positive, -2
     * negative, -3 neutral, and any other value gives null. The buttons are assigned in onCreate,
     * so before that they may still be null.
     */
    public final Button getButton(int whichButton) {
        AlertDialogController ctl = this.controller;
        switch (whichButton) {
            case -3:
                return ctl.neutralButton;
            case -2:
                return ctl.negativeButton;
            case -1:
                return ctl.positiveButton;
            default:
                ctl.getClass();
                return null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialogController ctl = this.controller;
        Context ctx = ctl.context;
        Window win = ctl.window;
        // The layout must be in the window first; every findViewById below depends on it.
        ctl.dialog.setContentView(ctl.layoutResId);

        View topPanel = win.findViewById(R.id.parentPanel);
        // Despite their names, contentPanel holds the top panel, buttonPanel the content panel and
        // customButtonPanel the button panel of the parent panel.
        View contentPanel = topPanel.findViewById(R.id.topPanel);
        View buttonPanel = topPanel.findViewById(R.id.contentPanel);
        View customButtonPanel = topPanel.findViewById(R.id.buttonPanel);
        ViewGroup viewGroup = (ViewGroup) topPanel.findViewById(R.id.customPanel);

        View customContentPanel = ctl.customView;

        if (customContentPanel == null) {
            customContentPanel = null;
        }
        // Unless canTextInput accepts the custom view, the window gets FLAG_ALT_FOCUSABLE_IM
        // (0x20000, written as 131072), so the dialog does not bring up the input method.
        boolean hasCustomPanel = customContentPanel != null;
        if (!hasCustomPanel || !AlertDialogController.canTextInput(customContentPanel)) {
            win.setFlags(131072, 131072);
        }
        // A custom view fills the custom frame at MATCH_PARENT (-1) in both directions; if a list
        // is also present, the custom panel's weight drops to 0 so it no longer claims extra
        // height. Without a custom view the custom panel is hidden (8 is View.GONE).
        if (hasCustomPanel) {
            FrameLayout customPanelLayout = (FrameLayout) win.findViewById(R.id.custom);
            customPanelLayout.addView(customContentPanel, new ViewGroup.LayoutParams(-1, -1));
            if (ctl.viewSpacingSpecified) {
                customPanelLayout.setPadding(0, 0, 0, 0);
            }
            if (ctl.listView != null) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewGroup.getLayoutParams();
                lp.weight = 0.0f;
            }
        } else {
            viewGroup.setVisibility(8);
        }

        View customTop = viewGroup.findViewById(R.id.topPanel);
        View customContent = viewGroup.findViewById(R.id.contentPanel);
        View customBottom = viewGroup.findViewById(R.id.buttonPanel);

        // Each resolvePanel call combines the matching panel of the custom panel with the stock
        // one; below, the results serve as the title container, the message container and the
        // button container.
        ViewGroup buttonPanelGroup = AlertDialogController.resolvePanel(customTop, contentPanel);
        ViewGroup contentPanelGroup = AlertDialogController.resolvePanel(customContent, buttonPanel);
        View buttonPanelView = AlertDialogController.resolvePanel(customBottom, customButtonPanel);

        // The scroll view is made non-focusable with nested scrolling off; key events reach it
        // through onKeyDown and onKeyUp below.
        ctl.scrollView = (NestedScrollView) win.findViewById(R.id.scrollView);
        ctl.scrollView.setFocusable(false);
        ctl.scrollView.setNestedScrollingEnabled(false);

        ctl.messageView = (TextView) contentPanelGroup.findViewById(android.R.id.message);
        // With no message, the message view leaves the scroll view; a list then takes the scroll
        // view's exact slot in its parent at MATCH_PARENT size, keeping sibling order, otherwise
        // the whole message container is hidden.
        if (ctl.messageView != null) {
            if (ctl.message != null) {
                ctl.messageView.setText(ctl.message);
            } else {
                ctl.messageView.setVisibility(8);
                ctl.scrollView.removeView(ctl.messageView);
                if (ctl.listView != null) {
                    ViewGroup scrollParent = (ViewGroup) ctl.scrollView.getParent();
                    int childIndex = scrollParent.indexOfChild(ctl.scrollView);
                    scrollParent.removeViewAt(childIndex);
                    scrollParent.addView(ctl.listView, childIndex, new ViewGroup.LayoutParams(-1, -1));
                } else {
                    contentPanelGroup.setVisibility(8);
                }
            }
        }

        // The same controller handler is attached to all three buttons.
        DialogButtonHandler clickListener = ctl.buttonHandler;

        ctl.positiveButton = (Button) buttonPanelView.findViewById(android.R.id.button1);
        ctl.positiveButton.setOnClickListener(clickListener);
        // visibleButtons is a bit set: 1 positive, 2 negative, 4 neutral. Example: only negative
        // and neutral texts give 2 | 4 = 6.
        int visibleButtons = 0;
        if (TextUtils.isEmpty(ctl.positiveButtonText)) {
            ctl.positiveButton.setVisibility(8);
        } else {
            ctl.positiveButton.setText(ctl.positiveButtonText);
            ctl.positiveButton.setVisibility(0);
            visibleButtons = 1;
        }

        ctl.negativeButton = (Button) buttonPanelView.findViewById(android.R.id.button2);
        ctl.negativeButton.setOnClickListener(clickListener);
        if (TextUtils.isEmpty(ctl.negativeButtonText)) {
            ctl.negativeButton.setVisibility(8);
        } else {
            ctl.negativeButton.setText(ctl.negativeButtonText);
            ctl.negativeButton.setVisibility(0);
            visibleButtons |= 2;
        }

        ctl.neutralButton = (Button) buttonPanelView.findViewById(android.R.id.button3);
        ctl.neutralButton.setOnClickListener(clickListener);
        if (TextUtils.isEmpty(ctl.neutralButtonText)) {
            ctl.neutralButton.setVisibility(8);
        } else {
            ctl.neutralButton.setText(ctl.neutralButtonText);
            ctl.neutralButton.setVisibility(0);
            visibleButtons |= 4;
        }

        // When the theme's alertDialogCenterButtons value is nonzero and exactly one button shows
        // (mask 1, 2 or 4), that button gets gravity 1 (CENTER_HORIZONTAL) and weight 0.5; a mask
        // such as 3 with two buttons leaves the layout unchanged.
        TypedValue tv = new TypedValue();
        ctx.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, tv, true);
        if (tv.data != 0) {
            // A single visible button is centered
            if (visibleButtons == 1) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ctl.positiveButton.getLayoutParams();
                params.gravity = 1;
                params.weight = 0.5f;
                ctl.positiveButton.setLayoutParams(params);
            } else if (visibleButtons == 2) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ctl.negativeButton.getLayoutParams();
                params.gravity = 1;
                params.weight = 0.5f;
                ctl.negativeButton.setLayoutParams(params);
            } else if (visibleButtons == 4) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ctl.neutralButton.getLayoutParams();
                params.gravity = 1;
                params.weight = 0.5f;
                ctl.neutralButton.setLayoutParams(params);
            }
        }

        // Mask 0 means no button text was set, so the whole button container is hidden.
        if (visibleButtons == 0) {
            buttonPanelView.setVisibility(8);
        }

        // A custom title view goes first (index 0) in the title container at full width and
        // wrap-content height (-2) and replaces the stock title template. Otherwise the stock
        // title shows only when the title text is non-empty and showTitle is set; without an icon
        // the title takes the icon's padding and the icon is hidden, and without a title the
        // template, icon and whole title container are hidden.
        if (ctl.customTitleView != null) {
            buttonPanelGroup.addView(ctl.customTitleView, 0, new ViewGroup.LayoutParams(-1, -2));
            win.findViewById(R.id.title_template).setVisibility(8);
        } else {
            ctl.iconView = (ImageView) win.findViewById(android.R.id.icon);
            boolean hasTitle = !TextUtils.isEmpty(ctl.title);
            if (hasTitle && ctl.showTitle) {
                ctl.titleView = (TextView) win.findViewById(R.id.alertTitle);
                ctl.titleView.setText(ctl.title);
                if (ctl.icon != null) {
                    ctl.iconView.setImageDrawable(ctl.icon);
                } else {
                    ctl.titleView.setPadding(ctl.iconView.getPaddingLeft(), ctl.iconView.getPaddingTop(),
                            ctl.iconView.getPaddingRight(), ctl.iconView.getPaddingBottom());
                    ctl.iconView.setVisibility(8);
                }
            } else {
                win.findViewById(R.id.title_template).setVisibility(8);
                ctl.iconView.setVisibility(8);
                buttonPanelGroup.setVisibility(8);
            }
        }

        // These are read only after all hiding above, so they reflect the final state of the
        // custom, title and button containers.
        boolean hasCustomPanelVisible = viewGroup.getVisibility() != 8;
        boolean hasTitleVisible = buttonPanelGroup != null && buttonPanelGroup.getVisibility() != 8;
        boolean hasButtonsVisible = buttonPanelView.getVisibility() != 8;

        // Each spacer is optional in the layout, hence the null checks; it fills in for the
        // missing button bar here and the missing title below.
        if (!hasButtonsVisible) {
            View noButtonsSpacer = contentPanelGroup.findViewById(R.id.textSpacerNoButtons);
            if (noButtonsSpacer != null) {
                noButtonsSpacer.setVisibility(0);
            }
        }

        // With a visible title, the divider under it appears only when a message or a list
        // follows.
        if (hasTitleVisible) {
            if (ctl.scrollView != null) {
                ctl.scrollView.setClipToPadding(true);
            }
            View titleDivider = null;
            if (ctl.message != null || ctl.listView != null) {
                titleDivider = buttonPanelGroup.findViewById(R.id.titleDividerNoCustom);
            }
            if (titleDivider != null) {
                titleDivider.setVisibility(0);
            }
        } else {
            View noTitleSpacer = contentPanelGroup.findViewById(R.id.textSpacerNoTitle);
            if (noTitleSpacer != null) {
                noTitleSpacer.setVisibility(0);
            }
        }

        // When a title or the buttons are missing, the list swaps in its no-title top padding or
        // no-buttons bottom padding. Example: title shown, no buttons keeps the top padding and
        // takes paddingBottomNoButtons.
        RecycleListView listView = ctl.listView;
        if (listView != null && (!hasButtonsVisible || !hasTitleVisible)) {
            int paddingLeft = listView.getPaddingLeft();
            int paddingTop = hasTitleVisible ? listView.getPaddingTop() : listView.paddingTopNoTitle;
            int paddingRight = listView.getPaddingRight();
            int paddingBottom = hasButtonsVisible ? listView.getPaddingBottom() : listView.paddingBottomNoButtons;
            listView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }

        // Without a custom panel, scroll indicators go on the list if present, else on the scroll
        // view: bit 1 (top) when a title shows and bit 2 (bottom) when buttons show, with mask 3
        // covering both. Example: title but no buttons gives 1. The separate indicator views are
        // then removed from the message container.
        if (!hasCustomPanelVisible) {
            ViewGroup scrollable = ctl.listView != null ? ctl.listView : ctl.scrollView;
            if (scrollable != null) {
                int indicateFlags = (hasTitleVisible ? 1 : 0) | (hasButtonsVisible ? 2 : 0);
                View topIndicator = win.findViewById(R.id.scrollIndicatorUp);
                View bottomIndicator = win.findViewById(R.id.scrollIndicatorDown);
                ViewCompat.setScrollIndicators(scrollable, indicateFlags, 3);
                if (topIndicator != null) {
                    contentPanelGroup.removeView(topIndicator);
                }
                if (bottomIndicator != null) {
                    contentPanelGroup.removeView(bottomIndicator);
                }
            }
        }

        // The adapter is attached only when the dialog is created; a checkedItem of -1 or below
        // means no preselection, otherwise that row is checked and scrolled to.
        if (ctl.listView != null) {
            ListAdapter adapter = ctl.adapter;
            if (adapter != null) {
                ctl.listView.setAdapter(adapter);
                int checkedItem = ctl.checkedItem;
                if (checkedItem > -1) {
                    ctl.listView.setItemChecked(checkedItem, true);
                    ctl.listView.setSelection(checkedItem);
                }
            }
        }
    }

    /**
     * The scroll view gets the key first so it can scroll a long message; only events it does not
     * handle reach normal dialog handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (this.controller.scrollView != null && this.controller.scrollView.executeKeyEvent(event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same routing as onKeyDown, for key releases.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (this.controller.scrollView != null && this.controller.scrollView.executeKeyEvent(event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The title is stored in the controller for onCreate to read, and the title view is updated
     * directly only once onCreate has found it; before that titleView is null.
     */
    @Override
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
        AlertDialogController ctl = this.controller;
        ctl.title = title;
        if (ctl.titleView != null) {
            ctl.titleView.setText(title);
        }
    }
}
