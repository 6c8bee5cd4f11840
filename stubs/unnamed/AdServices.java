// Stand-in for the Google Mobile Ads SDK's internal services singleton: here only its screen helper.
package unnamed;

public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();

    public final ScreenUtils screenUtils = new ScreenUtils();
}
