// Stand-in for WhisperLink's Registrar Thrift processor: it answers every call with an unknown-method error, since no device-side registrar runs here.
package unnamed;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class ListenerFactoryImpl implements ProtocolProcessor {
    public final int kind;
    /**
     * Never read here, whereas a generated Thrift processor passes each call to its handler.
     */
    public ServiceRegistrar registrar;

    public ListenerFactoryImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean process(TProtocol input, TProtocol output) throws TException {
        TMessage message = input.readMessageBegin();
        TProtocolUtil.skip(input, TType.STRUCT);
        input.readMessageEnd();
        TApplicationException error = new TApplicationException(TApplicationException.UNKNOWN_METHOD,
                "Method not served: " + message.name);
        output.writeMessageBegin(new TMessage(message.name, TMessageType.EXCEPTION, message.seqid));
        error.write(output);
        output.writeMessageEnd();
        output.getTransport().flush();
        return true;
    }
}
