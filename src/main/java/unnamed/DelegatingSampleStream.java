package unnamed;

import java.util.List;

public final class DelegatingSampleStream implements LoadableSource {
    public final LoadableSource delegate;

    public final ImmutableSequence sampleList;

    public DelegatingSampleStream(LoadableSource delegate, List samples) {
        this.delegate = delegate;
        this.sampleList = ImmutableSequence.copyOf(samples);
    }

    @Override
    public final boolean continueLoading(LoadRequestInfo loadInfo) {
        return delegate.continueLoading(loadInfo);
    }

    @Override
    public final void reevaluateBuffer(long minPositionUs) {
        delegate.reevaluateBuffer(minPositionUs);
    }

    @Override
    public final long bufferedPositionUs() {
        return delegate.bufferedPositionUs();
    }

    @Override
    public final long nextLoadPositionUs() {
        return delegate.nextLoadPositionUs();
    }

    @Override
    public final boolean isLoading() {
        return delegate.isLoading();
    }
}
