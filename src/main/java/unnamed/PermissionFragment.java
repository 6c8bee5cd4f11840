package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.fentalin.app.ui.onboarding.OnBoardingActivity;
import com.fentalin.lg.R;

/**
 * Onboarding page fragment_permission. Its Allow button asks for the storage permission with
 * OnBoardingActivity's request code, so the activity's onRequestPermissionsResult gets the
 * answer; Continue and Skip go to OnBoardingActivity.onBoardingPageButton.
 */
public final class PermissionFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission, container, false);
        View.OnClickListener pageButton = v -> ((OnBoardingActivity) requireActivity()).onBoardingPageButton(v);
        view.findViewById(R.id.continueButton).setOnClickListener(pageButton);
        view.findViewById(R.id.skipButton).setOnClickListener(pageButton);
        view.findViewById(R.id.allowButton).setOnClickListener(v -> {
            OnBoardingActivity activity = (OnBoardingActivity) requireActivity();
            ActivityCompat.requestPermissions(activity, new String[]{activity.storagePermission}, activity.requestCode);
        });
        return view;
    }
}
