package unnamed;

// The kind selects which view model this factory creates.
public final class ViewModelFactory2 implements ModelFactory {
    /**
     * 0 creates ConnectViewModel, 1 creates GalleryViewModel, and any other value creates
     * PlaybackViewModel.
     */
    public final int kind;
    public final Repository store;

    public ViewModelFactory2(Repository store, int variant) {
        kind = variant;
        // A null store fails here at construction, not later in create.
        store.getClass();
        this.store = store;
    }

    @Override
    public final BaseViewModel create(Class cls) {
        Repository store = this.store;
        switch (kind) {
            case 0: {
                BaseViewModel neu;
                // isAssignableFrom also accepts a request for a supertype of the model class.
                if (cls.isAssignableFrom(ConnectViewModel.class))
                    neu = new ConnectViewModel(store);
                else {
                    // An unmatched class goes to illegalArgument; null is returned only if that
                    // call does not throw.
                    Failures.illegalArgument("Unknown ViewModel class");
                    neu = null;
                }
                return neu;
            }
            case 1: {
                BaseViewModel neu;
                if (cls.isAssignableFrom(GalleryViewModel.class))
                    neu = new GalleryViewModel(store);
                else {
                    Failures.illegalArgument("Unknown ViewModel class");
                    neu = null;
                }
                return neu;
            }
            default: {
                BaseViewModel neu;
                if (cls.isAssignableFrom(PlaybackViewModel.class))
                    neu = new PlaybackViewModel(store);
                else {
                    Failures.illegalArgument("Unknown ViewModel class");
                    neu = null;
                }
                return neu;
            }
        }
    }

    @Override
    public final BaseViewModel create(Class cls, ModelExtras defaultCreationExtras) {
        switch (kind) {
            default: return create(cls);
        }
    }

    @Override
    public final BaseViewModel create(ModelClassRef modelClass, ModelExtras extras) {
        switch (kind) {
            default:
                // Converts the class reference and ends up in create(Class), where the extras are
                // ignored.
                return create(ClassMapping.javaClassOf(modelClass), extras);
        }
    }
}
