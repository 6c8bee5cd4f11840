/*
 * Callbacks reporting an ad load's success, its failure, and its closing.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdlg;

public interface AdListener2 {
    void onLoaded(zzdlg dlg);

    void onFailed(LoadFailure failure);

    void onClosed();
}
