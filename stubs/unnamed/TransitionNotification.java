// Stand-in for AndroidX Transition's TransitionNotification: which listener method a notification calls.
package unnamed;

public enum TransitionNotification {
    ON_START,
    ON_END,
    ON_CANCEL,
    ON_PAUSE,
    ON_RESUME
}
