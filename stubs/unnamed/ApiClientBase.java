// Stand-in for Play services' GoogleApi constructor that also takes the Activity (not public in the served play-services-base); builds on the public one.
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public abstract class ApiClientBase extends GoogleApi {
    public ApiClientBase(Context context, Activity activity, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }
}
