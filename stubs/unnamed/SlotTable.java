// Stand-in for WhisperLink's table of pending searches.
package unnamed;

import java.util.HashMap;

public class SlotTable extends HashMap {
    public SlotTable(int capacity) {
        super(capacity);
    }
}
