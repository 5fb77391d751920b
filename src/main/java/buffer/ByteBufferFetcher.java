/*
 * Lets Glide reread a ByteBuffer from its start. Each rewindAndGet moves the position back to zero
 * and returns that same buffer, with its limit left unchanged, and cleanup has nothing to release.
 * The nested factory wraps each buffer it is given in a new rewinder.
 */
package buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferFetcher implements DataRewinder<ByteBuffer> {
   public final ByteBuffer buffer;

   public ByteBufferFetcher(ByteBuffer buffer) {
      this.buffer = buffer;
   }

   @Override
   public final void cleanup() {
   }

   @Override
   public final ByteBuffer rewindAndGet() throws IOException {
      ByteBuffer buffer = this.buffer;
      ((Buffer) buffer).position(0);
      return buffer;
   }

   public static final class ByteBufferFetcherFactory implements DataRewinder.Factory<ByteBuffer> {
      @Override
      public final Class<ByteBuffer> getDataClass() {
         return ByteBuffer.class;
      }

      @Override
      public final DataRewinder<ByteBuffer> build(ByteBuffer buffer) {
         return new ByteBufferFetcher(buffer);
      }
   }
}
