// Stand-in for a bundled library's text clearing action.
package unnamed;

public interface TextTarget {
    void clearText(Object receiver);
}
