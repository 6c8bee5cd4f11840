// Stand-in for a logging facade's logger factory.
package unnamed;

public interface LoggerSource {
    Logger2 provideFallback(String name);
}
