/*
 * Message type with three private int fields whose framework operations are answered by
 * dynamicMethod. A single default instance is created once and registered with MessageLiteBase in
 * the static initializer.
 */
package unnamed;

public final class ConfigMessage extends  MessageLiteBase {
    
    @Override
    public final Object dynamicMethod(int i) {
        // The switch is on i minus one: 1 returns the byte 1, 3 the message info built from the
        // field table, 4 a new empty message, 5 a ProtoWrapper around the default, and 6 the
        // default itself. Any other code, including 2, reaches throw null, which raises a
        // NullPointerException.
        switch(i-1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object objectArray[] =new Object[]{
                        "",
                        "",
                        FieldVerifier.verifier
                        ,
                        "",
                        Palette.verifier
                        
                };
                ConfigMessage bye3HelloFooter = ConfigMessage.DEFAULT_INSTANCE;
                return new RawMessageInfo2(bye3HelloFooter, "", objectArray);
            }
            case  3: {
                return  new ConfigMessage();
            }
            case 4: {
                return new ProtoWrapper(ConfigMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigMessage.DEFAULT_INSTANCE;
            }

        }
        throw null;
    }
    
    private int value1;
    private int value2;
    private int value3;
    
    /**
     * Declared before the static block so that it is already set when the block registers it,
     * because static initializers run in textual order.
     */
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    
    static {
        MessageLiteBase.registerDefault(ConfigMessage.class,ConfigMessage.DEFAULT_INSTANCE);
    }
}
