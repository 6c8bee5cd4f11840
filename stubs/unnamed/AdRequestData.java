// Stand-in for a piece of the Google Mobile Ads SDK's internals: the ad request parcel, with every field its builder sets.
package unnamed;

import android.os.Bundle;

import java.util.List;

public class AdRequestData {
    public final int version;
    public final long birthday;
    public final Bundle extras;
    public final int gender;
    public final List<String> keywords;
    public final boolean isTestDevice;
    public final int maxAdContentRating;
    public final boolean manualImpressions;
    public final String searchQuery;
    public final Object searchParcel;
    public final Object location;
    public final String requestAgent;
    public final Bundle networkExtras;
    public final Bundle customTargeting;
    public final List<String> categoryExclusions;
    public final String publisherProvidedId;
    public final String contentUrl;
    public final boolean taggedForChildDirectedTreatment;
    public final Object adData;
    public final int underAgeOfConsent;
    public final String maxAdContentLevel;
    public final List<String> neighboringContentUrls;
    public final boolean forceRemoteAdRequest;
    public final Object preloadedAd;
    public final int requestOrigin;
    public final String adString;
    public final long requestTime;

    public AdRequestData(int version, long birthday, Bundle extras, int gender, List<String> keywords, boolean isTestDevice,
            int maxAdContentRating, boolean manualImpressions, String searchQuery, Object searchParcel, Object location,
            String requestAgent, Bundle networkExtras, Bundle customTargeting, List<String> categoryExclusions,
            String publisherProvidedId, String contentUrl, boolean taggedForChildDirectedTreatment, Object adData,
            int underAgeOfConsent, String maxAdContentLevel, List<String> neighboringContentUrls, boolean forceRemoteAdRequest,
            Object preloadedAd, int requestOrigin, String adString, long requestTime) {
        this.version = version;
        this.birthday = birthday;
        this.extras = extras;
        this.gender = gender;
        this.keywords = keywords;
        this.isTestDevice = isTestDevice;
        this.maxAdContentRating = maxAdContentRating;
        this.manualImpressions = manualImpressions;
        this.searchQuery = searchQuery;
        this.searchParcel = searchParcel;
        this.location = location;
        this.requestAgent = requestAgent;
        this.networkExtras = networkExtras;
        this.customTargeting = customTargeting;
        this.categoryExclusions = categoryExclusions;
        this.publisherProvidedId = publisherProvidedId;
        this.contentUrl = contentUrl;
        this.taggedForChildDirectedTreatment = taggedForChildDirectedTreatment;
        this.adData = adData;
        this.underAgeOfConsent = underAgeOfConsent;
        this.maxAdContentLevel = maxAdContentLevel;
        this.neighboringContentUrls = neighboringContentUrls;
        this.forceRemoteAdRequest = forceRemoteAdRequest;
        this.preloadedAd = preloadedAd;
        this.requestOrigin = requestOrigin;
        this.adString = adString;
        this.requestTime = requestTime;
    }
}
