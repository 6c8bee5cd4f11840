package unnamed;

public final class BuilderWrapper2 extends BuilderBase2 {
    public BuilderWrapper2(ProtoBase2 base) {
        super(base);
    }
}
