// Stand-in for the dispatcher thread of WhisperLink's device-lost verifier.
package unnamed;

public class DispatchThread extends Thread {
}
