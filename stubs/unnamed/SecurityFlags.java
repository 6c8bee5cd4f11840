// Stand-in for WhisperLink's Security bit flags of a service description.
package unnamed;

public enum SecurityFlags {
    AUTHENTICATION(1),
    ENCRYPTION(2),
    MEMORY(4);

    public final int value;

    SecurityFlags(int value) {
        this.value = value;
    }
}
