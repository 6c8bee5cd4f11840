// Stand-in for a kotlinx ReceiveChannel as compiled code cancels it.
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class ReceiveChannelType {
    public abstract void cancel(CancellationException cause);
}
