// Stand-in for Google's UMP OnConsentFormLoadSuccessListener.
package unnamed;

public interface ConsentFormLoadListener {
    void onConsentFormLoaded(ConsentForm form);
}
