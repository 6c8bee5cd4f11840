// Stand-in for a bundled library's attachment handed to an attacher.
package unnamed;

public final class Attachment {
}
