// Stand-in for the generated builder of DeviceStatus (protobuf-lite).
package unnamed;

public final class DeviceStatusBuilder extends MessageBuilder {
    public DeviceStatusBuilder(DeviceStatus defaultInstance) {
        super(defaultInstance);
    }
}
