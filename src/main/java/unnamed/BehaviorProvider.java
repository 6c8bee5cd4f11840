package unnamed;

/**
 * Source of a Behavior for whoever holds this object.
 */
public interface BehaviorProvider {
    Behavior getBehavior();
}
