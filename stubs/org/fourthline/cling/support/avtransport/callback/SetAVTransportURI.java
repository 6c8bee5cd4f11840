// Stand-in for Cling's AVTransport SetAVTransportURI callback (not served by any registry): tells the renderer which URI to play.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class SetAVTransportURI extends ActionCallback {
    /** metadata is DIDL-Lite XML, or null for none; it is escaped into the SOAP body. */
    public SetAVTransportURI(Service service, String uri, String metadata) {
        super(new ActionInvocation(service, "SetAVTransportURI"));
        actionInvocation.setInput("InstanceID", "0");
        actionInvocation.setInput("CurrentURI", uri);
        actionInvocation.setInput("CurrentURIMetaData", metadata);
    }

    /** SetAVTransportURI returns no values, so there is nothing to do here. */
    @Override
    public void success(ActionInvocation invocation) {
    }
}
