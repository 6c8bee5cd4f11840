// Stand-in for a bundled library's holder of editable text.
package unnamed;

public interface TextHolder {
    void setText(String text);
}
