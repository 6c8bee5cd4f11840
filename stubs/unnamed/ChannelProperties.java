// Stand-in for WhisperLink's transport channel properties (version, security) that associated channels are matched on.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ChannelProperties {
    public final Map values = new HashMap();
}
