/*
 * Creates three boolean flags, all defaulting to true, through one factory built on UriSource's
 * URI; only the double-conversion flag is stored, the other two results are not kept.
 */
package unnamed;

import android.net.Uri;

public final class AdImpressionFlags {
  public static final PhenotypeFlag convertValueToDoubleFlag;

  static {
    Uri uri = UriSource.getUri();
    PhenotypeFlagFactory holder = new PhenotypeFlagFactory(uri, true, true);

    convertValueToDoubleFlag = holder
        .createFlag("measurement.service.ad_impression.convert_value_to_double", true);

    holder
        .createFlag("measurement.service.separate_public_internal_event_blacklisting", true);

    holder
        .createFlag("measurement.service.ad_impression", true);
  }
}
