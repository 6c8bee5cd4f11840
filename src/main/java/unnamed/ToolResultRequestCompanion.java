package unnamed;

import kotlinx.serialization.KSerializer;

/** ToolResultRequest's companion: hands out its serializer. */
public final class ToolResultRequestCompanion {
    public final KSerializer serializer() {
        return ToolResultRequestSerializer.INSTANCE;
    }
}
