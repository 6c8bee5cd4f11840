// Stand-in for a protobuf-lite message of the app's renamed protobuf copy: the payload of SettingsMessage.
package unnamed;

public final class SettingsPayload {
}
