// Stand-in for Compose's content-capture event type.
package unnamed;

public enum ContentCaptureEventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
