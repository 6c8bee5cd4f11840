/*
 * Declares the reading of an image's orientation, type and alpha presence from either an
 * InputStream or a ByteBuffer, using Glide's ImageType and ArrayPool. Each query has a stream form
 * and a buffer form, and every method may throw IOException.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface HeaderParser {
  int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException;

  int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) throws IOException;

  ImageType getType(InputStream is) throws IOException;

  ImageType getType(ByteBuffer byteBuffer) throws IOException;

  boolean hasAlpha(InputStream is, ArrayPool arrayPool) throws IOException;

  boolean hasAlpha(ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException;
}
