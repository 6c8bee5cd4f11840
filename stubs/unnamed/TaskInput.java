// Stand-in for the input of a library task run on the main dispatcher.
package unnamed;

public class TaskInput {
}
