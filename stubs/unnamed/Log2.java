// Stand-in for WhisperLink's Log utility: tagged messages go to java.util.logging, metrics are logged at fine level.
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Log2 {
    private static final Logger LOGGER = Logger.getLogger("WhisperLink");

    private Log2() {
    }

    public static void debug(String tag, String message, Throwable error) {
        LOGGER.log(Level.FINE, tag + ": " + message, error);
    }

    public static void info(String tag, String message, Throwable error) {
        LOGGER.log(Level.INFO, tag + ": " + message, error);
    }

    public static void warning(String tag, String message, Throwable error) {
        LOGGER.log(Level.WARNING, tag + ": " + message, error);
    }

    public static void error(String tag, String message, Throwable error) {
        LOGGER.log(Level.SEVERE, tag + ": " + message, error);
    }

    /** Records a metric event of the given type (1 counter, 5 timer) with its value. */
    public static void metric(String name, int type, double value) {
        LOGGER.log(Level.FINE, "metric " + name + " type=" + type + " value=" + value);
    }
}
