package unnamed;

/** One app of the maker: its icon, name, store link and the title shown for it. */
public final class AppItem {
    public final int icon;
    public final String name;
    public final String url;
    public final String description;

    public AppItem(int icon, String name, String url, String description) {
        this.icon = icon;
        this.name = name;
        this.url = url;
        this.description = description;
    }
}
