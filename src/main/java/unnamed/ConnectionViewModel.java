package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Activity-scoped state shared by the home screens: the flag the toolbar's cast button sets.
 */
public final class ConnectionViewModel extends androidx.lifecycle.ViewModel {
    public final MutableLiveData connectionState = new MutableLiveData();

    public final void setConnected(boolean connected) {
        this.connectionState.setValue(connected);
    }
}
