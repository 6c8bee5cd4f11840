// Stand-in for media3's MediaPeriod.Callback, as the app's copy declares it over its own MediaPeriod interface.
package unnamed;

import androidx.media3.exoplayer.source.SequenceableLoader;

public interface MediaPeriodCallback extends SequenceableLoader.Callback<SequenceableLoader> {
    void onPrepared(MediaPeriod mediaPeriod);
}
