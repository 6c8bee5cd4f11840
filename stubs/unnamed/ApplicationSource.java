// Stand-in for a binding of the ads SDK's Dagger graph: the application binding.
package unnamed;

public interface ApplicationSource extends Source {
}
