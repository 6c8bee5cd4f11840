// Stand-in for Google's UMP OnConsentInfoUpdateFailureListener.
package unnamed;

public interface ConsentFormCallback {
    void onConsentInfoUpdateFailed(ConsentFormError error);
}
