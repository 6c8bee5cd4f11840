/*
 * Its static initializer builds, once, a fixed three-element list of the SupportedOption
 * constants, and throws NullPointerException if any of them is null.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final ArrayBackedList mappedConstants;

    static {
        Object[] options = {SupportedOption.PRIMARY, SupportedOption.SECONDARY, SupportedOption.TERTIARY};
        ListCursor emptyCursor = FrozenList.emptyCursor;
        for (Object option : options) java.util.Objects.requireNonNull(option);
        mappedConstants = FrozenList.fromArray(3, options);
    }
}
