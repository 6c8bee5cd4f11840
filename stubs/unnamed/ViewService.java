// Stand-in for the Compose platform text-input service that owns a view's input session scope.
package unnamed;

public interface ViewService {
}
