// Stand-in for the request a library request handler takes.
package unnamed;

public class HandlerRequest {
}
