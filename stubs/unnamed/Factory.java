// Stand-in for Dagger's Factory (dagger.internal, not served) as the Dagger copy behind ServiceFactoryBundle names it.
package unnamed;

public interface Factory extends BaseProvider {
}
