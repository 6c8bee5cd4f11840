// Stand-in for media3's video frame release helper as VideoSinkListener notifies it.
package unnamed;

public class FrameReleaseHelper {
    public int framesAvailable;

    public void onFrameAvailable() {
        framesAvailable++;
    }
}
