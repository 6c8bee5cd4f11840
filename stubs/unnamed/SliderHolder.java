// Stand-in for a library holder of an animated progress value.
package unnamed;

public class SliderHolder {
    public final Progress progress = new Progress();

    public static class Progress {
        public volatile float value;

        public void update(float value) {
            this.value = value;
        }
    }
}
