package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model that ViewModelFactory2 builds for kind 0, over the billing adapter.
 */
public final class ConnectViewModel extends ViewModel {
    public final BillingAdapter repository;

    public ConnectViewModel(BillingAdapter repository) {
        this.repository = repository;
    }
}
