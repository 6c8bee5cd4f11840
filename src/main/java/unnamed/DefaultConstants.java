/*
 * Shared defaults: a long range packed from 0, 0 and 0xF by PackUtils, and index 0.
 */
package unnamed;

public abstract class DefaultConstants {

    public static final long DEFAULT_RANGE = PackUtils.pack(0, 0, 0xF);
    public static final int DEFAULT_INDEX = 0;
}
