/*
 * Callback interface that receives a loaded zzart value through onLoaded.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzart;

public interface LoadCallback {
    void onLoaded(zzart data);
}
