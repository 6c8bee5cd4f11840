// Stand-in for Tink's AesCtrHmacAeadParameters: key, IV and tag sizes with the HMAC hash.
package unnamed;

public final class CtrHmacParams {
    public final int aesKeySize;
    public final int hmacKeySize;
    public final int ivSize;
    public final int tagSize;
    public final OutputVariant variant;
    public final HashAlgorithm hashType;

    /**
     * Stores sizes unchecked; Tink's parameters builder rejects invalid sizes.
     */
    public CtrHmacParams(Integer aesKeySize, Integer hmacKeySize, Integer ivSize, Integer tagSize,
            OutputVariant variant, HashAlgorithm hashType) {
        this.aesKeySize = aesKeySize;
        this.hmacKeySize = hmacKeySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.variant = variant;
        this.hashType = hashType;
    }
}
