/*
 * Callback contract with one no-argument onComplete notification, building on CallbackBase.
 */
package unnamed;

public interface TaskCallback extends CallbackBase {

    public void onComplete();
}
