// Stand-in for protobuf-lite's MapEntryLite metadata (the app's renamed copy): key and value field types.
package unnamed;

import com.google.protobuf.WireFormat;

public final class KeyValueTypes {
    public final WireFormat.FieldType keyType;
    public final WireFormat.FieldType valueType;

    public KeyValueTypes(WireFormat.FieldType keyType, WireFormat.FieldType valueType) {
        this.keyType = keyType;
        this.valueType = valueType;
    }
}
