// Stand-in for a piece of Glide's internals: the source a model loader reads from.
package unnamed;

public interface LoaderSource {
}
