// Stand-in for a dependency of the ServiceBundle that ServiceFactoryBundle builds (a type only here).
package unnamed;

public interface EngineSource {
}
