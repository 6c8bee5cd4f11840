// Stand-in for WhisperLink's registered service marker type looked up in the platform registry.
package unnamed;

public interface ServiceMarker {
}
