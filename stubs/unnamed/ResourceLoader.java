// Stand-in for Glide model loaders (merged, kind selects): this build registers none of them, so none handles a model.
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

public class ResourceLoader implements ModelLoader {
    public final Object source;
    public final int kind;

    public ResourceLoader(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }
}
