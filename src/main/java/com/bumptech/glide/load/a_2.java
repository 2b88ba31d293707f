package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A set of utility methods for interacting with {@link ImageHeaderParser} objects.
 */
public abstract class a_2 {
  /**
   * Readable span after mark: 5 * 1024 * 1024 = 5,242,880 bytes. If a parser reads past this
   * before reset, reset may throw IOException.
   */
  private static final int MARK_LIMIT_BYTES = 5 * 1024 * 1024;

  /**
   * Returns the orientation for the given {@link InputStream} by first looping through the given
   * list of {@link ImageHeaderParser}s and returning the first orientation that is not -1.
   *
   * <p> The {@link InputStream} is wrapped here if it does not support mark/reset. </p>
   */
  public static int b(List parsers, InputStream is, final ArrayPool byteArrayPool) {
    // A null stream reports -1, the same value as when no parser finds an orientation.
    if (is == null) {
      return -1;
    }

    // wrap is if it doesn't support mark/reset
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the current position in is of up to MARK_LIMIT_BYTES bytes so we can reset it later.
    is.mark(MARK_LIMIT_BYTES);

    // The anonymous reader can only capture an effectively final variable, and is may have been
    // reassigned above, so it is copied here first.
    final InputStream finalIs = is;
    return c(parsers, new f_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(finalIs, byteArrayPool);
        } finally {
          // Reset runs in finally so the next parser starts at the marked position even when this
          // one throws.
          finalIs.reset();
        }
      }
    });
  }

  /**
   * Returns the orientation for the given {@link ParcelFileDescriptorRewinder} by first looping through the given
   * list of {@link ImageHeaderParser}s and returning the first orientation that is not -1.
   **/
  public static int a(List parsers,
      final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) {
    return c(parsers, new f_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        // Each parser gets a new stream over the same descriptor, so parsers never share a read
        // position.
        try {
          is = new RecyclableBufferedInputStream(
              new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
              byteArrayPool);
          return parser.getOrientation(is, byteArrayPool);
        } finally {
          if (is != null) {
            try {
              // A failure to close is swallowed so it cannot replace the parser's result or
              // exception.
              is.close();
            } catch (IOException e) {
              // Do nothing.
            }
          }
          // The rewinder's a() is called again after every parser, whether that parser returned or
          // threw.
          parcelFileDescriptorRewinder.rewindAndGet();
        }
      }
    });
  }

  /**
   * Runs the given reader on each parser in order until an orientation other than -1 is found.
   */
  private static int c(List parsers, f_2 parser) {
    // Parsers are tried in list order, and the first answer other than -1 wins. An empty list
    // gives -1. Any throwable, including a checked IOException, is rethrown unchanged, so it
    // reaches callers of b and a even though they do not declare it.
    try {
      for (int i = 0, size = parsers.size(); i < size; i++) {
        ImageHeaderParser imageHeaderParser = (ImageHeaderParser) parsers.get(i);
        final int result = parser.a(imageHeaderParser);
        if (result != -1) {
          return result;
        }
      }
      return -1;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Runs the given reader on each parser in order until a type
   * other than {@link com.bumptech.glide.load.ImageHeaderParser.ImageType#UNKNOWN} is returned.
   *
   */
  private static com.bumptech.glide.load.ImageHeaderParser.ImageType d(List parsers,
      g_2 parser) {
    // This walks the list the same way as c but stops at the first type other than UNKNOWN. An
    // empty list gives UNKNOWN.
    try {
      for (int i = 0, size = parsers.size(); i < size; i++) {
        ImageHeaderParser imageHeaderParser = (ImageHeaderParser) parsers.get(i);
        final com.bumptech.glide.load.ImageHeaderParser.ImageType result = parser.getType(imageHeaderParser);
        if (result != com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN) {
          return result;
        }
      }
      return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public static com.bumptech.glide.load.ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is,
      final ArrayPool byteArrayPool) throws IOException {
    // A null stream reports UNKNOWN rather than throwing.
    if (is == null) {
      return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
    }

    // wrap is if it doesn't support mark/reset
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the current position in is of up to MARK_LIMIT_BYTES bytes so we can reset it later.
    is.mark(MARK_LIMIT_BYTES);

    final InputStream finalIs = is;
    return d(parsers, new g_2() {
      @Override
      public com.bumptech.glide.load.ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(finalIs);
        } finally {
          finalIs.reset();
        }
      }
    });
  }

  public static com.bumptech.glide.load.ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
      final ByteBuffer buffer) throws IOException {
    if (buffer == null) {
      return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Every parser gets the same buffer object, and nothing here restores its position between
    // parsers.
    return d(parsers, new g_2() {
      @Override
      public com.bumptech.glide.load.ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        return parser.getType(buffer);
      }
    });
  }

  public static com.bumptech.glide.load.ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool)
      throws IOException {
    return d(parsers, new g_2() {
      @Override
      public com.bumptech.glide.load.ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(
              new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
              byteArrayPool);
          return parser.getType(is);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Do nothing.
            }
          }
          parcelFileDescriptorRewinder.rewindAndGet();
        }
      }
    });
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
    // return type lets callers write throw rethrow(e) and still satisfy the compiler's flow check.
    throw (T) thrown;
  }

  /**
   * Reads an orientation from one parser. -1 means that parser found none, and the next one is
   * tried.
   */
  private interface f_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Reads an image type from one parser. UNKNOWN means the next one is tried.
   */
  private interface g_2 {
    com.bumptech.glide.load.ImageHeaderParser.ImageType getType(com.bumptech.glide.load.ImageHeaderParser parser) throws IOException;
  }
}
