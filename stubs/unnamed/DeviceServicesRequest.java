// Stand-in for WhisperLink's DeviceServices struct: a device and its list of services, in thrift form.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public final class DeviceServicesRequest {
    public static final TField DEVICE_INFO_FIELD = new TField("device", (byte) 12, (short) 1);
    public static final TField SERVICES_FIELD = new TField("services", (byte) 15, (short) 2);

    public Device device;
    public List services;

    public void read(TProtocol input) throws TException {
        input.readStructBegin();
        while (true) {
            TField field = input.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            // The stand-in keeps no field of the request.
            TProtocolUtil.skip(input, field.type);
            input.readFieldEnd();
        }
        input.readStructEnd();
    }

    public void write(TProtocol output) throws TException {
        output.writeStructBegin(new TStruct());
        if (device != null) {
            output.writeFieldBegin(DEVICE_INFO_FIELD);
            device.write(output);
            output.writeFieldEnd();
        }
        // A null services list goes out as an empty list here, whereas Thrift-generated write code
        // writes no field when it is null.
        List list = services != null ? services : new ArrayList();
        output.writeFieldBegin(SERVICES_FIELD);
        output.writeListBegin(new TList((byte) 12, list.size()));
        for (Object service : list) {
            ((ConnectionRequest) service).write(output);
        }
        output.writeListEnd();
        output.writeFieldEnd();
        output.writeFieldStop();
        output.writeStructEnd();
    }
}
