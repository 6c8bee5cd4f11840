// Stand-in for WhisperLink's interface of objects that hand out the listener they stand for.
package unnamed;

public interface ListenerSource {
    Object asListener();
}
