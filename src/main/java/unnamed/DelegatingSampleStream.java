/*
 * LoadableSource that forwards each loading call unchanged to a wrapped source, keeping an
 * immutable sample list alongside it.
 */
package unnamed;

import androidx.media3.exoplayer.LoadingInfo;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class DelegatingSampleStream implements LoadableSource {
    public final LoadableSource delegate;

    public final ImmutableList sampleList;

    public DelegatingSampleStream(LoadableSource delegate, List samples) {
        this.delegate = delegate;
        // copyOf takes a snapshot, so later changes to the caller's list don't show here. A null
        // element makes Guava throw NullPointerException.
        this.sampleList = ImmutableList.copyOf(samples);
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadInfo) {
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
