// Stand-in for protobuf's CodedOutputStream.ArrayEncoder of a bundled SDK's shaded copy: writes into a fixed array.
package unnamed;

public final class ArrayEncoder extends CodedWriter {
    public final byte[] buffer;
    public final int limit;
    public int position;

    public ArrayEncoder(byte[] buffer, int limit) {
        this.buffer = buffer;
        this.limit = limit;
    }

    @Override
    public void writeUInt32(int value) {
        while ((value & ~0x7F) != 0) {
            buffer[position++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buffer[position++] = (byte) value;
    }
}
