// Stand-in for Compose's content-capture manager (AndroidContentCaptureManager): what its change checker reads and writes.
package unnamed;

import androidx.collection.IntObjectMap;
import androidx.collection.MutableIntObjectMap;
import androidx.collection.MutableIntSet;

import java.util.ArrayList;

import kotlinx.coroutines.channels.Channel;

public class ContentCaptureManager {
    public final ComposeHostView view;
    public final Channel eventChannel;
    public final MutableIntSet previousNodeIds = new MutableIntSet();
    public final MutableIntObjectMap currentNodes = new MutableIntObjectMap();
    public final ArrayList pendingEvents = new ArrayList();
    public final ArrayList sentEvents = new ArrayList();
    public Object previousRoot;
    public long eventTimestamp;
    public boolean enabled;
    public boolean changeCheckScheduled;

    public ContentCaptureManager(ComposeHostView view, Channel eventChannel) {
        this.view = view;
        this.eventChannel = eventChannel;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public IntObjectMap currentSemanticsNodes() {
        return this.currentNodes;
    }

    public void sendAppearEvents(Object rootNode, Object previousRoot) {
        if (rootNode != previousRoot) {
            this.pendingEvents.add(new ContentCaptureEvent(0, this.eventTimestamp, ContentCaptureEventType.VIEW_APPEAR, rootNode));
        }
    }

    /**
     * This stub ignores the nodes argument, so previousNodeIds stays empty, while Compose's
     * manager refills its copy of the previous nodes from the current ones.
     */
    public void updateSnapshot(IntObjectMap nodes) {
        this.previousNodeIds.clear();
        this.previousRoot = this.view.getSemanticsOwner().getRootNode();
    }

    public void flushEvents() {
        this.sentEvents.addAll(this.pendingEvents);
        this.pendingEvents.clear();
    }
}
