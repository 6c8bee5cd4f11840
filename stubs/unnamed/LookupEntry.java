// Stand-in for the library entry a LookupSource returns.
package unnamed;

public class LookupEntry {
}
