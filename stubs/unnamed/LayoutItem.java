// Stand-in for an item a Compose list layout renders with its content lambda.
package unnamed;

public class LayoutItem {
}
