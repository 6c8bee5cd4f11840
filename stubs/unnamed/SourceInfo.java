// Stand-in for a piece of Compose tooling's internals: a source information group with its children.
package unnamed;

import java.util.ArrayList;

public class SourceInfo {
    public ArrayList children;
}
