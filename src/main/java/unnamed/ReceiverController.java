package unnamed;

/** Takes a renderer's receiver-app service state. */
public interface ReceiverController {
    void setStatus(int state);
}
