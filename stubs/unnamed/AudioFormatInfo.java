// Stand-in for media3's WavFormat (package-private in media3-extractor): the block size and frame rate of a WAV stream.
package unnamed;

public final class AudioFormatInfo {
    public final int frameRate;
    public final int blockSize;

    public AudioFormatInfo(int frameRate, int blockSize) {
        this.frameRate = frameRate;
        this.blockSize = blockSize;
    }
}
