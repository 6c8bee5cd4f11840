/*
 * Lists three kinds of user interaction: query, view and click.
 */
package unnamed;

public enum InteractionType {
    QUERY,
    VIEW,
    CLICK;

    InteractionType() {
    }
}
