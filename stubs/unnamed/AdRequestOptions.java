// Stand-in for a piece of the Google Mobile Ads SDK's internals: a built ad request as the parcel builder reads it.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdRequestOptions {
    public String requestAgent;
    public final Set<String> keywords = new HashSet<>();
    public final Set<String> testDevices = new HashSet<>();
    public final Bundle networkExtras = new Bundle();
    public final Bundle customTargeting = new Bundle();
    public final Set<String> categoryExclusions = new HashSet<>();
    public final List<String> neighboringContentUrls = new ArrayList<>();
    public String searchQuery;
    public String publisherProvidedId;
    public boolean taggedForChildDirectedTreatment;
    public int maxAdContentRating = -1;
    public boolean forceRemoteAdRequest;
    public String adString;
}
