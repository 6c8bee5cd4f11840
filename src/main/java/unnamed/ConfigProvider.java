/*
 * Supplies one AppConfig, created in the constructor and held inside a LazyProvider; get returns
 * that wrapper's delegate cast to AppConfig.
 */
package unnamed;

import javax.inject.Provider;

public final class ConfigProvider implements Provider {
   public static final ConfigProvider INSTANCE = new ConfigProvider();
   public final LazyProvider instance;

   @Override
   public final Object get() {
      return (AppConfig)this.instance.delegate;
   }

   public ConfigProvider() {
      AppConfig config = new AppConfig();
      this.instance = new LazyProvider(config);
   }
}
