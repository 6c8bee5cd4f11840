// Stand-in for a piece of Google Play services' internals: the binder callback completing a task with the service's result.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ApiResultCallback extends Binder implements IInterface {
    public final ApiRequest request;
    public final TaskCompletionSource result;
    public final int kind;

    public ApiResultCallback(ApiRequest request, TaskCompletionSource result, int kind) {
        this.request = request;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
