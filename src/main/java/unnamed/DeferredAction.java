package unnamed;

import com.fentalin.app.NotificationService;
import com.fentalin.lg.R;

/**
 * Work posted to run later. Kind 22: 30 seconds after the upgrade notification of a mirroring
 * session, the notification service shows the session's own notification, if it still plays.
 */
public final class DeferredAction implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        execute();
    }

    public void execute() {
        NotificationService service = (NotificationService) target;
        if (MirrorToTvManager.mirrorState.getValue() != PlayerState.MIRRORING_TO_TV_PLAYING) {
            return;
        }
        String title = service.getString(R.string.start_mirroring_title);
        String description = service.getString(R.string.start_mirroring_description);
        service.showNotification(service.mainScreen, title, String.format(description, service.deviceName));
    }
}
