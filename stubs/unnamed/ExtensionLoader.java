// Stand-in for media3's extractor extension loader: finds an optional extractor's constructor.
package unnamed;

import java.lang.reflect.Constructor;

public interface ExtensionLoader {
    Constructor loadConstructor() throws Exception;
}
