// Stand-in for WhisperLink's Thrift service Description struct (sid, access level, security, version).
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;

public class ConnectionRequest {
    public String sid;
    public String owner;
    public int accessLevel;
    public int security;
    public short version;
    public int flags;
    public short minVersion;
    public String friendlyName;
    /** Presence flags: 0 access level, 1 security, 2 flags, 3 version, 4 minimum version. */
    public final boolean[] isSet = new boolean[5];

    public ConnectionRequest() {
    }

    public ConnectionRequest(ConnectionRequest other) {
        this.sid = other.sid;
        this.owner = other.owner;
        this.accessLevel = other.accessLevel;
        this.security = other.security;
        this.version = other.version;
        System.arraycopy(other.isSet, 0, this.isSet, 0, this.isSet.length);
    }

    @Override
    public String toString() {
        return "Description(sid:" + sid + ", accessLevel:" + accessLevel + ", security:" + security
                + ", version:" + version + ", owner:" + owner + ")";
    }

    /** Writes the struct in thrift form; the stand-in carries the sid. */
    public void write(TProtocol output) throws TException {
        output.writeStructBegin(new TStruct());
        if (sid != null) {
            output.writeFieldBegin(new TField("sid", (byte) 11, (short) 1));
            output.writeString(sid);
            output.writeFieldEnd();
        }
        output.writeFieldStop();
        output.writeStructEnd();
    }
}
