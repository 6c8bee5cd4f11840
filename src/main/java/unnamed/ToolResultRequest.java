/*
 * Immutable value pairing a tool call id with its JSON output. It has a serializer companion,
 * equals and hashCode over both fields, and two constructors: one for direct use that rejects
 * nulls, and one for deserialization that checks a field mask.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonElement;

public final class ToolResultRequest {

    public static final ToolResultRequestCompanion Companion = new ToolResultRequestCompanion();

    public final JsonElement output;

    public final String toolCallId;

    @Override
    public final String toString() {
        return "ToolResultRequest(toolCallId=" + this.toolCallId + ", output=" + this.output + ")";
    }

    @Override
    public final int hashCode() {
        // Example: an id hash of 2 and an output hash of 5 give 2 * 31 + 5 = 67.
        return this.output.hashCode() + (this.toolCallId.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolResultRequest)) {
            return false;
        }
        ToolResultRequest toolResultRequest = (ToolResultRequest) obj;
        if (!Intrinsics.areEqual(this.toolCallId, toolResultRequest.toolCallId)) {
            return false;
        }
        if (Intrinsics.areEqual(this.output, toolResultRequest.output)) {
            return true;
        }
        return false;
    }

    /** Deserialization constructor; both fields are required. */
    public ToolResultRequest(int seenFields, String toolCallId, JsonElement output) {
        // Both low bits must be set. A mask of 1 or 2 is reported as a missing field through the
        // serialization library, and no object is built.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, ToolResultRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.toolCallId = toolCallId;
        this.output = output;
    }

    public ToolResultRequest(String toolCallId, JsonElement output) {
        // getClass() throws NullPointerException for a null argument.
        toolCallId.getClass();
        output.getClass();
        this.toolCallId = toolCallId;
        this.output = output;
    }
}
