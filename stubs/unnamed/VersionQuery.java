// Stand-in for WhisperPlay's installed package version query.
package unnamed;

import org.apache.thrift.TException;

public interface VersionQuery {
    Object getInstalledVersion(PackageVersionSource source) throws TException, PackageVersionNotFoundException;
}
