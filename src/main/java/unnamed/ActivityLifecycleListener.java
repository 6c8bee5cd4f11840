/*
 * Declares pause, destroy and resume callbacks for objects that follow an activity's lifecycle.
 */
package unnamed;

public interface ActivityLifecycleListener {
    void onPause();

    void onDestroy();

    void onResume();
}
