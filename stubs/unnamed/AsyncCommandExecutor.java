// Stand-in for a piece of the Google Mobile Ads SDK internals: a command executor that may run off the main thread.
package unnamed;

public interface AsyncCommandExecutor extends CommandExecutor {
}
