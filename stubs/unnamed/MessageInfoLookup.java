// Stand-in for protobuf-lite's MessageInfoFactory as a bundled SDK's shaded copy uses it: which classes it knows and their message info.
package unnamed;

public interface MessageInfoLookup {
    boolean isMessageType(Class messageClass);

    RawMessageInfo2 getMessageInfo(Class messageClass);
}
