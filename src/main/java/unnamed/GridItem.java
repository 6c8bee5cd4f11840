package unnamed;

/**
 * One saved browser entry: a start-site tile, a bookmark or a history row.
 */
public final class GridItem {
    public final String title;
    public final String url;
    /** Saved time in ms (bookmarks, history) or the tile position (start sites). */
    public final long time;
    /** Icon key of a bookmark (see SpringFactory.applyIcon); null for other entries. */
    public final String icon;

    public GridItem(String title, String url, long time, String icon) {
        this.title = title;
        this.url = url;
        this.time = time;
        this.icon = icon;
    }
}
