// Stand-in for Tink's HMAC hash types.
package unnamed;

public final class HashAlgorithm {
    public static final HashAlgorithm SHA1 = new HashAlgorithm("SHA1");
    public static final HashAlgorithm SHA224 = new HashAlgorithm("SHA224");
    public static final HashAlgorithm SHA256 = new HashAlgorithm("SHA256");
    public static final HashAlgorithm SHA384 = new HashAlgorithm("SHA384");
    public static final HashAlgorithm SHA512 = new HashAlgorithm("SHA512");

    private final String name;

    private HashAlgorithm(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
