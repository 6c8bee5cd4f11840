// Stand-in for WhisperLink's Thrift TransportRequest: the route to open and its timeouts.
package unnamed;

public class TransportRequest {
    public Route route;
    public int attempt;
    public int retry;

    public TransportRequest() {
    }

    public TransportRequest(TransportRequest other) {
        this.route = other.route;
        this.attempt = other.attempt;
        this.retry = other.retry;
    }
}
