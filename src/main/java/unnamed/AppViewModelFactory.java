/*
 * Builds ViewModel instances, giving AndroidViewModel subclasses an Application through their
 * public one-argument constructor and leaving other classes to NewInstanceFactory's no-argument
 * creation. The Application comes from the field if the factory was built with one, otherwise from
 * the CreationExtras entry under APPLICATION_KEY. create(Class, CreationExtras) prefers the field
 * and routes to create(Class), falling back to the extras, while create(Class) alone works only
 * when the field is set.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public static AppViewModelFactory instance;
    public static final CreationExtras.Key applicationKey = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;
    /**
     * May be null; then only create(Class, CreationExtras) can supply an Application, and
     * create(Class) ends in StateChecks.fail.
     */
    public final Application application;

    public AppViewModelFactory(Application application) {
        this.application = application;
    }

    public final ViewModel createWithApplication(Class clazz, Application application) {
        if (AndroidViewModel.class.isAssignableFrom(clazz)) {
            try {
                // getConstructor finds only public constructors, so a subclass whose Application
                // constructor is not public lands in the NoSuchMethodException branch.
                Constructor declaredConstructor = clazz.getConstructor(Application.class);
                ViewModel newInstance = (ViewModel)declaredConstructor.newInstance(application);

                return newInstance;
            }
            catch (NoSuchMethodException no) {
                // Each reflection failure goes to ReflectionErrors.rethrow with the class; the
                // null return is reached only if that call returns normally.
                ReflectionErrors.rethrow("Cannot create an instance of ", no, clazz);

                return null;
            }
            catch (IllegalAccessException ill) {
                ReflectionErrors.rethrow("Cannot create an instance of ", ill, clazz);

                return null;
            }
            catch (InstantiationException inst) {
                ReflectionErrors.rethrow("Cannot create an instance of ", inst, clazz);

                return null;
            }
            catch (InvocationTargetException invoc) {
                ReflectionErrors.rethrow("Cannot create an instance of ", invoc, clazz);
            }

            return null;
        } else {
            return super.create(clazz);
        }
    }


    @Override
    public final ViewModel create(Class aClass, CreationExtras creationExtras) {
        // Calling getClass on the arguments throws NullPointerException for a null class or null
        // extras before any lookup.
        aClass.getClass();
        creationExtras.getClass();

        Application application = this.application;
        if (application != null) {
            return create(aClass);
        }

        Application application2 = (Application) creationExtras.get(AppViewModelFactory.applicationKey);
        if (application2 != null) {
            return createWithApplication(aClass, application2);
        }
        // Without an Application in the extras, plain ViewModel classes can still be built; only
        // AndroidViewModel subclasses reach Checks.fail.
        if (!AndroidViewModel.class.isAssignableFrom(aClass)) {
            return super.create(aClass);
        }
        Checks.fail("CreationExtras must have an application by `APPLICATION_KEY`");

        return null;
    }

    @Override
    public final ViewModel create(Class clazz) {
        clazz.getClass();
        Application application = this.application;

        if (application != null) {
            return createWithApplication(clazz, application);
        } else {
            String str = "AndroidViewModelFactory constructed " + "with empty constructor works only " + "with create(modelClass: Class<T>, extras: CreationExtras).";
            StateChecks.fail(str);

            return null;
        }
    }
}
