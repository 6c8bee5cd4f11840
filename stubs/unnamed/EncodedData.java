// Stand-in for Google DataTransport's EncodedPayload: an event's bytes with their encoding.
package unnamed;

public final class EncodedData {
    public final String encoding;
    public final byte[] bytes;

    public EncodedData(String encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
