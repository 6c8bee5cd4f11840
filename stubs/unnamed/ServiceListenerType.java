// Stand-in for WhisperLink's service-discovery callback interface.
package unnamed;

public interface ServiceListenerType {
}
