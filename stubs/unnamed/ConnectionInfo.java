// Stand-in for WhisperLink's Thrift ConnectionInfo struct: both ends of a connection with their metadata.
package unnamed;

public class ConnectionInfo {
    public Device sourceDevice;
    public Device targetDevice;
    public Object sourceMetadata;
    public Object targetMetadata;
}
