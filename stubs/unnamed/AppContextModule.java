// Stand-in for the ads SDK's Dagger module that supplies an ad component's app context.
package unnamed;

public class AppContextModule {
    public AppContextInfo info;
}
