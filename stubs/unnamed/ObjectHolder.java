// Stand-in for Kotlin's Ref.ObjectRef: a mutable reference shared with a lambda.
package unnamed;

public final class ObjectHolder<T> {
    public T value;
}
