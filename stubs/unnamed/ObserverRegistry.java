// Stand-in for Compose's snapshot state observer: its lock and the scope map being recorded.
package unnamed;

public final class ObserverRegistry {
    public final Object lock = new Object();
    public Object currentMap;
}
