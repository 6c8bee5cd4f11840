// Stand-in for AndroidX Transition's end listener of a seekable transition's spring.
package unnamed;

public class SeekEndListener {
    public final SeekController controller;

    public SeekEndListener(SeekController controller) {
        this.controller = controller;
    }
}
