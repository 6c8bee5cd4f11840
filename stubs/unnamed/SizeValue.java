// Stand-in for a boxed Compose size value (in dp) of the merged Compose defaults.
package unnamed;

public final class SizeValue {
    public final float value;

    public SizeValue(float value) {
        this.value = value;
    }
}
