// Stand-in for the generated protobuf-lite enum of DeviceStatus.status; its value names are not in the code.
package unnamed;

public enum Status {
    UNRECOGNIZED;

    public static Status forNumber(int value) {
        return null;
    }

    public final int getNumber() {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
