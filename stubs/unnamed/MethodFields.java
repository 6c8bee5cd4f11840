// Stand-in for the result fields of WhisperLink's DeviceManager thrift replies.
package unnamed;

import org.apache.thrift.protocol.TField;

public final class MethodFields {
    public static final TField DEVICE_INFO_RESULT = new TField("success", (byte) 12, (short) 0);
    public static final TField LOCAL_SERVICE_RESULT = new TField("success", (byte) 12, (short) 0);
    public static final TField DEVICE_SERVICES_RESULT = new TField("success", (byte) 12, (short) 0);
    public static final TField EXCHANGE_RESULT = new TField("success", (byte) 12, (short) 0);
    public static final TField SERVICES_BY_SID_RESULT = new TField("success", (byte) 12, (short) 0);
    public static final TField DATA_EXPORTER_RESULT = new TField("success", (byte) 12, (short) 0);

    private MethodFields() {
    }
}
