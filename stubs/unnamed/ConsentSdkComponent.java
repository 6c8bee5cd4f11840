// Stand-in for Google's UMP component (one per process): consent information, form state and form loader.
package unnamed;

import android.content.Context;

public final class ConsentSdkComponent {
    public static ConsentSdkComponent instance;

    public final ConsentHolder provider = new ConsentHolder();
    public final LazyBinding formStateBinding = new LazyBinding(new ConsentFormState());
    public final LazyBinding formLoaderBinding = new LazyBinding(new ConsentFormLoader());

    public static synchronized ConsentSdkComponent fromContext(Context context) {
        if (instance == null) {
            instance = new ConsentSdkComponent();
        }
        return instance;
    }
}
