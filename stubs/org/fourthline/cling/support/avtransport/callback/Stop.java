// Stand-in for Cling's AVTransport Stop callback (not served by any registry): stops playback on the renderer.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Stop extends ActionCallback {
    public Stop(Service service) {
        super(new ActionInvocation(service, "Stop"));
        actionInvocation.setInput("InstanceID", "0");
    }

    /** Stop returns no values, so there is nothing to do here. */
    @Override
    public void success(ActionInvocation invocation) {
    }
}
