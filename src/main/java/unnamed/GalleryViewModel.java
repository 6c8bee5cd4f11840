package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model that ViewModelFactory2 builds for kind 1, over the billing adapter.
 */
public final class GalleryViewModel extends ViewModel {
    public final BillingAdapter repository;

    public GalleryViewModel(BillingAdapter repository) {
        this.repository = repository;
    }
}
