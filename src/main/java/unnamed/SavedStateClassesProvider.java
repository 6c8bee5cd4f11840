/*
 * Saved-state provider with two modes, set by constructor. The registry constructor registers
 * itself under the androidx.savedstate.Restarter key. When state is saved, it writes its ordered,
 * duplicate-free set of class names as the classes_to_restore string list. The activity
 * constructor registers nothing and saves an empty bundle after reading the activity's delegate.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class SavedStateClassesProvider implements SavedStateProvider {

    public final int mode;

    /**
     * A LinkedHashSet of class names in mode 1, or the activity in mode 0.
     */
    public final Object state;

    public SavedStateClassesProvider(SavedStateRegistry savedStateRegistry) {
        this.mode = 1;
        this.state = new LinkedHashSet();
        // Registering in the constructor allows only one such provider per registry, since the
        // registry rejects a second provider under the same key.
        savedStateRegistry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        int mode = this.mode;
        Object state = this.state;
        switch (mode) {
            case 0:
                Bundle bundle = new Bundle();
                Object delegate = ((AppCompatActivity) state).getDelegate();
                return bundle;
            default:
                Bundle newBundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                List classes = CollectionsKt.toList((LinkedHashSet) state);
                // putStringArrayList needs an ArrayList, so a list of any other type is copied
                // into one.
                ArrayList arrayList = classes instanceof ArrayList ? (ArrayList) classes : new ArrayList(classes);
                newBundle.putStringArrayList("classes_to_restore", arrayList);
                return newBundle;
        }
    }

    public SavedStateClassesProvider(final AppCompatActivity delegate) {
        this.mode = 0;
        this.state = delegate;
    }
}
