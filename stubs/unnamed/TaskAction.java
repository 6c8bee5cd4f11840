// Stand-in for a runnable task step of the compiled libraries.
package unnamed;

public interface TaskAction extends Runnable {
}
