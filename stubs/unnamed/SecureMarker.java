// Stand-in for WhisperLink's secure transport feature; no platform here offers it.
package unnamed;

public interface SecureMarker {
}
