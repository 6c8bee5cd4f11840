// Stand-in for AndroidX Transition's Transition: play time, running animators and listener notification.
package unnamed;

import java.util.ArrayList;

public class TransitionNode {
    public long totalDuration;
    public long playTime = -1L;
    public final ArrayList children = new ArrayList();
    public final ArrayList runningAnimators = new ArrayList();
    public final ArrayList notifications = new ArrayList();

    public TransitionGroup getRoot(int index) {
        return (TransitionGroup) this.children.get(index);
    }

    /**
     * Stores playTime only; AndroidX Transition also seeks animators.
     */
    public void setCurrentPlayTime(long playTime, long lastPlayTime) {
        this.playTime = playTime;
    }

    /**
     * Only records it; AndroidX Transition calls its listeners.
     */
    public void notifyListeners(TransitionNode transition, TransitionNotification notification, boolean isReversed) {
        this.notifications.add(notification);
    }
}
