// Stand-in for WhisperLink's platform: hands out its features by class.
package unnamed;

public interface ComponentContainer {
    Object getComponent(Class type);
}
