// Stand-in for AndroidX Transition's child transition, with the parent it was cloned from while seeking.
package unnamed;

public class TransitionGroup extends TransitionNode {
    public TransitionGroup seekParent;
}
