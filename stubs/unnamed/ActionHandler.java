// Stand-in for the library callback that SwitchClickListener mode 8 forwards a click to.
package unnamed;

public interface ActionHandler {
    void onAction(int action);
}
