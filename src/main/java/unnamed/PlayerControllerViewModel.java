package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The media item cast from the home screen, shared by the activity's screens. */
public final class PlayerControllerViewModel extends androidx.lifecycle.ViewModel {
    public final MutableLiveData<PopularContentItem> currentMedia = new MutableLiveData<>();
}
