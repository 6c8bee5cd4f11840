// Stand-in for two Compose factories (merged): a state built from the held values, and a transform looked up by index.
package unnamed;

public interface ViewHolderCallback {
    Object buildState();

    Transformable get(int index);
}
