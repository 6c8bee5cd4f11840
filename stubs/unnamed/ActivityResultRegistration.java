// Stand-in for Fragment's private OnPreAttachedListener: work a fragment runs just before it attaches.
package unnamed;

public abstract class ActivityResultRegistration {
    public abstract void register();
}
