// Stand-in for a piece of the Google Mobile Ads SDK's internals: a component that can be started.
package unnamed;

public interface ServiceComponent {
    void start();
}
