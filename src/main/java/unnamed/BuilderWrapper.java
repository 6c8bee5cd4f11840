/*
 * Concrete MessageBuilder that passes the given message straight to its base constructor.
 */
package unnamed;

public final class BuilderWrapper extends MessageBuilder {
    public BuilderWrapper(ProtoBase2 generatedMessage) {
        super(generatedMessage);
    }
}
