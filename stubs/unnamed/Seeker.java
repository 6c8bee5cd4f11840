// Stand-in for media3's timestamp seeker (a protected interface in BinarySearchSeeker).
package unnamed;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public interface Seeker {
    BinarySearchSeeker.TimestampSearchResult read(ExtractorInput input, long targetTimestamp) throws IOException;
}
