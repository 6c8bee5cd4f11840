// Stand-in for the library payload a TimedValue carries.
package unnamed;

public class Payload {
}
