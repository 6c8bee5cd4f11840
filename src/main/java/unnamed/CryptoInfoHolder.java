/*
 * Pairs a MediaCodec.CryptoInfo, created once per holder, with mutable mode, key index,
 * presentation time and subsample count fields.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
  public final MediaCodec.CryptoInfo cryptoInfo;
  public int mode;
  public int keyIndex;
  public long presentationTime;
  public int subSampleCount;

  public CryptoInfoHolder() {
    this.cryptoInfo = new MediaCodec.CryptoInfo();
  }
}
