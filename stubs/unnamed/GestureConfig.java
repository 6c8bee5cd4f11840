// Stand-in for the configuration a Compose drag gesture loop is started with.
package unnamed;

public interface GestureConfig {
}
