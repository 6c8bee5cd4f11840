// Stand-in for datatransport's TransportImpl (package-private in the served transport-runtime): a transport of one event name and encoding.
package unnamed;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportContext;

public final class EncoderSession {
    public final TransportContext context;
    public final String name;
    public final Encoding encoding;
    public final Transformer transformer;
    public final EncoderOptions transportInternal;

    public EncoderSession(TransportContext context, String name, Encoding encoding, Transformer transformer, EncoderOptions transportInternal) {
        this.context = context;
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
        this.transportInternal = transportInternal;
    }
}
