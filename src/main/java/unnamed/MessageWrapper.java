/*
 * Builder subclass that hands the given ProtoBase2 message to the MessageBuilder constructor
 * unchanged.
 */
package unnamed;

public final class MessageWrapper extends MessageBuilder {

    public MessageWrapper(ProtoBase2 message) {
        super(message);
    }
}
