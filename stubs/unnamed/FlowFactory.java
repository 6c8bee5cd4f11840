// Stand-in for the flow builders compiled code calls: a Compose snapshot flow of a producer.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class FlowFactory {
    private FlowFactory() {
    }

    public static FlowSource fromProducer(Function0<?> producer) {
        return new FlowSource(SnapshotStateKt.snapshotFlow(producer));
    }
}
