// Stand-in for WhisperLink's platform tasks; kind 8 starts a router.
package unnamed;

public class PlatformTask implements Runnable {
    public final int kind;
    public final PlatformCoreManager manager;
    public final ServiceRouter router;
    public final boolean flag;

    public PlatformTask(int kind, PlatformCoreManager manager, ServiceRouter router, boolean flag) {
        this.kind = kind;
        this.manager = manager;
        this.router = router;
        this.flag = flag;
    }

    @Override
    public void run() {
        router.start();
    }
}
