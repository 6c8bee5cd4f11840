package unnamed;

/** Runs on a renderer's handler thread a while after play was sent: asks how the renderer is doing. */
public final class DeferredTask implements Runnable {
    public final KRendererDevice renderer;
    public final int kind;

    public DeferredTask(KRendererDevice renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public void run() {
        renderer.queryTransportInfo();
    }
}
