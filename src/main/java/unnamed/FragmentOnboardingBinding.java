/*
 * Collects the views of the onboarding paywall page. bind takes an existing root, casts it to
 * ConstraintLayout and looks up each child by id. Every child except termsAndConditions goes
 * through BindingLookup.require. termsAndConditions uses plain findViewById, so it stays null when
 * the layout lacks that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalin.lg.R;

/**
 * Views of activity_onboarding4, the paywall page of onboarding. termsAndConditions is optional
 * and may be null. The fields are assigned one by one by PurchaseFragment or all at once by bind.
 */
public final class FragmentOnboardingBinding {
    /**
     * The fields are not final, so a caller can fill them one by one instead of going through
     * bind.
     */
    public ConstraintLayout root;
    public ImageButton closeButton;
    public Button continueButton;
    public View gradientView;
    public TextView privacyPolicy;
    public TextView subtitleTextView;
    public TextView termsAndConditions;
    public VideoView videoView;

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand only when asked; parent must be non-null in
        // that case.
        View root = inflater.inflate(R.layout.activity_onboarding4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnboardingBinding bind(View root) {
        FragmentOnboardingBinding binding = new FragmentOnboardingBinding();
        binding.root = (ConstraintLayout) root;
        binding.closeButton = (ImageButton) BindingLookup.require(root, R.id.closeButton);
        binding.continueButton = (Button) BindingLookup.require(root, R.id.continueButton);
        // Kept as a plain View, so any view class under gradientView fits.
        binding.gradientView = BindingLookup.require(root, R.id.gradientView);
        binding.privacyPolicy = (TextView) BindingLookup.require(root, R.id.privacy_policy);
        binding.subtitleTextView = (TextView) BindingLookup.require(root, R.id.subtitleTextView);
        // Code that uses termsAndConditions must check it for null, since a layout without this id
        // still binds.
        binding.termsAndConditions = (TextView) root.findViewById(R.id.terms_and_conditions);
        binding.videoView = (VideoView) BindingLookup.require(root, R.id.videoView);
        return binding;
    }
}
