// Stand-in for Play services' TaskCompletionSource as the Block Store copy passes it: completes the task of a remote call.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskResultSource extends TaskCompletionSource {
}
