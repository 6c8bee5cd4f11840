// Stand-in for Play services' BaseGmsClient as its Block Store copy uses it: hands out the bound service interface.
package unnamed;

public abstract class RemoteServiceClient {
    public abstract Object getService();
}
