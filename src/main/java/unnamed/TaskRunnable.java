/*
 * Runs one action chosen by kind on a stored target. Kind 0 performs a pending action. Kind 7
 * sends a multicast search packet taken from extra and reads the replies. Any other kind fetches
 * the current task from a task manager and invokes it. Each cast only succeeds when the object
 * passed in matches its kind.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = null;
    }

    public TaskRunnable(Object obj, Object extra, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((PendingAction) obj).perform();
                return;
            case 7:
                sendSearch((java.net.MulticastSocket) obj, (java.net.DatagramPacket) this.extra);
                return;
            default:
                TaskManager manager = (TaskManager) obj;
                // A null manager or a null task is skipped, so these kinds then do nothing instead
                // of throwing.
                if (manager != null) {
                    TaskResult handle = manager.getTask();
                    if (handle != null) {
                        handle.invoke();
                    }
                }
                return;
        }
    }

    /** Sends one SSDP search, logs the answers until none comes for the socket's timeout, and closes it. */
    private static void sendSearch(java.net.MulticastSocket socket, java.net.DatagramPacket request) {
        try {
            socket.send(request);
            // The one buffer is reused for every answer. A datagram longer than 4096 bytes is cut
            // to that size.
            byte[] buffer = new byte[4096];
            // The loop ends only through an exception. The socket therefore needs a receive
            // timeout, or this call blocks for good.
            while (true) {
                java.net.DatagramPacket answer = new java.net.DatagramPacket(buffer, buffer.length);
                socket.receive(answer);
                android.util.Log.d("UpnpSingleton", "SSDP answer from " + answer.getAddress() + ": "
                        + new String(answer.getData(), 0, answer.getLength(), java.nio.charset.StandardCharsets.UTF_8));
            }
        } catch (java.net.SocketTimeoutException e) {
            // no more answers
        } catch (java.io.IOException e) {
            android.util.Log.d("UpnpSingleton", "SSDP search failed: " + e);
        } finally {
            socket.close();
        }
    }
}
