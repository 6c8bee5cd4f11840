// Stand-in for a Compose theme colour value.
package unnamed;

public class ThemeColor {
}
