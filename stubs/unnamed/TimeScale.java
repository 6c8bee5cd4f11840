// Stand-in for Compose's PositionCalculator: maps screen positions to local ones.
package unnamed;

public interface TimeScale {
    long toLocal(long position);
}
