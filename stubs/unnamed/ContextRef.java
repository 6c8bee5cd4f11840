// Stand-in for a library's holder of a callback to run later (R8-merged piece).
package unnamed;

public class ContextRef {
    public Object callback;
}
