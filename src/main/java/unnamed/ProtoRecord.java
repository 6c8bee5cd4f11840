/*
 * Message record with start and end times, name, source, size, tag and a state enum, built through
 * ProtoRecordBuilder from a registered default instance. Each setter stores its value and sets a
 * presence bit in bitField0. dynamicMethod answers the base class's operation codes and creates
 * one shared parser lazily.
 */
package unnamed;

public final class ProtoRecord extends ProtoBase2 {

    private static volatile MessageParser PARSER;

    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();

    private int bitField0;
    private long startTime;
    
    private long endTime;
    
    private String name = "";
    
    private String source = "";
    
    private long size;
    private String tag = "";

    
    private int state;

    static {
        ProtoBase2.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    public static ProtoRecordBuilder newBuilder() {
        return (ProtoRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    
    public final void setStartTime(long value) {
        // Presence bits are startTime 1, endTime 2, state 4, name 8, source 16, size 32 and tag
        // 64. For example, setting only the start time and the tag leaves bitField0 at 65.
        this.bitField0 |= 1;
        this.startTime = value;
    }

    
    public final void setEndTime(long value) {
        this.bitField0 |= 2;
        this.endTime = value;
    }

    
    public final void setName(String value) {
        this.bitField0 |= 8;
        this.name = value;
    }

   
    public final void setSource(String value) {
        // getClass() throws a NullPointerException on a null argument, so source can never be set
        // to null.
        value.getClass();
        this.bitField0 |= 16;
        this.source = value;
    }

   
    public final void setSize(long value) {
        this.bitField0 |= 32;
        this.size = value;
    }

   
    public final void setTag(String value) {
        this.bitField0 |= 64;
        this.tag = value;
    }

    
    public final void setState(int value) {
        // Stores one less than the given value, so an incoming state of 1 is kept as 0.
        this.state = value - 1;
        this.bitField0 |= 4;
    }

    @Override
    public final Object dynamicMethod(int op, ProtoBase2 arg) {
        // Cases follow CommonHelpers.ordinalOf(op): 0 gives the byte 1, 2 the message info, 3 a
        // new record, 4 a builder, 5 the default instance and 6 the shared parser. Any other
        // result throws.
        switch (CommonHelpers.ordinalOf(op)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", RecordStateEnum.verifier, "", "", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, so a thread that sees it non-null
                // sees a fully built parser, and the second read inside the lock keeps two threads
                // from each creating one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
