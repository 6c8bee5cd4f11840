// Stand-in for media3's video sink listener (newer media3 form): frame released, first frame rendered, frame dropped.
package unnamed;

public interface RendererListener {
    void onFrameReleased();

    void onFirstFrameRendered();

    void onFrameDropped();
}
