// Stand-in for a bundled library's attachable piece: attaches itself through an attacher.
package unnamed;

public interface Attachable {
    void attach(ViewAttacher attacher);
}
