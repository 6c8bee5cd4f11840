// Stand-in for Jetty's ByteArrayBuffer (not served) as HeaderValues' cached entries use it: the entry's text.
package unnamed;

public class NamedElement {
    public final String name;

    public NamedElement(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
