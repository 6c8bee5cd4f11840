// Stand-in for kotlinx's ChannelResult as a boxed value.
package unnamed;

public final class ChannelResultBox {
    public final Object value;

    public ChannelResultBox(Object value) {
        this.value = value;
    }
}
