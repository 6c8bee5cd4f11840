// Stand-in for a piece of the Google Mobile Ads SDK internals: runs a named command with its arguments.
package unnamed;

public interface CommandExecutor {
    void execute(String command, String[] args);
}
