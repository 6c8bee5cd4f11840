package unnamed;

/**
 * A descriptor for string-keyed, message-valued map entries, built once when the class loads.
 */
public abstract class FieldDescriptors {
    public static final MapEntryDescriptor mapEntryDescriptor;


    static{
         FieldType mapKeyType = FieldType.STRING;
         FieldType mapValueType = FieldType.MESSAGE;
         DefaultInstances instance = DefaultInstances.get();
        mapEntryDescriptor = new MapEntryDescriptor(mapKeyType, mapValueType, instance);
    }
}
