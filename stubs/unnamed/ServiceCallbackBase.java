// Stand-in for WhisperLink's base of registrar callbacks that run as local services.
package unnamed;

public abstract class ServiceCallbackBase {
}
