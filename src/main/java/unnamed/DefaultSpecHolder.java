/*
 * Declares a static composition local whose default comes from CompositionLocalDefaults built with
 * argument 11.
 */
package unnamed;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class DefaultSpecHolder {
  public static final StaticProvidableCompositionLocal DEFAULT_SPEC =
      new StaticProvidableCompositionLocal(new CompositionLocalDefaults(11));
}
