// Stand-in for a Google SDK's phenotype flag set: each flag reads its type's default.
package unnamed;

public final class SdkFlags {
    public static final FlagSetting KIND_0_SETTING = new FlagSetting(0L);
    public static final FlagSetting KIND_2_SETTING = new FlagSetting(0L);
    public static final FlagSetting KIND_4_SETTING = new FlagSetting("");
    public static final FlagSetting KIND_9_SETTING = new FlagSetting(0L);
    public static final FlagSetting KIND_13_SETTING = new FlagSetting(0L);
    public static final FlagSetting KIND_15_SETTING = new FlagSetting("");
    public static final FlagSetting KIND_16_SETTING = new FlagSetting(0L);
    public static final FlagSetting KIND_17_SETTING = new FlagSetting("");
    public static final FlagSetting KIND_18_SETTING = new FlagSetting("");
    public static final FlagSetting KIND_19_SETTING = new FlagSetting("");
    public static final FlagSetting KIND_20_SETTING = new FlagSetting("");
    public static final FlagSetting KIND_21_SETTING = new FlagSetting("");
    public static final FlagSetting KIND_23_SETTING = new FlagSetting(0L);
    public static final FlagSetting KIND_24_SETTING = new FlagSetting(0L);
    public static final FlagSetting KIND_25_SETTING = new FlagSetting(0L);
    public static final FlagSetting KIND_26_SETTING = new FlagSetting(0L);
    public static final FlagSetting KIND_27_SETTING = new FlagSetting(false);
    public static final FlagSetting DEFAULT_KIND_SETTING = new FlagSetting(0L);

    private SdkFlags() {
    }
}
