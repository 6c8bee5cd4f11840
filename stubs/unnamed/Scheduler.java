// Stand-in for a scheduler type the bundled libraries pass around (a type only here).
package unnamed;

public interface Scheduler {
}
