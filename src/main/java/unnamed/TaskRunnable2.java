/*
 * Runnable whose behaviour depends on which constructor built it. Kind 0 binds the mirror web
 * server's socket and loops accepting clients, kind 1 removes an observer once, and kind 2 drives
 * a swipe-dismiss settle frame by frame. The shared fields mean different things per kind: for the
 * server, flag marks a successful bind and first receives a bind IOException; for the observer,
 * flag blocks a second removal; for the swipe, flag decides whether the dismiss listener is told
 * when settling ends.
 */
package unnamed;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.logging.Level;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public Object first;
    public boolean flag;
    public final Object target;

    public TaskRunnable2(SwipeDismissBehavior sdb, View view, boolean fromEnd) {
        this.kind = 2;
        this.target = sdb;
        this.first = view;
        this.flag = fromEnd;
    }

    public TaskRunnable2(MirrorWebServer webServer) {
        this.kind = 0;
        this.target = webServer;
        this.flag = false;
    }

    public TaskRunnable2(ObserverHost host, HostObserver flow) {
        this.kind = 1;
        host.getClass();
        flow.getClass();
        this.first = host;
        this.target = flow;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    ((MirrorWebServer) target).serverSocket.bind(new InetSocketAddress(((MirrorWebServer) target).index));
                    flag = true;
                } catch (IOException ioe) {
                    this.first = ioe;
                    return;
                }
                // Accept clients until the server socket is closed.
                do {
                    try {
                        Socket remote = ((MirrorWebServer) target).serverSocket.accept();
                        // Each client socket gets a 5000 ms read timeout before its stream is
                        // handed to a new ClientHandler on the session controller.
                        remote.setSoTimeout(5000);
                        InputStream inputStream = remote.getInputStream();
                        ((MirrorWebServer) target).sessionController.exec(((MirrorWebServer) target).new ClientHandler(inputStream, remote));
                    } catch (IOException ioe) {
                        // A failed accept or client setup is logged at FINE, and the loop carries
                        // on while the server socket stays open.
                        MirrorWebServer.LOGGER.log(Level.FINE, "Communication with the client broken", ioe);
                    }
                } while (!((MirrorWebServer) target).serverSocket.isClosed());
                return;
            case 1:
                // flag makes the observer removal happen at most once per instance, however many
                // times run is called.
                if (flag)
                    return;
                ((ObserverHost) this.first).removeObserver((HostObserver) target);
                flag = true;
                return;
            case 2: {
                View view = (View) this.first;
                SwipeDismissBehavior sdb = (SwipeDismissBehavior) this.target;
                ViewDragHelper viewDragHelper = dragHelperOf(sdb);
                // While the drag helper still has motion to settle, the runnable re-posts itself
                // for the next animation frame. Once settling ends, or no helper is found, the
                // listener hears of the dismissal only if flag was set.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    view.postOnAnimation(this);
                }
                else {
                    if (!(flag))
                        return;
                    SwipeDismissBehavior.OnDismissListener dismissListener = sdb.getListener();
                    if (dismissListener != null) {
                        dismissListener.onDismiss(view);
                    }
                }
            }
        }
    }

    /** The behavior's drag helper; Material keeps it in a package-private field. */
    private static ViewDragHelper dragHelperOf(SwipeDismissBehavior sdb) {
        // Any reflective failure returns null, which run treats as settling already finished.
        try {
            java.lang.reflect.Field field = SwipeDismissBehavior.class.getDeclaredField("viewDragHelper");
            field.setAccessible(true);
            return (ViewDragHelper) field.get(sdb);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
