/*
 * Single-method factory that builds a Request from a RequestConfig.
 */
package unnamed;

public interface RequestFactory2 {

    Request create(RequestConfig config);

}
