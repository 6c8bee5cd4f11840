// Stand-in for WhisperLink's processor of the remote install service's calls.
package unnamed;

public class InstallProcessor {
}
