// Stand-in for Google Mobile Ads' flag registry: flags take their default (or test) value.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    /** Every flag created so far (the registry's list of all flags). */
    public static final List<Flag> ENTRIES = instance.flagLists.all;

    public final FlagLists flagLists = new FlagLists();
    public final FlagValues flagValues = new FlagValues();

    public static final class FlagLists {
        public final List<Flag> all = new ArrayList<>();
        public final List<Flag> coreExperimentIds = new ArrayList<>();
        public final List<Flag> serviceExperimentIds = new ArrayList<>();
    }

    public static final class FlagValues {
        public boolean testMode;

        public Object get(Flag flag) {
            return testMode ? flag.testValue : flag.defaultValue;
        }
    }
}
