// Stand-in for media3's MediaCodecVideoRenderer state VideoSinkListener reads (private there).
package unnamed;

import android.view.Surface;

public class VideoRenderer {
    public FrameReleaseHelper frameReleaseHelper;
    public Surface surface;
    public VideoEventDispatcher eventDispatcher;
    public boolean renderedFirstFrame;
    public int droppedInputBuffers;
    public int droppedDecoderBuffers;

    /** Counts buffers dropped before and by the decoder. */
    public void dropOutputBuffers(int droppedInputBufferCount, int droppedDecoderBufferCount) {
        droppedInputBuffers += droppedInputBufferCount;
        droppedDecoderBuffers += droppedDecoderBufferCount;
    }
}
