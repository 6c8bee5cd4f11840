// Stand-in for WhisperLink's factory system service type looked up in the platform registry.
package unnamed;

public interface FactoryService {
}
