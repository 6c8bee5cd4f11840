// Stand-in for a library's no-argument callback (R8-merged piece).
package unnamed;

public interface NoArgCallback {
    void invoke();
}
