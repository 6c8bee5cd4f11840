/*
 * Abstract StateHolder base that passes null to StateHolderBase's constructor.
 */
package unnamed;

public abstract class AbstractStateHolder extends StateHolderBase implements StateHolder {

    public static final int INITIAL_STATE = 0;

    protected AbstractStateHolder() {
        super(null);
    }
}
