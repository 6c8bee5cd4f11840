// Stand-in for a bundled library's recorder settings.
package unnamed;

public final class RecorderConfig {
}
