// Stand-in for WhisperLink's processor wrapper: the processor that serves a callback object.
package unnamed;

public class ProcessorWrapper implements DataProcessor {
    public final int kind;
    public final boolean flag;
    public Object target;

    public ProcessorWrapper(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
