// Stand-in for the SRP-6a library's u-routine context (not served) a UValueRoutine receives.
package unnamed;

public class SrpRoutineContext {
}
