// Stand-in for a binding of the ads SDK's Dagger graph: the app info binding.
package unnamed;

public interface InfoSource extends Source {
}
