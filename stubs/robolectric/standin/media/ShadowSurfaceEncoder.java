/*
 * Stand-in for a device's hardware video encoder, for the Robolectric host (registered in
 * src/test/resources/robolectric.properties). Robolectric's MediaCodec shadow has no input
 * Surface (createInputSurface is native); this one hands out a Surface whose every posted frame
 * reaches the codec as one input buffer holding that picture, compressed as JPEG. Robolectric's
 * codec then hands it back as one output sample. As a device's encoder does, it first hands out its
 * codec config, holds each frame until the next one (or the end of input) arrives, and ends its
 * output with an empty end-of-stream buffer once the end of input is signalled.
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
  private byte[] heldFrame;
  private boolean configSent;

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

  @Implementation
  protected void signalEndOfInputStream() {
    queue(heldFrame, 0);
    heldFrame = null;
    queue(new byte[0], MediaCodec.BUFFER_FLAG_END_OF_STREAM);
  }

  /** A frame that finds no free buffer within a second is dropped. */
  private void queue(byte[] data, int flags) {
    if (data == null) {
      return;
    }
    int index = codec.dequeueInputBuffer(1_000_000);
    if (index >= 0) {
      codec.getInputBuffer(index).put(data);
      codec.queueInputBuffer(index, 0, data.length, System.nanoTime() / 1000, flags);
    }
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
      if (!configSent) {
        configSent = true;
        queue(new byte[] {0, 0, 0, 1}, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
      }
      queue(heldFrame, 0);
      heldFrame = jpeg.toByteArray();
    }
  }
}
