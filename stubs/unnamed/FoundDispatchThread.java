// Stand-in for the dispatcher thread of WhisperLink's device-found verifier.
package unnamed;

public class FoundDispatchThread extends Thread {
}
