package unnamed;

/**
 * Callback that passes an object on with its response and request contexts and an int.
 */
public interface Dispatcher2 {
    void dispatch(Object obj, ResponseContext responseContext, RequestContext requestContext, int i);
}
