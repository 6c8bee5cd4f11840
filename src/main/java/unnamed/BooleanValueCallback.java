package unnamed;

import android.webkit.ValueCallback;

public final class BooleanValueCallback implements ValueCallback {
    @Override  // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        Boolean result = (Boolean)value;
    }
}
