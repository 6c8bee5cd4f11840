// Stand-in for Kotlin's Ref.BooleanRef: a mutable boolean shared with a lambda.
package unnamed;

public class BooleanFlag {
    public boolean value;
}
