/*
 * Wraps a byte array as a recyclable resource. get returns the same array it was built with,
 * getSize reports its length in bytes, and recycle does nothing, so the array stays usable.
 */
package buffer;

import androidx.activity.p_2;

import resource.RecyclableResource;

public final class ByteArrayResource implements RecyclableResource<byte[]> {
   public final byte[] data;

   public ByteArrayResource(byte[] data) {
      p_2.f(data);
      this.data = data;
   }

   @Override
   public final byte[] get() {
      return this.data;
   }

   @Override
   public final int getSize() {
      return this.data.length;
   }

   @Override
   public final Class<byte[]> getResourceClass() {
      return byte[].class;
   }

   @Override
   public final void recycle() {
   }
}
