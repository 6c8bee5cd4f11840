/*
 * A Logger2 that drops every message and answers false to every level check, so callers that test
 * a level first skip building output. It keeps no state, so the shared INSTANCE can serve every
 * caller, and getName reports "NOP".
 */
package unnamed;

import java.io.Serializable;

public final class NopLogger implements Logger2, Serializable {
    public static final NopLogger INSTANCE = new NopLogger();

    @Override
    public void debug(Object object, Object object1) {
    }

    @Override
    public void error(String str, Exception exception) {
    }

    @Override
    public void info(Object object) {
    }

    @Override
    public void warn(String str) {
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public boolean isErrorEnabled() {
        return false;
    }

    @Override
    public boolean isInfoEnabled() {
        return false;
    }

    @Override
    public boolean isTraceEnabled() {
        return false;
    }

    @Override
    public boolean isWarnEnabled() {
        return false;
    }

    @Override
    public String getName() {
        return "NOP";
    }

    @Override
    public void trace(String str) {
    }

    @Override
    public void error(String str, Throwable th) {
    }

    @Override
    public void info(Object object, String str) {
    }

    @Override
    public void warn(String str, Integer num, Object object) {
    }
}
