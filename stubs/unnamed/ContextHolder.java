// Stand-in for the ads SDK's Dagger module provider of an ad component's app context.
package unnamed;

public final class ContextHolder implements Source {
    public final AppContextModule module;

    public ContextHolder(AppContextModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.info;
    }
}
