package unnamed;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.concurrent.Callable;

/**
 * Kind 0 asks the controller for the heartbeats header. Any other kind registers a heartbeat.
 * Both use the same controller.
 */
public final class HeartBeatTask implements Callable {
    public final int kind;
    public final DefaultHeartBeatController controller;

    public HeartBeatTask(DefaultHeartBeatController defaultHeartBeatController, int i) {
        this.kind = i;
        this.controller = defaultHeartBeatController;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        DefaultHeartBeatController defaultHeartBeatController = this.controller;
        switch (i) {
            case 0:
                return defaultHeartBeatController.getHeartBeatsHeader();
            default:
                return defaultHeartBeatController.registerHeartBeat();
        }
    }
}
