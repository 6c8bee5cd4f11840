// Stand-in for a bundled library's default text charset.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetHolder {
    public static final Charset charset = StandardCharsets.UTF_8;

    private CharsetHolder() {
    }
}
