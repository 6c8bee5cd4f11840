package unnamed;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal CURRENT = new ThreadLocal();

    public static ThreadLoop getCurrent() {
        ThreadLocal threadLocal = CURRENT;
        ThreadLoop current = (ThreadLoop) threadLocal.get();
        if (current == null) {
            current = new BlockingThreadLoop(Thread.currentThread());
            threadLocal.set(current);
        }
        return current;
    }
}
