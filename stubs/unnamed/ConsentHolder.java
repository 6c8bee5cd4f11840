// Stand-in for Google's UMP consent-information provider.
package unnamed;

public final class ConsentHolder {
    public final ConsentInfo consentInformation = new ConsentInfo();

    public final ConsentInfo getConsentInformation() {
        return this.consentInformation;
    }
}
