// Stand-in for a bundled library's prioritised state matcher.
package unnamed;

public interface FlagSource {
    boolean accepts(ViewState state);

    int getPriority();

    boolean canHandle(ViewState state);
}
