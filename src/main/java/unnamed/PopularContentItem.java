package unnamed;

/**
 * One popular-content card: its image resource and its title, which also names the content.
 */
public final class PopularContentItem {
    public final Integer imageRes;
    public final String title;
    public final String contentId;

    public PopularContentItem(int imageRes, String title) {
        this.imageRes = imageRes;
        this.title = title;
        this.contentId = title;
    }
}
