// Stand-in for the ads SDK's mediation load listener.
package unnamed;

public interface LoadCallbacks {
    void onAdFailedToLoad(AdFailure failure);
}
