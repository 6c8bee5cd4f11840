// Stand-in for the configuration object that ConfigProvider (a Google SDK's provider) hands out; it carries nothing here.
package unnamed;

public final class AppConfig {
}
