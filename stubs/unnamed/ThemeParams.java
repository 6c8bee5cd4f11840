// Stand-in for a Compose state built from four colours, two states and a mutable state.
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ThemeParams {
    public final ThemeColor first;
    public final ThemeColor second;
    public final ThemeColor third;
    public final ThemeColor fourth;
    public final SnapshotState fifth;
    public final SnapshotState sixth;
    public final MutableState seventh;

    public ThemeParams(ThemeColor first, ThemeColor second, ThemeColor third, ThemeColor fourth, SnapshotState fifth, SnapshotState sixth, MutableState seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
