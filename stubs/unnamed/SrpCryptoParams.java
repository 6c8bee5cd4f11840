// Stand-in for the SRP-6a library's crypto parameters (not served) a UValueRoutine receives.
package unnamed;

public class SrpCryptoParams {
}
