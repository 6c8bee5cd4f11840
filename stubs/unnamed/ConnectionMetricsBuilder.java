// Stand-in for the generated builder of ConnectionMetrics (protobuf-lite).
package unnamed;

public final class ConnectionMetricsBuilder {
    public final ConnectionMetrics defaultInstance;

    public ConnectionMetricsBuilder(ConnectionMetrics defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
