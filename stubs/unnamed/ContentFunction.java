// Stand-in for the composable content lambda of an animated Compose layout.
package unnamed;

public interface ContentFunction {
}
