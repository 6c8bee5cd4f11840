// Stand-in for the measurement SDK's phenotype flag factory: creates flags read from its URI (here they keep their defaults).
package unnamed;

import android.net.Uri;

public final class PhenotypeFlagFactory {
    public final Uri uri;
    public final boolean skipGservices;
    public final boolean disableBypassPhenotype;

    public PhenotypeFlagFactory(Uri uri, boolean skipGservices, boolean disableBypassPhenotype) {
        this.uri = uri;
        this.skipGservices = skipGservices;
        this.disableBypassPhenotype = disableBypassPhenotype;
    }

    public PhenotypeFlag createFlag(String name, boolean defaultValue) {
        return new PhenotypeFlag(name, defaultValue);
    }
}
