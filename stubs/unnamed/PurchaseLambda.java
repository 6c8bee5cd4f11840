// Stand-in for an R8 group of library lambdas; kind 29 hands a collected value to its task holder.
package unnamed;

public final class PurchaseLambda implements Runnable {
    private final Object target;
    private final Object value;
    private final int kind;

    public PurchaseLambda(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 29) {
            ((TaskHolder) target).value = value;
        }
    }
}
