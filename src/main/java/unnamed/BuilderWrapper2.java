/*
 * MessageBuilder subclass for ProtoBase2 messages that adds only a constructor.
 */
package unnamed;

public final class BuilderWrapper2 extends MessageBuilder {
    public BuilderWrapper2(ProtoBase2 base) {
        super(base);
    }
}
