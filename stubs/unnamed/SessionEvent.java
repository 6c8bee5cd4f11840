// Stand-in for the library session events SessionController dispatches.
package unnamed;

public enum SessionEvent {
    INITIALIZE
}
