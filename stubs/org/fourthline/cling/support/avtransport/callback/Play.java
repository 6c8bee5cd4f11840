// Stand-in for Cling's AVTransport Play callback (not served by any registry): starts playback of the current URI at normal speed.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Play extends ActionCallback {
    public Play(Service service) {
        super(new ActionInvocation(service, "Play"));
        actionInvocation.setInput("InstanceID", "0");
        actionInvocation.setInput("Speed", "1");
    }

    /** Play returns no values, so there is nothing to do here; subclasses may add their own handling. */
    @Override
    public void success(ActionInvocation invocation) {
    }
}
