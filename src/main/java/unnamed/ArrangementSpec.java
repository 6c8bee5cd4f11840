/*
 * Gathers several unrelated interface implementations in one class whose int type, fixed at
 * construction, picks the behaviour of arrange, createLayoutModifier and toString; the other
 * overrides ignore it. Arrangement places children with space-around for type 19 and space-evenly
 * otherwise, mirrored for right-to-left layouts. The rest maps a Status to an API exception, looks
 * up message info through ProtoBase default instances, and adds window insets to a view's relative
 * padding. The static createAdRequest combines AdRequestOptions with the global request
 * configuration and the calling class found on the stack into an AdRequestData.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.material.internal.ViewUtils.RelativePadding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public final class ArrangementSpec implements MessageInfoLookup, StatusExceptionMapper, SpecMarker, NodeListener, Arrangement.HorizontalOrVertical, InsetsListener, FetcherFactory, ContextMarker {
    /**
     * The static KIND_ constants cover types 0 to 14, so none of them takes the type-19
     * space-around branch, and toString falls back to Object's form for all of them.
     */
    public final int type;

    @Override
    public final Exception getException(Status p0) {
        // A Status that carries a resolution becomes a ResolvableApiException so callers can start
        // that resolution; every other Status becomes a plain ApiException.
        if (p0.getResolution() != null) {
            return new ResolvableApiException(p0);
        }

        return new ApiException(p0);
    }

    @Override
    public final void unregister(ListenedNode p0) {
        p0.detach();
    }

    /**
     * Both branches return 0, so the weight is 0 for every type.
     */
    public final float getWeight() {
        switch (this.type) {
            default: {

                return 0.0f;
            }
            case 19: {

                return 0.0f;
            }
        }
    }

    public static final ArrangementSpec KIND_4 = new ArrangementSpec(4);

    public static AdRequestData createAdRequest(Context context, AdRequestOptions options) {
        String string = options.requestAgent;

        Set<String> collection = options.keywords;
        // Keywords become an unmodifiable list in the set's iteration order, or null rather than
        // an empty list when the set is empty.
        List<String> contentUrls = !collection.isEmpty()
                ? Collections.unmodifiableList(new ArrayList<String>(collection))
                : null;

        Set<String> testDevices = options.testDevices;

        RequestConfiguration requestConfig = MobileAds.getRequestConfiguration();
        AdClientUtil adClientUtil = ClientRegistry.shared.util;
        String Id = AdClientUtil.getDeviceId(context);
        // The device counts as a test device if its id appears in either the per-request test
        // devices or the global RequestConfiguration list.
        boolean isTestDevice = testDevices.contains(Id) || new ArrayList(requestConfig.getTestDeviceIds()).contains(Id);

        // Bundle.getBundle yields null when networkExtras has no entry under the AdMob adapter's
        // class name.
        Bundle bundle = options.networkExtras.getBundle(AdMobAdapter.class.getName());

        String searchQuery = options.searchQuery;

        String contentUrl = null;
        Context applicationContext1 = context.getApplicationContext();
        if (applicationContext1 != null) {
            String packageName = applicationContext1.getPackageName();

            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int i = 0;
            String className = null;

            // Find the class that called one of the ad entry points' loadAd
            while (i + 1 < stackTrace.length) {
                StackTraceElement stackTraceElement = stackTrace[i];

                String str = stackTraceElement.getClassName();
                if ("loadAd".equalsIgnoreCase(stackTraceElement.getMethodName())
                        && (AdClientUtil.adViewClassName.equalsIgnoreCase(str)
                        || AdClientUtil.adLoaderClassName.equalsIgnoreCase(str)
                        || AdClientUtil.interstitialClassName.equalsIgnoreCase(str)
                        || AdClientUtil.rewardedClassName.equalsIgnoreCase(str)
                        || AdClientUtil.nativeClassName.equalsIgnoreCase(str)
                        || AdClientUtil.appOpenClassName.equalsIgnoreCase(str))) {
                    className = stackTrace[i + 1].getClassName();

                    break;
                }

                ++i;
            }

            if (packageName != null) {
                // Keep at most the first three segments of the package name
                StringTokenizer tokenizer = new StringTokenizer(packageName, ".");
                StringBuilder builder = new StringBuilder();
                if (tokenizer.hasMoreElements()) {
                    builder.append(tokenizer.nextToken());
                    // remaining counts the segments allowed after the first, so "a.b.c.d" becomes
                    // "a.b.c" while "a.b" stays "a.b".
                    for (int remaining = 2; remaining > 0 && tokenizer.hasMoreElements(); remaining--) {
                        builder.append(".");
                        builder.append(tokenizer.nextToken());
                    }
                    packageName = builder.toString();
                }

                // The caller's class is sent only when its name does not contain the trimmed
                // package, so calls from classes named under that prefix report no content URL.
                if (className != null && !className.contains(packageName)) {
                    contentUrl = className;
                }
            }
        }

        boolean taggedForChildDirectedTreatment = options.taggedForChildDirectedTreatment;

        RequestConfiguration requestConfig2 = MobileAds.getRequestConfiguration();
        int optionalMaxAdContentRating = options.maxAdContentRating;

        String[] stringArray = new String[]{null, ""};
        List<String> stringList = Arrays.asList(stringArray);
        String maxAdContentLevel = Collections.max(
                stringList,
                StringComparators.DEFAULT_ORDER
        );

        ArrayList<String> neighboringContentUrls = new ArrayList<>(options.neighboringContentUrls);

        AdRequestData adRequest;

        // The Math.max argument lifts any rating below -1 to -1 (for example -5 becomes -1) and
        // passes 0 or higher unchanged; category exclusions and neighbouring URLs are copied, so
        // later changes to options do not reach the request.
        adRequest = new AdRequestData(
                8,
                -1L,
                bundle,
                -1,
                contentUrls,
                isTestDevice,
                Math.max(optionalMaxAdContentRating, -1),
                false,
                searchQuery,
                null,
                null,
                string,
                options.networkExtras,
                options.customTargeting,
                Collections.unmodifiableList(new ArrayList<String>(options.categoryExclusions)),
                options.publisherProvidedId,
                contentUrl,
                taggedForChildDirectedTreatment,
                null,
                -1,
                maxAdContentLevel,
                neighboringContentUrls,
                options.forceRemoteAdRequest,
                null,
                RequestEnums.fromValue(1),
                options.adString,
                0L
        );

        return adRequest;
    }

    @Override
    public final boolean isMessageType(Class p0) {

        // True for ProtoBase and its subclasses, the same test getMessageInfo uses to accept a
        // class.
        return ProtoBase.class.isAssignableFrom(p0);
    }

    @Override
    public final void register(ListenedNode p0) {
    }

    @Override
    public final RawMessageInfo2 getMessageInfo(Class p0) {
        // Non-ProtoBase classes go to Checks.fail; the null is returned only if that call returns
        // normally.
        if (!ProtoBase.class.isAssignableFrom(p0)) {
            String str = p0.getName();
            String str2 = "Unsupported message type: " + str;
            Checks.fail(str2);

            return null;
        }
        try {
            ProtoBase protoBase = ProtoBase.getDefaultInstance(p0.asSubclass(ProtoBase.class));

            // The cast assumes dynamicMethod(3, null) yields a RawMessageInfo2. Any exception,
            // including a failed cast, is reported and turned into null.
            Object instance = protoBase.dynamicMethod(3, null);
            RawMessageInfo2 messageInfo = (RawMessageInfo2) instance;

            return messageInfo;

        } catch (Exception e) {
            String str = "Unable to get message info for " + p0.getName();
            Failures.report(str, e);

            return null;
        }
    }

    public ArrangementSpec(int n) {

        this.type = n;
    }

    /**
     * The token is not stored; instances built this way always have type 15, which matches no
     * case, so they behave like the default branches everywhere.
     */
    public ArrangementSpec(SpecToken token) {
        super();
        this.type = 15;
    }

    public static final ArrangementSpec KIND_7 = new ArrangementSpec(7);
    public static final ArrangementSpec KIND_6 = new ArrangementSpec(6);

    public static final ArrangementSpec KIND_10 = new ArrangementSpec(10);

    @Override
    public final void arrange(Density p0, int p1, int[] p2, int[] p3) {
        switch (this.type) {
            default: {
                NumberParser.placeSpaceEvenly(p1, p2, p3, false);
                return;
            }
            case 19: {
                NumberParser.placeSpaceAround(p1, p2, p3, false);
                return;
            }
        }
    }

    @Override
    public final void arrange(Density p0, int p1, int[] p2, LayoutDirection p3, int[] p4) {
        // Any direction other than Ltr passes true, reversing placement for right-to-left rows;
        // type 19 spaces children around, every other type evenly.
        switch (this.type) {
            default: {
                if (p3 == LayoutDirection.Ltr) {
                    NumberParser.placeSpaceEvenly(p1, p2, p4, false);
                } else {
                    NumberParser.placeSpaceEvenly(p1, p2, p4, true);
                }
                return;
            }
            case 19: {
                if (p3 == LayoutDirection.Ltr) {
                    NumberParser.placeSpaceAround(p1, p2, p4, false);
                } else {
                    NumberParser.placeSpaceAround(p1, p2, p4, true);
                }
                return;
            }
        }
    }

    public static final ArrangementSpec KIND_5 = new ArrangementSpec(5);

    public static final ArrangementSpec KIND_9 = new ArrangementSpec(9);
    public static final ArrangementSpec KIND_8 = new ArrangementSpec(8);

    public static final ArrangementSpec KIND_12 = new ArrangementSpec(12);

    public static final ArrangementSpec KIND_14 = new ArrangementSpec(14);

    public static final ArrangementSpec KIND_13 = new ArrangementSpec(13);

    public static final ArrangementSpec KIND_2 = new ArrangementSpec(2);

    public static final ArrangementSpec KIND_0 = new ArrangementSpec(0);

    public static final ArrangementSpec KIND_3 = new ArrangementSpec(3);

    public static final ArrangementSpec KIND_11 = new ArrangementSpec(11);

    public static final ArrangementSpec KIND_1 = new ArrangementSpec(1);

    @Override
    public final InsetValues applyWindowInsets(View p0, InsetValues p1, RelativePadding p2) {
        boolean bl;
        // getLayoutDirection returns 1 for View.LAYOUT_DIRECTION_RTL.
        int n = p0.getLayoutDirection();
        bl = n == 1;

        // Insets are added into p2 rather than replacing it, so top is untouched and repeated
        // calls with the same RelativePadding keep accumulating.
        p2.bottom += p1.bottom();

        int n1 = p1.left();
        int n2 = p1.right();

        // In RTL the start padding takes the right inset
        if (bl) {
            p2.start += n2;
        } else {
            p2.start += n1;
        }

        // Example: left 10 and right 20 give start +10 and end +20 in LTR, but start +20 and end
        // +10 in RTL.
        if (bl) {
            p2.end += n1;
        } else {
            p2.end += n2;
        }

        p0.setPaddingRelative(
                p2.start,
                p2.top,
                p2.end,
                p2.bottom);

        // The insets come back unchanged, so nothing is consumed before child views see them.
        return p1;
    }

    @Override
    public final ContentFetcher createLayoutModifier(FetcherRegistry imagePipelineConfig) {
        ContentFetcher fetcher = null;

        switch (this.type) {
            case 24: {
                fetcher = new ComposedFetcher(new SpecVariant(23), 0);
                break;
            }
            case 23: {
                fetcher = new ComposedFetcher(new SpecVariant(22), 0);
                break;
            }
            default: {
                fetcher = new DefaultFetcher(1);

                break;
            }
        }

        return fetcher;
    }

    @Override
    public final String toString() {
        // Types 29, 19 and 20 have fixed names; any other type falls back to Object.toString, the
        // class name plus hash code.
        switch (this.type) {
            case 29: {
                return "CompositionErrorContext" ;
            }
            case 19: {
                return "Arrangement#SpaceAround";
            }
            case 20: {
                return "Arrangement#SpaceEvenly";
            }
        }
        return super.toString();
    }
}
