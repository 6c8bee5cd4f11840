/*
 * Builds, once at class load, a shared protobuf-lite map-entry descriptor with String keys
 * defaulting to empty and message values defaulting to the DefaultInstances instance.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat.FieldType;

public abstract class FieldDescriptors {
    public static final MapEntryLite mapEntryDescriptor;


    static{
         FieldType mapKeyType = FieldType.STRING;
         FieldType mapValueType = FieldType.MESSAGE;
         DefaultInstances instance = DefaultInstances.get();
        mapEntryDescriptor = MapEntryLite.newDefaultInstance(mapKeyType, "", mapValueType, instance);
    }
}
