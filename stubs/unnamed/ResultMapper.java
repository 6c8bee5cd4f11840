// Stand-in for a piece of the Google Mobile Ads SDK internals: turns one value into the next.
package unnamed;

public interface ResultMapper {
    Object map(Object input) throws Exception;
}
