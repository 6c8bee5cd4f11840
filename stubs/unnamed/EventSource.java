// Stand-in for a type of a bundled SDK's event notifier internals (a type only here).
package unnamed;

public class EventSource {
}
