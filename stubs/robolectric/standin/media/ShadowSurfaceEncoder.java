/*
 * Stand-in for a device's hardware video encoder, for the Robolectric host (registered in
 * src/test/resources/robolectric.properties). Robolectric's MediaCodec shadow has no input
 * Surface (createInputSurface is native); this one hands out a Surface whose every posted frame
 * reaches the codec as one input buffer holding that picture, compressed as JPEG. Robolectric's
 * codec then hands it back as one output sample.
 */
package standin.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaCodec;

@Implements(MediaCodec.class)
public class ShadowSurfaceEncoder extends ShadowMediaCodec {
  @RealObject private MediaCodec codec;

  @Implementation
  protected Surface createInputSurface() {
    MediaFormat format = codec.getInputFormat();
    int width = format.getInteger(MediaFormat.KEY_WIDTH);
    int height = format.getInteger(MediaFormat.KEY_HEIGHT);
    // One buffer holds a whole frame, as an encoder's YUV 4:2:0 input buffer does.
    for (boolean input : new boolean[] {true, false}) {
      ByteBuffer[] buffers = getBuffers(input);
      for (int i = 0; i < buffers.length; i++) {
        buffers[i] = ByteBuffer.allocateDirect(width * height * 3 / 2).order(ByteOrder.LITTLE_ENDIAN);
      }
    }
    return new FrameSurface(width, height);
  }

  private class FrameSurface extends Surface {
    private final Bitmap frame;

    FrameSurface(int width, int height) {
      frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    @Override
    public Canvas lockCanvas(Rect inOutDirty) {
      return new Canvas(frame);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
      ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
      frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
      // A frame that finds no free buffer within a second is dropped.
      int index = codec.dequeueInputBuffer(1_000_000);
      if (index >= 0) {
        codec.getInputBuffer(index).put(jpeg.toByteArray());
        codec.queueInputBuffer(index, 0, jpeg.size(), System.nanoTime() / 1000, 0);
      }
    }
  }
}
