package unnamed;

/**
 * A row of the browser's lists: the activity that shows it and the item it stands for.
 */
public final class BrowserItemHolder {
    public final Object host;
    public final Object item;

    public BrowserItemHolder(Object host, Object item) {
        this.host = host;
        this.item = item;
    }
}
