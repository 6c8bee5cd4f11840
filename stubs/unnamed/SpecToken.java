// Stand-in for a token a bundled library passes to one of its spec constructors (a type only here).
package unnamed;

public class SpecToken {
}
