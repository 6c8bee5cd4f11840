// Stand-in for a piece of the Google Mobile Ads SDK's internals: initialization configuration.
package unnamed;

public class InitConfig {
}
