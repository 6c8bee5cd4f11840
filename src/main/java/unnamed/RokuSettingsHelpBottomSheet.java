/*
 * Bottom-sheet dialog that walks the user through a three-step settings guide and then opens
 * ReconnectingFragment. onCreateView inflates the layout, checks that the required child views
 * exist, and stores them in binding. onViewCreated attaches the continue and close click handlers.
 * updateStepContent fills the views for the current step, and step 4 dismisses the sheet and swaps
 * in the next screen. resetCurrentOnDismiss decides whether closing the sheet clears
 * DeviceManager's current device.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentalin.lg.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class RokuSettingsHelpBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set only in onCreateView. Every use checks it for null, so view work before the view exists
     * ends in throwUninitialized.
     */
    public SheetBinding binding;
    /**
     * Values 1 to 3 select the page shown, 4 finishes the guide, and any other value makes
     * updateStepContent do nothing. updateStepContent only reads step, so step must be set before
     * it is called.
     */
    public int step = 1;
    /**
     * When true, onDismiss clears the current device. Step 4 sets it to false so that moving on to
     * ReconnectingFragment keeps the device, and onViewCreated sets it back to true.
     */
    public boolean resetCurrentOnDismiss = true;
    
    /**
     * Each page branch writes the same six views: the step counter, title, picture, two
     * description lines, button label and dot indicator. They differ only in resource ids.
     */
    public final void updateStepContent() {
        int i = this.step;
        if (i == 1) {
            SheetBinding countBinding = this.binding;
            // If throwUninitialized returns, the throw null still ends the branch, with a
            // NullPointerException; binding is null only before onCreateView has run.
            if (countBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((TextView) countBinding.stepCount).setText(com.fentalin.lg.R.string.step1);
            SheetBinding titleBinding = this.binding;
            if (titleBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((TextView) titleBinding.stepTitle).setText(com.fentalin.lg.R.string.stepTitle1);
            SheetBinding imageBinding = this.binding;
            if (imageBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((ImageView) imageBinding.tvImage).setImageResource(com.fentalin.lg.R.drawable.roku_settings1);
            SheetBinding firstDescBinding = this.binding;
            if (firstDescBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((TextView) firstDescBinding.stepDesc1).setText(com.fentalin.lg.R.string.step1Desc1);
            SheetBinding secondDescBinding = this.binding;
            if (secondDescBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((TextView) secondDescBinding.stepDesc2).setText(com.fentalin.lg.R.string.step1Desc2);
            SheetBinding buttonBinding = this.binding;
            if (buttonBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((TextView) buttonBinding.continueButton).setText(com.fentalin.lg.R.string.continue_text);
            SheetBinding dotsBinding = this.binding;
            if (dotsBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((ImageView) dotsBinding.navbar).setImageResource(com.fentalin.lg.R.drawable.dots1);
        } else if (i == 2) {
            // Same sequence as step 1, using the step-2 strings and images.
            SheetBinding countBinding = this.binding;
            if (countBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((TextView) countBinding.stepCount).setText(com.fentalin.lg.R.string.step2);
            SheetBinding titleBinding = this.binding;
            if (titleBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((TextView) titleBinding.stepTitle).setText(com.fentalin.lg.R.string.stepTitle2);
            SheetBinding imageBinding = this.binding;
            if (imageBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((ImageView) imageBinding.tvImage).setImageResource(com.fentalin.lg.R.drawable.roku_settings2);
            SheetBinding firstDescBinding = this.binding;
            if (firstDescBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((TextView) firstDescBinding.stepDesc1).setText(com.fentalin.lg.R.string.step2Desc1);
            SheetBinding secondDescBinding = this.binding;
            if (secondDescBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((TextView) secondDescBinding.stepDesc2).setText(com.fentalin.lg.R.string.step2Desc2);
            SheetBinding buttonBinding = this.binding;
            if (buttonBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((TextView) buttonBinding.continueButton).setText(com.fentalin.lg.R.string.continue_text);
            SheetBinding dotsBinding = this.binding;
            if (dotsBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((ImageView) dotsBinding.navbar).setImageResource(com.fentalin.lg.R.drawable.dots2);
        } else if (i == 3) {
            // Last page: same views again, but the button now reads done.
            SheetBinding countBinding = this.binding;
            if (countBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((TextView) countBinding.stepCount).setText(com.fentalin.lg.R.string.step3);
            SheetBinding titleBinding = this.binding;
            if (titleBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((TextView) titleBinding.stepTitle).setText(com.fentalin.lg.R.string.stepTitle3);
            SheetBinding imageBinding = this.binding;
            if (imageBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((ImageView) imageBinding.tvImage).setImageResource(com.fentalin.lg.R.drawable.roku_settings3);
            SheetBinding firstDescBinding = this.binding;
            if (firstDescBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((TextView) firstDescBinding.stepDesc1).setText(com.fentalin.lg.R.string.step3Desc1);
            SheetBinding secondDescBinding = this.binding;
            if (secondDescBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((TextView) secondDescBinding.stepDesc2).setText(com.fentalin.lg.R.string.step3Desc2);
            SheetBinding buttonBinding = this.binding;
            if (buttonBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((TextView) buttonBinding.continueButton).setText(com.fentalin.lg.R.string.done);
            SheetBinding dotsBinding = this.binding;
            if (dotsBinding == null) {
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            ((ImageView) dotsBinding.navbar).setImageResource(com.fentalin.lg.R.drawable.dots3);
        } else {
            // Values outside 1 to 4, such as 0 or 5, leave the views unchanged.
            if (i != 4) {
                return;
            }
            // Cleared before dismiss(), so the onDismiss that follows does not reset the current
            // device while the app moves on to reconnecting.
            this.resetCurrentOnDismiss = false;
            dismiss();
            ReconnectingFragment reconnectingFragment = new ReconnectingFragment();
            // The sheet is already dismissed and the flag already false when this check runs. With
            // no activity, the guide closes without opening ReconnectingFragment and without
            // resetting the device.
            if (getActivity() == null) {
                AppLogger.log("RokuSettingsHelpBottomSheet", "activity null");
                return;
            }
            FragmentActivity activity = getActivity();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Replaces whatever fragment is in the container view, under the tag
            // ReconnectingFragment.
            transaction.replace(com.fentalin.lg.R.id.container, reconnectingFragment, "ReconnectingFragment");
            // Puts the replacement on the back stack, so pressing Back pops it and restores the
            // previous fragment.
            transaction.addToBackStack("ReconnectingFragment");
            // Commits even if the activity has already saved its state; in that case the change
            // may be lost if the state is restored.
            transaction.commitAllowingStateLoss();
        }
    }
    
    /**
     * Relies on BottomSheetDialogFragment returning a BottomSheetDialog; the show listener
     * receives this fragment and the selector 1.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new SheetShowListener(this, 1));
        return dialog;
    }
    
    /**
     * Builds binding by hand. Each required id is looked up in order, and the first missing one
     * stops the chain and reaches the failure at the end. i always holds the id being checked, so
     * that failure can name the missing view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The parent is used only for layout parameters; attachToParent is false, so the fragment
        // machinery adds the view itself.
        View view = inflater.inflate(com.fentalin.lg.R.layout.fragment_roku_settings_help_bottom_sheet, parent, false);
        Guideline barBottom = (Guideline) ViewBinder.findChild(view, R.id.barBottom);
        // For example, if navbar is missing, i is R.id.navbar when the chain breaks, and the
        // message ends with navbar's resource name.
        int i = R.id.barEnd2;
        if (((Guideline) ViewBinder.findChild(view, R.id.barEnd2)) != null) {
            i = R.id.barStart2;
            if (((Guideline) ViewBinder.findChild(view, R.id.barStart2)) != null) {
                Guideline barTop = (Guideline) ViewBinder.findChild(view, R.id.barTop);
                i = R.id.buttonBottom;
                if (((Guideline) ViewBinder.findChild(view, R.id.buttonBottom)) != null) {
                    i = R.id.buttonLeft;
                    if (((Guideline) ViewBinder.findChild(view, R.id.buttonLeft)) != null) {
                        i = R.id.buttonRight;
                        if (((Guideline) ViewBinder.findChild(view, R.id.buttonRight)) != null) {
                            i = R.id.buttonTop;
                            if (((Guideline) ViewBinder.findChild(view, R.id.buttonTop)) != null) {
                                i = R.id.closeIcon;
                                ImageView closeIcon = (ImageView) ViewBinder.findChild(view, R.id.closeIcon);
                                if (closeIcon != null) {
                                    i = R.id.closeIconBottom;
                                    if (((Guideline) ViewBinder.findChild(view, R.id.closeIconBottom)) != null) {
                                        i = R.id.closeIconEnd;
                                        if (((Guideline) ViewBinder.findChild(view, R.id.closeIconEnd)) != null) {
                                            i = R.id.closeIconStart;
                                            if (((Guideline) ViewBinder.findChild(view, R.id.closeIconStart)) != null) {
                                                i = R.id.closeIconTop;
                                                if (((Guideline) ViewBinder.findChild(view, R.id.closeIconTop)) != null) {
                                                    i = R.id.continueRokuSettingsButton;
                                                    TextView continueRokuSettingsButton = (TextView) ViewBinder.findChild(view, R.id.continueRokuSettingsButton);
                                                    if (continueRokuSettingsButton != null) {
                                                        i = R.id.navbar;
                                                        ImageView navbar = (ImageView) ViewBinder.findChild(view, R.id.navbar);
                                                        if (navbar != null) {
                                                            i = R.id.stepCount;
                                                            TextView stepCount = (TextView) ViewBinder.findChild(view, R.id.stepCount);
                                                            if (stepCount != null) {
                                                                i = R.id.stepDesc1;
                                                                TextView stepDesc1 = (TextView) ViewBinder.findChild(view, R.id.stepDesc1);
                                                                if (stepDesc1 != null) {
                                                                    i = R.id.stepDesc2;
                                                                    TextView stepDesc2 = (TextView) ViewBinder.findChild(view, R.id.stepDesc2);
                                                                    if (stepDesc2 != null) {
                                                                        i = R.id.stepTitle;
                                                                        TextView stepTitle = (TextView) ViewBinder.findChild(view, R.id.stepTitle);
                                                                        if (stepTitle != null) {
                                                                            i = R.id.supportTop;
                                                                            // supportTop, textStart and title are required but
                                                                            // not stored in binding.
                                                                            if (((Guideline) ViewBinder.findChild(view, R.id.supportTop)) != null) {
                                                                                i = R.id.textStart;
                                                                                if (((Guideline) ViewBinder.findChild(view, R.id.textStart)) != null) {
                                                                                    i = R.id.title;
                                                                                    if (((TextView) ViewBinder.findChild(view, R.id.title)) != null) {
                                                                                        i = R.id.tv_image;
                                                                                        ImageView tvImage = (ImageView) ViewBinder.findChild(view, R.id.tv_image);
                                                                                        if (tvImage != null) {
                                                                                            Guideline tvImageEnd = (Guideline) ViewBinder.findChild(view, R.id.tvImageEnd);
                                                                                            Guideline tvImageStart = (Guideline) ViewBinder.findChild(view, R.id.tvImageStart);
                                                                                            Guideline tvImageTop = (Guideline) ViewBinder.findChild(view, R.id.tvImageTop);
                                                                                            // Assumes the layout's root is a ConstraintLayout;
                                                                                            // any other root type fails the cast.
                                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                                            // binding keeps the root plus the eight views that
                                                                                            // the handlers and updateStepContent use.
                                                                                            this.binding = new SheetBinding(root, closeIcon, continueRokuSettingsButton, navbar, stepCount, stepDesc1, stepDesc2, stepTitle, tvImage);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. getResourceName turns the id in i into a
        // readable name, and the null return happens only if Failures.fail returns.
        Failures.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
    
    /**
     * super runs first, then the device is reset unless step 4 cleared the flag, so closing the
     * sheet by the close icon or a swipe drops the current device.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.d("RokuSettingsHelpBottomSheet", "onDismiss");
        if (this.resetCurrentOnDismiss) {
            Log.d("RokuSettingsHelpBottomSheet", "reset cur");
            DeviceManager.getInstance().setCurrentDevice(null);
        }
    }
    
    /**
     * Click handlers are attached here, after onCreateView has set binding. Selector 0 is used for
     * the continue button and 1 for the close icon.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SheetBinding continueBinding = this.binding;
        if (continueBinding == null) {
            Comparisons.throwUninitialized("binding");
            throw null;
        }
        TextView textView = (TextView) continueBinding.continueButton;
        textView.setOnClickListener(new SheetClickListener(this, 0));
        SheetBinding closeBinding = this.binding;
        if (closeBinding == null) {
            Comparisons.throwUninitialized("binding");
            throw null;
        }
        ImageView imageView = (ImageView) closeBinding.closeIcon;
        imageView.setOnClickListener(new SheetClickListener(this, 1));
        // Re-armed each time the view is created, so a fragment whose flag was cleared by step 4
        // resets the device again on a later dismissal.
        this.resetCurrentOnDismiss = true;
    }
}
