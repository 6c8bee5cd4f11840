// Stand-in for Compose's Density with Java-legal names (the real conversions have '-' in their names).
package unnamed;

public interface UnitDensity {
    float getDensity();

    float getFontScale();

    boolean isNonLinearFontScale();

    int roundToPx(float value);

    float dpToPx(float value);

    float pxToDp(int value);

    float dpToSp(float value);

    float toDp(long value);

    float toFontSize(long value);

    long toDpSize(float value);

    long toSpSize(float value);

    long toSize(long value);

    long toDpSizeFromSize(long value);
}
