// Stand-in for the argument a library three-argument suspend block takes.
package unnamed;

public class CallArgument {
}
