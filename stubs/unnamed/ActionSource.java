// Stand-in for the library source of an ActionHandler click; it carries nothing used here.
package unnamed;

public final class ActionSource {
}
