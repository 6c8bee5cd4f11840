// Stand-in for WhisperLink's transport property keys: the first is compared as a minimum number, the others as booleans.
package unnamed;

public enum PropertyKey {
    VERSION,
    SECURE,
    EXTERNAL
}
