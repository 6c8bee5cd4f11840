// Stand-in for the library lookup MapLookupTable implements.
package unnamed;

public interface LookupSource {
    LookupEntry lookup(int index, String key);
}
