// Stand-in for the logger interface of a bundled logging facade: the levels NopLogger answers.
package unnamed;

public interface Logger2 {
    void debug(Object object, Object object1);

    void error(String str, Exception exception);

    void info(Object object);

    void warn(String str);

    boolean isDebugEnabled();

    boolean isErrorEnabled();

    boolean isInfoEnabled();

    boolean isTraceEnabled();

    boolean isWarnEnabled();

    String getName();

    void trace(String str);

    void error(String str, Throwable th);

    void info(Object object, String str);

    void warn(String str, Integer num, Object object);
}
