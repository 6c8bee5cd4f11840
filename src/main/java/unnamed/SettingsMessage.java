/*
 * Protocol-buffer-style message holding one settings payload. Its shared default instance is
 * created and registered with ProtoBase2 when the class loads. dynamicMethod answers the base
 * class's requests by index, returning the byte 1, message info, a new instance, a builder, the
 * default instance or the shared parser.
 */
package unnamed;

public final class SettingsMessage extends ProtoBase2 {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField;
    private static volatile MessageParser parser;
    private SettingsPayload settings;

    static {
        // Built in the static block, so getDefault and the branches below share one instance from
        // class load onward.
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        ProtoBase2.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    public static SettingsMessage getDefault() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBase2 message) {
        int z = Strings2.toIndex(i);
        if (z == 0) {
            return (byte) 1;
        }
        if (z == 2) {
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (z == 3) {
            return new SettingsMessage();
        }
        if (z == 4) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        if (z == 5) {
            return DEFAULT_INSTANCE;
        }
        if (z != 6) {
            throw null;
        }
        // Lazily creates the shared parser with double-checked locking
        MessageParser result = parser;
        if (result == null) {
            synchronized (SettingsMessage.class) {
                result = parser;
                if (result == null) {
                    result = new DefaultParser(DEFAULT_INSTANCE);
                    parser = result;
                }
            }
        }
        return result;
    }
}
