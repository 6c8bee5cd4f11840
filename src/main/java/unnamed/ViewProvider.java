/*
 * Factory that builds one of two display components, chosen by kind, which each constructor fixes.
 * Config and value are read directly from InstanceHolder instances, while data, metrics and
 * settings are fetched from their providers on every get call, so each call builds a new
 * component.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;

import java.util.Map;

public final class ViewProvider implements ObjectFactory {
    public final int kind;
    public final InstanceHolder configHolder;
    public final ObjectProvider dataHolder;
    public final ProviderHandle metricsHolder;
    public final InstanceHolder valueHolder;
    public final ObjectProvider settingsHolder;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Kind 0 treats valueHolder's instance as a Map and builds a MapDisplayComponent.
                return new MapDisplayComponent((ConfigData) this.configHolder.instance, (DataModel) this.dataHolder.get(), (Map) this.valueHolder.instance, (DisplayMetrics) this.metricsHolder.get(), (Settings) this.settingsHolder.get());
            default:
                // Kind 1 treats the same holder's instance as a View; the cast throws
                // ClassCastException if the holder stored another type.
                return new ViewDisplayComponent((ConfigData) this.configHolder.instance, (DataModel) this.dataHolder.get(), (DisplayMetrics) this.metricsHolder.get(), (View) this.valueHolder.instance, (Settings) this.settingsHolder.get());
        }
    }
    
    public ViewProvider(InstanceHolder config,
                 ProviderHandle data,
                 InstanceHolder value,
                 ProviderHandle metrics,
                 ProviderHandle settings) {
        this.kind=0;
        this.configHolder = config;
        this.dataHolder = data;
        this.valueHolder = value;
        this.metricsHolder = metrics;
        this.settingsHolder = settings;
    }
      /**
       * Same parameter types as the first constructor, but with the metrics and value positions
       * swapped. That difference is what makes the two overloads distinct, and this one selects
       * kind 1.
       */
      public ViewProvider(InstanceHolder config,
                 ProviderHandle data,
                 ProviderHandle metrics,
                 InstanceHolder value,
                 ProviderHandle settings) {
        this.kind=1;
        this.configHolder = config;
        this.dataHolder = data;
        this.metricsHolder = metrics;
        this.valueHolder = value;
        this.settingsHolder = settings;
    }
}
