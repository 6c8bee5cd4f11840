package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * AndroidX's NotificationCompat.Builder with its fields open to the app's code: the fields are
 * handed to the builder when the notification is built.
 */
public final class NotificationBuilder extends NotificationCompat.Builder {
    /** Only its icon is read. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public PendingIntent contentIntent;
    private int flagsSet;
    private int flagsCleared;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return NotificationCompat.Builder.limitCharSequenceLength(text);
    }

    /** Sets or clears a Notification.FLAG_* bit of the built notification. */
    public void setFlag(int mask, boolean value) {
        if (value) {
            flagsSet |= mask;
            flagsCleared &= ~mask;
        } else {
            flagsCleared |= mask;
            flagsSet &= ~mask;
        }
    }

    @Override
    public Notification build() {
        setSmallIcon(notification.icon);
        setContentTitle(contentTitle);
        setContentText(contentText);
        setPriority(priority);
        setContentIntent(contentIntent);
        Notification built = super.build();
        built.flags = (built.flags | flagsSet) & ~flagsCleared;
        return built;
    }
}
