// Stand-in for Play services' service connections that ConnectionTracker binds without tracking them.
package unnamed;

import android.content.ServiceConnection;

public interface DirectServiceConnection extends ServiceConnection {
}
