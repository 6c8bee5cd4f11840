// Stand-in for WhisperLink's internal channel factory; none is registered, since no Amazon device is here.
package unnamed;

public interface ServiceBinder {
    String describe();

    Transport connect(int timeout, String sid);

    Transport connectMemory(int timeout, String sid);
}
