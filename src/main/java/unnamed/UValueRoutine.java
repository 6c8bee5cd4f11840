/*
 * Strategy for computing the BigInteger u from SRP parameters and context.
 */
package unnamed;

import java.math.BigInteger;

public interface UValueRoutine {
    public BigInteger computeU(SrpCryptoParams params, SrpRoutineContext context);
}
