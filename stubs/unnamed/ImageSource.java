// Stand-in for Coil's request data read from a source that may have a cached placeholder.
package unnamed;

public class ImageSource extends RequestInput {
    public boolean placeholderCached;
}
