/*
 * Pairs an eh0 handle with an integer code; the handle goes through StringUtils2.checkNotNull
 * before it is stored.
 */
package unnamed;

public final class ResultWrapper {
  public final eh0 handle;
  public final int code;

  public ResultWrapper(eh0 handle, int code) {
    StringUtils2.checkNotNull(handle);
    this.handle = handle;
    this.code = code;
  }
}
