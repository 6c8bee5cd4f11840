// Stand-in for a piece of the Google Mobile Ads SDK internals: metrics of one ad load.
package unnamed;

public class LoadMetrics {
    public int format;
    public String requestAgent;
    public int requestOrigin;

    public void setFormat(int format) {
        this.format = format;
    }

    public void setRequestAgent(String requestAgent) {
        this.requestAgent = requestAgent;
    }

    public void setRequestOrigin(int requestOrigin) {
        this.requestOrigin = requestOrigin;
    }
}
