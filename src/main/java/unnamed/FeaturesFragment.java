/*
 * Inflates the features page of onboarding and sends clicks on both of its buttons to the hosting
 * activity. That activity must be an OnBoardingActivity, or the cast fails when a button is
 * clicked.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fentalin.app.ui.onboarding.OnBoardingActivity;
import com.fentalin.lg.R;

/**
 * Onboarding page fragment_features. Its Continue and Skip buttons go to
 * OnBoardingActivity.onBoardingPageButton.
 */
public final class FeaturesFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_features, container, false);
        // One listener serves both buttons and passes on the clicked view, so the activity
        // receives the button that was pressed.
        View.OnClickListener pageButton = v -> ((OnBoardingActivity) requireActivity()).onBoardingPageButton(v);
        view.findViewById(R.id.continueButton).setOnClickListener(pageButton);
        view.findViewById(R.id.skipButton).setOnClickListener(pageButton);
        return view;
    }
}
