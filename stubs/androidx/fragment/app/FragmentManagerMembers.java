// Stand-in for package-private fragment members R8 let app code reach: the back-stack listener list and a transition effect's infos.
package androidx.fragment.app;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class FragmentManagerMembers {
    private FragmentManagerMembers() {
    }

    public static ArrayList backStackChangeListeners(FragmentManager fragmentManager) {
        ArrayList listeners = fragmentManager.mBackStackChangeListeners;
        return listeners != null ? listeners : new ArrayList();
    }

    /**
     * The transition infos of a DefaultSpecialEffectsController transition effect (a private class,
     * so reached by reflection); none for other effects.
     */
    public static ArrayList transitionInfos(SpecialEffectsController.Effect effect) {
        try {
            Method getter = effect.getClass().getDeclaredMethod("getTransitionInfos");
            getter.setAccessible(true);
            return new ArrayList((List) getter.invoke(effect));
        } catch (ReflectiveOperationException e) {
            return new ArrayList();
        }
    }
}
