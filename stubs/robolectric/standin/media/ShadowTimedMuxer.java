/*
 * Stand-in for the device's MP4 muxer, for the Robolectric host (registered in
 * src/test/resources/robolectric.properties). Robolectric's MediaMuxer shadow writes the samples
 * one after another into the file; on stop this one appends a sample table (each sample's time and
 * size), as an MP4's index follows its data, so that ShadowTimedRetriever can read the file back.
 */
package standin.media;

import android.media.MediaMuxer;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaMuxer;
import org.robolectric.util.ReflectionHelpers;

@Implements(MediaMuxer.class)
public class ShadowTimedMuxer extends ShadowMediaMuxer {
  /** Ends the sample table: the table is count × (time µs, size), then the count, then this. */
  static final int TABLE_TAG = 0x53414d50;

  private static final Map<Long, String> paths = new ConcurrentHashMap<>();
  private static final Map<Long, List<long[]>> tables = new ConcurrentHashMap<>();

  @RealObject private MediaMuxer muxer;

  @Implementation
  @Override
  protected void __constructor__(String path, int format) throws IOException {
    super.__constructor__(path, format);
    long nativeObject = ReflectionHelpers.getField(muxer, "mNativeObject");
    paths.put(nativeObject, path);
    tables.put(nativeObject, new ArrayList<>());
  }

  @Implementation
  protected static void nativeWriteSampleData(
      long nativeObject, int trackIndex, ByteBuffer byteBuf, int offset, int size,
      long presentationTimeUs, int flags) {
    ShadowMediaMuxer.nativeWriteSampleData(
        nativeObject, trackIndex, byteBuf, offset, size, presentationTimeUs, flags);
    tables.get(nativeObject).add(new long[] {presentationTimeUs, size});
  }

  @Implementation
  protected static void nativeStop(long nativeObject) {
    ShadowMediaMuxer.nativeStop(nativeObject);
    List<long[]> table = tables.remove(nativeObject);
    try (DataOutputStream out =
        new DataOutputStream(new FileOutputStream(paths.remove(nativeObject), true))) {
      for (long[] sample : table) {
        out.writeLong(sample[0]);
        out.writeInt((int) sample[1]);
      }
      out.writeInt(table.size());
      out.writeInt(TABLE_TAG);
    } catch (IOException e) {
      throw new RuntimeException("Unable to write the sample table.", e);
    }
  }
}
