// Stand-in for an HTTP client's exchange listener (Jetty's HttpEventListener): response parts, failures and expiry.
package unnamed;

public interface ResponseListener2 {
    void onResponseStatus2(ResponseStatus version, int status, ResponseStatus reason);

    void onResponseHeader2(ResponseStatus name, ResponseStatus value);

    void onResponseContent2(ResponseStatus content);

    void onConnectionFailed(Exception exception);

    void onError(Throwable throwable);

    void onExpired();
}
