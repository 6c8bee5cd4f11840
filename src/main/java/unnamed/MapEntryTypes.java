package unnamed;

import com.google.protobuf.WireFormat;

/**
 * Abstract holder of a shared constant, so it cannot be instantiated directly.
 */
public abstract class MapEntryTypes {
    // Key and value types of a string-to-int64 map entry.
    public static final KeyValueTypes pairType = new KeyValueTypes(WireFormat.FieldType.STRING, WireFormat.FieldType.INT64);

}
