// Stand-in for a piece of the Google Mobile Ads SDK's internals: delivers a wrapped result.
package unnamed;

public interface ResultDelivery {
    void deliver(ResultWrapper wrapper);
}
