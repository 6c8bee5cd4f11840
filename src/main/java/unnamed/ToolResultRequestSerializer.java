/*
 * Serializes a ToolResultRequest with kotlinx.serialization as a structure of two required
 * elements: a string at index 0 and a JsonElement at index 1. Both are defined by one descriptor
 * built in the static block. serialize always writes both elements, while deserialize accepts them
 * in whatever order the decoder reports them and passes a bit mask of the ones it saw to the
 * constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

public final class ToolResultRequestSerializer implements GeneratedSerializer {
    public static final ToolResultRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
        String toolCallId = null;
        JsonElement output = null;
        // Bit 1 marks toolCallId and bit 2 marks output. A complete input gives 3, an input with
        // only output gives 2, and any field that was not read stays null.
        int seenMask = 0;
        boolean reading = true;

        while(reading) {
            // -1 is the decoder's end-of-structure signal. Any other index apart from 0 or 1 goes
            // to Debug.throwUnknownIndex.
            int index = structure.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        Debug.throwUnknownIndex(index);
                        return null;
                    } else {
                        // The previously decoded output is passed in as the old value, so a
                        // repeated element is decoded with the earlier value available.
                        output = (JsonElement)structure.decodeSerializableElement(serialDescriptor, 1, JsonElementSerializer.INSTANCE, output);
                        seenMask |= 2;
                    }
                } else {
                    toolCallId = structure.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }

        // endStructure must follow the last element read and come before the object is built.
        structure.endStructure(serialDescriptor);
        return new ToolResultRequest(seenMask, toolCallId, output);
    }

    /** The class has no type parameters. */
    @Override
    public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ToolResultRequest toolResultRequest = (ToolResultRequest) value;
        encoder.getClass();
        toolResultRequest.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);

        output.encodeStringElement(serialDescriptor, 0, toolResultRequest.toolCallId);
        output.encodeSerializableElement(serialDescriptor, 1, JsonElementSerializer.INSTANCE, toolResultRequest.output);
        output.endStructure(serialDescriptor);
    }

    static {
        // The instance is created first so that it can be passed to the descriptor as its owning
        // serializer. The count 2 must equal the number of addElement calls, and false marks each
        // element as required.
        ToolResultRequestSerializer instance = new ToolResultRequestSerializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calmevel.sdk.internal.ToolResultRequest", instance, 2);
        generatedDescriptor.addElement("toolCallId", false);
        generatedDescriptor.addElement("output", false);
        descriptor = generatedDescriptor;
    }
}
