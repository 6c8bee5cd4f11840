// Stand-in for the library interface SuspendGate implements; no member of it is called.
package unnamed;

public interface SuspendSignal {
}
