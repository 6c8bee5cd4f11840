// Stand-in for a piece of the Google Mobile Ads SDK's internals: a controller with its delegate.
package unnamed;

public class Controller {
    public ControllerDelegate delegate;
}
