// Stand-in for a binding of the ads SDK's Dagger graph: the measurement binding.
package unnamed;

public interface MeasurementSource extends Source {
}
