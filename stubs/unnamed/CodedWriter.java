// Stand-in for protobuf's CodedOutputStream writer of the datastore copy: tags and varints, with the adapters that write through it.
package unnamed;

import java.io.ByteArrayOutputStream;

public class CodedWriter {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public TaggedDelegateHolder owner;
    public Object wrapper;

    public void writeTag(int fieldNumber, int wireType) {
        writeUInt32((fieldNumber << 3) | wireType);
    }

    public void writeUInt32(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}
