/*
 * Creates EncoderSession objects for one fixed set of encodings. createEncoder checks the
 * requested Encoding against supportedEncodings, reports a mismatch through Failures.failFormat,
 * and otherwise hands the stored TransportContext and options to the new session along with the
 * caller's mime type and listener.
 */
package unnamed;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.Set;

public final class EncoderFactory implements EncoderProvider {
    public final Set supportedEncodings;
    public final TransportContext allocator;
    public final EncoderOptions options;

    public EncoderFactory(Set supportedEncodings, TransportContext allocator, EncoderOptions options) {
        this.supportedEncodings = supportedEncodings;
        this.allocator = allocator;
        this.options = options;
    }

    public final EncoderSession createEncoder(String mimeType, Encoding encoding, Transformer errorListener) {
        // Membership is decided by the Set's contains. The null return is reached only if
        // Failures.failFormat returns normally.
        if (!this.supportedEncodings.contains(encoding)) {
            Failures.failFormat("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encoding, this.supportedEncodings});
            return null;
        }
        return new EncoderSession(this.allocator, mimeType, encoding, errorListener, this.options);
    }
}
