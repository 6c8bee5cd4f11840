// Stand-in for Coil's Dimension: a pixel size or undefined.
package unnamed;

public class SizeDimension {
}
