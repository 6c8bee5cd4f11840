// Stand-in for protobuf-lite's schema registry of a bundled SDK's shaded copy: the copy's message schemas are blanked, so each message gets a schema without fields.
package unnamed;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private static final ProtoSchema EMPTY = new ProtoSchema() {
        @Override
        public int getSerializedSize(Object message) {
            return 0;
        }

        @Override
        public void writeTo(Object message, CallbackAdapter writer) {
        }
    };

    private SchemaRegistry() {
    }

    public ProtoSchema schemaFor(Class<?> messageClass) {
        return EMPTY;
    }
}
