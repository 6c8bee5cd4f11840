// Stand-in for a library session part SessionController is built with.
package unnamed;

public interface SessionListener {
}
