// Stand-in for WhisperLink's registrar callback client factory, also used as the callback counter's lock.
package unnamed;

public final class CounterLock {
    public final int kind;

    public CounterLock(int kind) {
        this.kind = kind;
    }
}
