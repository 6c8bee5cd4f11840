package unnamed;

public final class MessageWrapper extends MessageBase {

    public MessageWrapper(ProtoBase2 message) {
        super(message);
    }
}
