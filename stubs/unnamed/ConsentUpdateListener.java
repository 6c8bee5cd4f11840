// Stand-in for Google's UMP OnConsentInfoUpdateSuccessListener.
package unnamed;

public interface ConsentUpdateListener {
    void onConsentInfoUpdated();
}
