// Stand-in for a piece of the Google Mobile Ads SDK internals: told about ad clicks.
package unnamed;

public interface AdClickListener {
    void onAdClicked();
}
