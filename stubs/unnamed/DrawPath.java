// Stand-in for a Compose path handed to a draw scope.
package unnamed;

public final class DrawPath {
    public final android.graphics.Path path = new android.graphics.Path();
}
