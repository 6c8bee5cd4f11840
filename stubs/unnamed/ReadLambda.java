// Stand-in for a Compose snapshot observer's read block.
package unnamed;

public interface ReadLambda {
    Object invoke();
}
