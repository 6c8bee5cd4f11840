/*
 * Contract for attaching and later detaching an ItemObserver.
 */
package unnamed;

public interface ItemListener {
    void register(ItemObserver itemObserver);

    void unregister(ItemObserver itemObserver);
}
