// Stand-in for Cling's AVTransport GetTransportInfo callback (not served by any registry): asks the renderer for its transport state.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.TransportInfo;
import org.fourthline.cling.support.model.TransportState;

public abstract class GetTransportInfo extends ActionCallback {
    public GetTransportInfo(Service service) {
        super(new ActionInvocation(service, "GetTransportInfo"));
        actionInvocation.setInput("InstanceID", "0");
    }

    /** Hands the answer to received; an answer without a state goes to failure instead. */
    @Override
    public void success(ActionInvocation invocation) {
        String state = invocation.getOutput("CurrentTransportState");
        if (state == null || state.trim().isEmpty()) {
            failure(invocation, new UpnpResponse(200, "OK"), "Error: GetTransportInfo answer has no CurrentTransportState");
            return;
        }
        received(invocation, new TransportInfo(TransportState.valueOrCustomOf(state.trim())));
    }

    public abstract void received(ActionInvocation invocation, TransportInfo transportInfo);
}
