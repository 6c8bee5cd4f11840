// Stand-in for a piece of the Google Mobile Ads SDK internals: a mapper used as an async transform, kind telling which.
package unnamed;

public final class FunctionAdapter implements AsyncTransform {
    public final ResultMapper mapper;
    public final int kind;

    public FunctionAdapter(ResultMapper mapper, int kind) {
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public PendingResult apply(Object input) throws Exception {
        return CommonUtils.immediateResult(mapper.map(input));
    }
}
