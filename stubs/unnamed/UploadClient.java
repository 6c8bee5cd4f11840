// Stand-in for a piece of the ads SDK's internal dependency graph: the upload client.
package unnamed;

public class UploadClient {
}
