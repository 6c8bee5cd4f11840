// Stand-in for the instance a Google SDK's singleton provider hands out (a type only here).
package unnamed;

public final class ProvidedValue {
}
