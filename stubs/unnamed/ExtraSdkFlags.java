// Stand-in for a second phenotype flag set of a Google SDK: each flag reads its type's default.
package unnamed;

public final class ExtraSdkFlags {
    public static final FlagSetting KIND_3_SETTING = new FlagSetting(false);
    public static final FlagSetting KIND_5_SETTING = new FlagSetting(0L);
    public static final FlagSetting KIND_6_SETTING = new FlagSetting(0L);
    public static final FlagSetting KIND_8_SETTING = new FlagSetting(0.0d);

    private ExtraSdkFlags() {
    }
}
