/*
 * Supplies one value from a ComponentHolder, picked by the type fixed at construction: 0 the
 * session, 1 the label as a String, 2 the holder's values(), anything else the request. Session
 * and request pass through Checks.notNull before being returned, and getSession and getRequest
 * give typed access to those same two fields.
 */
package unnamed;

public final class ValueSupplier implements DependencyProvider {
    public final int type;
    public final ComponentHolder owner;

    public ValueSupplier(ComponentHolder holder, int i) {
        this.type = i;
        this.owner = holder;
    }

    public SessionData getSession() {
        SessionData session = (SessionData) this.owner.session;
        Checks.notNull(session);
        return session;
    }

    public RequestData getRequest() {
        RequestData request = (RequestData) this.owner.request;
        Checks.notNull(request);
        return request;
    }

    @Override
    public final Object provide() {
        int i = this.type;
        ComponentHolder holder = this.owner;
        switch (i) {
            case 0: {
                SessionData session = (SessionData) holder.session;
                Checks.notNull(session);
                return session;
            }
            case 1:
                // The label is cast but not checked, so a null label comes back as null.
                return (String) holder.label;
            case 2:
                return holder.values();
            default: {
                RequestData request = (RequestData) holder.request;
                Checks.notNull(request);
                return request;
            }
        }
    }
}
