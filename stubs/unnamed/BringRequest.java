// Stand-in for Compose's queued bring-into-view request.
package unnamed;

import androidx.compose.ui.geometry.Rect;

import kotlin.jvm.functions.Function0;

public final class BringRequest {
    public final Function0<Rect> currentBounds;
    public final CancellableCont continuation;

    public BringRequest(Function0<Rect> currentBounds, CancellableCont continuation) {
        this.currentBounds = currentBounds;
        this.continuation = continuation;
    }
}
