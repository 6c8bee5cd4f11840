/*
 * Relays video sink events to the owning VideoRenderer. Frame releases go to its frame release
 * helper, and the first rendered frame is announced through the event dispatcher's handler.
 * Dropped frames are passed on to dropOutputBuffers. Render and drop events are ignored while the
 * renderer has no surface.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

public final class VideoSinkListener implements RendererListener {

    public final VideoRenderer owner;

    public VideoSinkListener(VideoRenderer videoRenderer) {
        this.owner = videoRenderer;
    }

    @Override
    public final void onFrameReleased() {
        FrameReleaseHelper frameReleaseHelper = this.owner.frameReleaseHelper;
        if (frameReleaseHelper != null) {
            frameReleaseHelper.onFrameAvailable();
        }
    }

    @Override
    public final void onFirstFrameRendered() {
        VideoRenderer videoRenderer = owner;
        Surface surface = videoRenderer.surface;
        if (surface != null) {
            VideoEventDispatcher dispatcher = videoRenderer.eventDispatcher;
            Handler handler = dispatcher.handler;
            if (handler != null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The timestamp is taken at this call, not when the handler later runs the event.
                RenderedEventRunnable eventRunnable = new RenderedEventRunnable(dispatcher, surface, elapsedRealtime, 0);
                handler.post(eventRunnable);
            }

            // Set even when there is no handler to post the event on.
            videoRenderer.renderedFirstFrame = true;
        }
    }

    @Override
    public final void onFrameDropped() {
        VideoRenderer videoRenderer = owner;
        if (videoRenderer.surface != null) {
            videoRenderer.dropOutputBuffers(0, 1);
        }
    }
}
