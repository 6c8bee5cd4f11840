package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped view model of OnBoardingActivity; it holds no state of its own.
 */
public final class OnBoardingViewModel extends ViewModel {
}
