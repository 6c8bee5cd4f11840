// Stand-in for the library base AbstractStateHolder extends: it keeps the value its constructor gets.
package unnamed;

public abstract class StateHolderBase {
    public Object value;

    protected StateHolderBase(Object value) {
        this.value = value;
    }
}
