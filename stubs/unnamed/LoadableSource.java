// Stand-in for media3's CompositeSequenceableLoader.SequenceableLoaderWithTrackTypes view of a loader, under the names the app's copy uses.
package unnamed;

import androidx.media3.exoplayer.LoadingInfo;

public interface LoadableSource {
    boolean continueLoading(LoadingInfo loadingInfo);

    void reevaluateBuffer(long positionUs);

    long bufferedPositionUs();

    long nextLoadPositionUs();

    boolean isLoading();
}
