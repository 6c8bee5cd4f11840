// Stand-in for Compose's PointerInputEventData: one pointer of an input event.
package unnamed;

import java.util.List;

public class RecordSource {
    public long id;
    public long startTime;
    public long offset;
    public long rawOffset;
    public boolean completed;
    public float weight;
    public int type;
    public boolean active;
    public List history;
    public long scroll;
    public long originalOffset;
    public Object source;
}
