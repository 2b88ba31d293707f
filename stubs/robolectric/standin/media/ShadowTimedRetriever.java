/*
 * Stand-in for the device's media metadata reader, for the Robolectric host (registered in
 * src/test/resources/robolectric.properties). For a file that ShadowTimedMuxer wrote it answers
 * from the file's sample table: the duration from the samples' times, and a frame decoded from the
 * sample shown at the asked time. Any other source is answered by Robolectric's own shadow.
 */
package standin.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import java.io.IOException;
import java.io.RandomAccessFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@Implements(MediaMetadataRetriever.class)
public class ShadowTimedRetriever extends ShadowMediaMetadataRetriever {
  private String path;
  private long[] times;
  private int[] sizes;

  @Implementation
  @Override
  protected void setDataSource(String path) {
    super.setDataSource(path);
    this.path = path;
    times = null;
    try (RandomAccessFile in = new RandomAccessFile(path, "r")) {
      long tableEnd = in.length() - 8;
      if (tableEnd < 0) {
        return;
      }
      in.seek(tableEnd);
      int count = in.readInt();
      if (in.readInt() != ShadowTimedMuxer.TABLE_TAG || count < 1 || tableEnd < count * 12L) {
        return;
      }
      in.seek(tableEnd - count * 12L);
      times = new long[count];
      sizes = new int[count];
      for (int i = 0; i < count; i++) {
        times[i] = in.readLong();
        sizes[i] = in.readInt();
      }
    } catch (IOException e) {
      times = null;
    }
  }

  @Implementation
  @Override
  protected String extractMetadata(int keyCode) {
    if (times == null || keyCode != MediaMetadataRetriever.METADATA_KEY_DURATION) {
      return super.extractMetadata(keyCode);
    }
    // Each sample lasts until the next one; the last lasts as long as the one before it.
    int last = times.length - 1;
    long lastSample = last > 0 ? times[last] - times[last - 1] : 0;
    return String.valueOf((times[last] - times[0] + lastSample) / 1000);
  }

  @Implementation
  @Override
  protected Bitmap getFrameAtTime(long timeUs, int option) {
    if (times == null) {
      return super.getFrameAtTime(timeUs, option);
    }
    int shown = 0;
    long offset = 0;
    while (shown + 1 < times.length && times[shown + 1] - times[0] <= timeUs) {
      offset += sizes[shown++];
    }
    try (RandomAccessFile in = new RandomAccessFile(path, "r")) {
      byte[] sample = new byte[sizes[shown]];
      in.seek(offset);
      in.readFully(sample);
      return BitmapFactory.decodeByteArray(sample, 0, sample.length);
    } catch (IOException e) {
      return null;
    }
  }
}
