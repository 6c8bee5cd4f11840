// Stand-in for a bundled library's view state: the value it carries.
package unnamed;

public final class ViewState {
    public Object value;
}
