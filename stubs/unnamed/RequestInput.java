// Stand-in for Coil's request data: what a request loads.
package unnamed;

public class RequestInput {
}
