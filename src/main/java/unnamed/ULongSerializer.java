/*
 * kotlinx.serialization serializer for ULongValue that writes it as an inline class wrapping a
 * plain long. The descriptor is named kotlin.ULong and wraps the long descriptor. Both serialize
 * and deserialize use it through encodeInline and decodeInline, so formats only see a long.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptorKt;
import kotlinx.serialization.internal.LongSerializer;

public final class ULongSerializer implements KSerializer {
    /**
     * One shared instance. The serializer keeps no per-call state.
     */
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    public static final SerialDescriptor descriptor = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.ULong", LongSerializer.INSTANCE);

    @Override // kotlinx.serialization.DeserializationStrategy
    public Object deserialize(Decoder decoder) {
        // The decoded signed long is stored as is, with no range check or conversion. A stored -1,
        // for example, yields a ULongValue whose value field is -1.
        return new ULongValue(decoder.decodeInline(descriptor).decodeLong());
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object obj) {
        long value = ((ULongValue) obj).value;
        encoder.encodeInline(descriptor).encodeLong(value);
    }
}
