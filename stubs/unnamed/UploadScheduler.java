// Stand-in for a piece of the ads SDK's internal dependency graph: the upload scheduler.
package unnamed;

public class UploadScheduler {
}
