// Stand-in for Compose's Modifier under its R8 name: a modifier built from one block (or none).
package unnamed;

public class yv2 {
    public final Object block;

    public yv2(Object block) {
        this.block = block;
    }
}
