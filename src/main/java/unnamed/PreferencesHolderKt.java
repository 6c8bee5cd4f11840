package unnamed;

import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

/** The app's default shared preferences, set in FentaLinApplication.onCreate. */
public final class PreferencesHolderKt {
    public static SharedPreferences sharedPreferences;

    private PreferencesHolderKt() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return Arrays.asList(items);
    }
}
