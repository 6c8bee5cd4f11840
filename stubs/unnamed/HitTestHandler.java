// Stand-in for Compose's hit test source of a coordinator.
package unnamed;

public interface HitTestHandler {
    void sendData(StateNode stateBuilder, long address, DataBundle data, int size, boolean isSigned);

    boolean shouldSkip(DataBundle bundle, StateNode stateBuilder);

    boolean isLocked(StateNode stateBuilder);
}
