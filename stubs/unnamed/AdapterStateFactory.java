// Stand-in for a bundled library's factory of adapter state.
package unnamed;

public interface AdapterStateFactory {
    StateHandle createState(ProtocolAdapter arguments);
}
