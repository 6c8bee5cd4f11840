/*
 * MessageBuilder subclass that only passes its ProtoBase2 argument to the superclass.
 */
package unnamed;

public final class WrapperAdapter extends MessageBuilder {
    public WrapperAdapter(ProtoBase2 reason) {
        super(reason);
    }
}
