// Stand-in for the library parameters type ParamsProvider returns.
package unnamed;

public class ParamsData {
}
