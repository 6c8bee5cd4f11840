package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Each query has a stream overload and a buffer overload, so callers pass whichever source they
 * hold.
 */
public interface HeaderParser {
  int getOrientation(InputStream is, BufferPool byteArrayPool) throws IOException;

  int getOrientation(ByteBuffer byteBuffer, BufferPool byteArrayPool) throws IOException;

  ImageHeaderParser$ImageType getType(InputStream is) throws IOException;

  ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) throws IOException;

  boolean hasAlpha(InputStream is, BufferPool arrayPool) throws IOException;

  boolean hasAlpha(ByteBuffer byteBuffer, BufferPool arrayPool) throws IOException;
}
