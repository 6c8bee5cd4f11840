/*
 * ViewModel factory whose kind picks one of three view models, each built around the same
 * BillingAdapter. Both CreationExtras overloads ignore the extras and end in create(Class), which
 * checks the requested class before constructing anything.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

// The kind selects which view model this factory creates.
public final class ViewModelFactory2 implements ViewModelProvider.Factory {
    /**
     * 0 creates ConnectViewModel, 1 creates GalleryViewModel, and any other value creates
     * PurchaseCallback.
     */
    public final int kind;
    public final BillingAdapter store;

    public ViewModelFactory2(BillingAdapter store, int variant) {
        kind = variant;
        // The store must be non-null; getClass throws NullPointerException otherwise, before any
        // field is set.
        store.getClass();
        this.store = store;
    }

    @Override
    public final ViewModel create(Class cls) {
        BillingAdapter store = this.store;
        switch (kind) {
            case 0: {
                ViewModel neu;
                // isAssignableFrom passes when the requested class is ConnectViewModel or one of
                // its supertypes, e.g. asking for ViewModel itself still yields a
                // ConnectViewModel.
                if (cls.isAssignableFrom(ConnectViewModel.class))
                    neu = new ConnectViewModel(store);
                else {
                    // An unmatched class throws IllegalArgumentException.
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return neu;
            }
            case 1: {
                ViewModel neu;
                if (cls.isAssignableFrom(GalleryViewModel.class))
                    neu = new GalleryViewModel(store);
                else {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return neu;
            }
            default: {
                ViewModel neu;
                if (cls.isAssignableFrom(PurchaseCallback.class))
                    neu = new PurchaseCallback(store);
                else {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return neu;
            }
        }
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras defaultCreationExtras) {
        switch (kind) {
            // The extras are dropped, so every kind resolves through create(Class).
            default: return create(cls);
        }
    }

    @Override
    public final ViewModel create(KClass modelClass, CreationExtras extras) {
        switch (kind) {
            default:
                // Converts the Kotlin class to its Java class and goes through the extras
                // overload, which in turn ends in create(Class).
                return create(JvmClassMappingKt.getJavaClass(modelClass), extras);
        }
    }
}
