/*
 * Forwards progress values to the owner's PlayerEngine as renderer message 1, 19 carrying the
 * progress, and ignores them once the engine is released.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class SeekBarListener implements IntConsumer {
    public final ListenerOwner owner;

    public SeekBarListener(ListenerOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(int progress) {
        PlayerEngine mediaPlayer = (PlayerEngine)this.owner.target;
        if (mediaPlayer.released) {
            return;
        }
        mediaPlayer.sendRendererMessage(1, 19, progress);
    }
}
