// Stand-in for WhisperPlay's remote install client: the installed version of the package.
package unnamed;

import org.apache.thrift.TException;

public interface PackageVersionSource {
    String fetchVersion() throws TException;
}
