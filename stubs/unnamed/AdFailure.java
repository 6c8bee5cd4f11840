// Stand-in for the ads SDK's load error: code, message and domain.
package unnamed;

public final class AdFailure {
    public final int code;
    public final Object message;
    public final Object domain;

    public AdFailure(int code, Object message, Object domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public AdFailure toParcel() {
        return this;
    }
}
