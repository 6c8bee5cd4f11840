// Stand-in for Compose text render options: sizes and flags.
package unnamed;

public final class RenderOptions {
    public final int first;
    public final int second;
    public final int third;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public RenderOptions(int first, int second, int third, boolean firstFlag, boolean secondFlag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
