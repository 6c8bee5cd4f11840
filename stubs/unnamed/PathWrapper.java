// Stand-in for Compose's AndroidPath as Java can call it (the real translate and addPath have '-' in their names).
package unnamed;

import android.graphics.Path;

public final class PathWrapper {
    public final Path internalPath;

    public PathWrapper(Path internalPath) {
        this.internalPath = internalPath;
    }

    /** Moves the path by a packed offset (x in the high 32 bits, y in the low 32 bits, as float bits). */
    public void translate(long offset) {
        internalPath.offset(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) offset));
    }

    /** Adds path moved by a packed offset. */
    public void addPath(PathWrapper path, long offset) {
        internalPath.addPath(path.internalPath, Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) offset));
    }
}
