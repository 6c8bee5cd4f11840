// Stand-in for the libraries' internal error report helper: the report goes to the log.
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        Logger.getLogger("ErrorReporter").log(Level.SEVERE, message);
    }

    public static void report(String message, Throwable error) {
        Logger.getLogger("ErrorReporter").log(Level.SEVERE, message, error);
    }

    public static void report() {
        Logger.getLogger("ErrorReporter").log(Level.SEVERE, "Unexpected state");
    }
}
