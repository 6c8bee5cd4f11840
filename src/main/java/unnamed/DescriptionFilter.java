/*
 * Holds a Thrift struct with three optional fields: sid (id 1, string), device (id 2, nested
 * struct) and unavailable (id 3, bool). It converts the struct to and from a TProtocol. read fills
 * fields until the STOP marker and skips anything unknown or of the wrong type, and write emits
 * only the fields that are present. Presence means non-null for sid and device, and
 * isUnavailableSet[0] for the bool. equals, hashCode and toString all follow these same presence
 * rules.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class DescriptionFilter implements Serializable {
    /**
     * The static block fills in the three descriptors, using Thrift type codes 11 (string), 12
     * (struct) and 2 (bool) and field ids 1 to 3; read checks the same codes by hand.
     */
    public static final TField SID_FIELD;
    public static final TField DEVICE_FIELD;
    public static final TField UNAVAILABLE_FIELD;
    public boolean unavailable;
    /**
     * One-slot presence flag for unavailable, since false is both the default and a real value.
     * The flag, not the boolean, decides whether unavailable is written, compared, hashed or
     * printed.
     */
    public final boolean[] isUnavailableSet;
    public String sid;
    public Device device;
    
    /**
     * Reads fields in any order until the STOP field. A field that arrives twice overwrites the
     * earlier value, and fields absent from the stream keep whatever this object already held.
     */
    public final void read(final TProtocol tProtocol) throws IOException, TException {
        TField field;
        tProtocol.readStructBegin();
        while (true) {
            field = tProtocol.readFieldBegin();
            // Type 0 is Thrift's STOP marker, which ends the struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: {
                    if (field.type == 11) {
                        this.sid = tProtocol.readString();
                        break;
                    }
                    // A sid sent with a non-string type is skipped, so sid keeps its old value
                    // instead of failing the read.
                    TProtocolUtil.skip(tProtocol, field.type);
                    break;
                }
                case 2: {
                    if (field.type == 12) {
                        // Each field 2 read creates a new Device, replacing any previous one.
                        this.device = new Device();
                        this.device.read(tProtocol);
                        break;
                    }
                    TProtocolUtil.skip(tProtocol, field.type);
                    break;
                }
                case 3: {
                    if (field.type == 2) {
                        this.unavailable = tProtocol.readBool();
                        // Records presence, so that a false that was read is still written back
                        // and compared.
                        this.isUnavailableSet[0] = true;
                        break;
                    }
                    TProtocolUtil.skip(tProtocol, field.type);
                    break;
                }
                // Field ids other than 1 to 3 are consumed and dropped, so a stream with extra
                // fields still parses.
                default: {
                    TProtocolUtil.skip(tProtocol, field.type);
                    break;
                }
            }
            // Called after every field, including skipped ones, to keep the protocol's field
            // framing balanced.
            tProtocol.readFieldEnd();
        }
        tProtocol.readStructEnd();
    }
    
    /**
     * Writes only the present fields, always followed by a STOP. An object with nothing set writes
     * just the struct wrapper and the STOP.
     */
    public final void write(final TProtocol tProtocol) throws TException {
        tProtocol.writeStructBegin(new TStruct("DescriptionFilter"));
        if (this.sid != null) {
            tProtocol.writeFieldBegin(DescriptionFilter.SID_FIELD);
            tProtocol.writeString(this.sid);
            tProtocol.writeFieldEnd();
        }
        if (this.device != null) {
            tProtocol.writeFieldBegin(DescriptionFilter.DEVICE_FIELD);
            this.device.write(tProtocol);
            tProtocol.writeFieldEnd();
        }
        // If unavailable is set to true without setting the flag, nothing is written for field 3.
        if (this.isUnavailableSet[0]) {
            tProtocol.writeFieldBegin(DescriptionFilter.UNAVAILABLE_FIELD);
            tProtocol.writeBool(this.unavailable);
            tProtocol.writeFieldEnd();
        }
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }
    
    /**
     * Two sids or two devices that are both null count as equal. One null and one non-null makes
     * the objects unequal. Non-null devices are compared with isEqualTo.
     */
    public final boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof DescriptionFilter) {
            final DescriptionFilter other = (DescriptionFilter)o;
            int n;
            if (this.sid != null) {
                n = 1;
            }
            else {
                n = 0;
            }
            final String sid = other.sid;
            int n2;
            if (sid != null) {
                n2 = 1;
            }
            else {
                n2 = 0;
            }
            // This fails if exactly one sid is present, or if both are present but differ; it
            // passes if both are null.
            if ((n != 0 || n2 != 0) && (n == 0 || n2 == 0 || !this.sid.equals(sid))) {
                return false;
            }
            int n3;
            if (this.device != null) {
                n3 = 1;
            }
            else {
                n3 = 0;
            }
            final Device device = other.device;
            int n4;
            if (device != null) {
                n4 = 1;
            }
            else {
                n4 = 0;
            }
            if ((n3 != 0 || n4 != 0) && (n3 == 0 || n4 == 0 || !this.device.isEqualTo(device))) {
                return false;
            }
            final boolean equals = this.isUnavailableSet[0];
            final boolean equals2 = other.isUnavailableSet[0];
            // The booleans are compared only when both flags are set. For example, if neither flag
            // is set and one object has unavailable true and the other false, they are still
            // equal.
            if (equals || equals2) {
                if (!equals) {
                    return false;
                }
                if (!equals2) {
                    return false;
                }
                if (this.unavailable != other.unavailable) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    /**
     * Mirrors equals: a presence bit goes before each value, so a missing field and a present one
     * feed different inputs into the accumulator, which starts from 1.
     */
    public final int hashCode() {
        final HashCodeAccumulator accumulator = new HashCodeAccumulator(1);
        boolean b = false;
        accumulator.appendBoolean(this.sid != null);
        if (this.sid != null) {
            accumulator.appendObject(this.sid);
        }
        if (this.device != null) {
            b = true;
        }
        accumulator.appendBoolean(b);
        if (this.device != null) {
            accumulator.appendObject(this.device);
        }
        final boolean b2 = this.isUnavailableSet[0];
        accumulator.appendBoolean(b2);
        if (b2) {
            accumulator.appendBoolean(this.unavailable);
        }
        return accumulator.hash;
    }
    
    /**
     * sid and device are always printed, as "null" when absent, while unavailable appears only
     * when flagged. An empty object prints DescriptionFilter(sid:null, device:null).
     */
    public final String toString() {
        final StringBuffer sb = new StringBuffer("DescriptionFilter(");
        sb.append("sid:");
        if (this.sid == null) {
            sb.append("null");
        }
        else {
            sb.append(this.sid);
        }
        sb.append(", ");
        sb.append("device:");
        if (this.device == null) {
            sb.append("null");
        }
        else {
            sb.append(this.device);
        }
        if (this.isUnavailableSet[0]) {
            sb.append(", ");
            sb.append("unavailable:");
            sb.append(this.unavailable);
        }
        sb.append(")");
        return sb.toString();
    }
    
    static {
        SID_FIELD = new TField("sid", (byte)11, (short)1);
        DEVICE_FIELD = new TField("device", (byte)12, (short)2);
        UNAVAILABLE_FIELD = new TField("unavailable", (byte)2, (short)3);
    }
    
    /**
     * Only the flag array is allocated here. sid and device start null and unavailable starts
     * false and unflagged.
     */
    public DescriptionFilter() {
        this.isUnavailableSet = new boolean[1];
    }
}
