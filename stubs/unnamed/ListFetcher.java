// Stand-in for Glide's ByteArrayLoader: loads byte-array models through its converter.
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

public final class ListFetcher implements ModelLoader {
    public final ListConverter converter;

    public ListFetcher(ListConverter converter) {
        this.converter = converter;
    }

    /**
     * Gives null, where Glide's ByteArrayLoader returns fetchable LoadData.
     */
    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof byte[];
    }
}
