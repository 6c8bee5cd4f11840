/*
 * Wraps a Guava Supplier so its value is computed once and then cached: the first successful get()
 * stores the value under a lock and swaps the delegate for the TypeTag.INSTANCE sentinel, which
 * later calls and toString() check for.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class MemoizingSupplier implements Supplier {
    public final Object lock = new Object();

    // Replaced by TypeTag.INSTANCE once the value has been computed.
    public volatile Supplier delegate;
    public Object value;

    public MemoizingSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        if (obj == TypeTag.INSTANCE) {
            String valueOf = String.valueOf(this.value);
            obj = TextJoiner.joinTo(new StringBuilder(valueOf.length() + 25), "<supplier that returned ", valueOf, ">");
        }
        String valueOf2 = String.valueOf(obj);
        return TextJoiner.joinTo(new StringBuilder(valueOf2.length() + 19), "Suppliers.memoize(", valueOf2, ")");
    }

    @Override
    public final Object get() {
        Supplier current = this.delegate;
        TypeTag done = TypeTag.INSTANCE;
        // Reading the volatile delegate outside the lock skips locking once done; the recheck
        // inside the lock stops two racing threads from both calling the delegate.
        if (current != done) {
            Object lock = this.lock;
            synchronized (lock) {
                if (this.delegate != done) {
                    Object result = this.value = this.delegate.get();
                    // The value is written before this volatile write, so a thread that sees the
                    // sentinel also sees the value; if get() throws, the sentinel is never set and
                    // the next call retries.
                    this.delegate = done;
                    return result;
                }
            }
        }
        return this.value;
    }
}
