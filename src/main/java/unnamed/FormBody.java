/*
 * Serializes parallel name and value lists as name=value pairs joined by '&'. One routine either
 * streams into the sink's buffer or writes into a scratch buffer just to measure length. The
 * length method a() and the write method d(sink) both go through it, and b() returns the fixed
 * form content type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FormBody extends ni3 {
   public static final yf2 CONTENT_TYPE;
   public final List<String> encodedNames;
   public final List<String> encodedValues;

   static {
      dh3 companion = yf2.c;
      CONTENT_TYPE = zy4.q("application/x-www-form-urlencoded");
   }

   /**
    * Names and values are paired by index, so the value list is read at every name index.
    */
   public FormBody(ArrayList list, ArrayList list2) {
      this.encodedNames = fz4.i(list);
      this.encodedValues = fz4.i(list2);
   }

   public final long writeOrCountBytes(pu sink, boolean countBytes) {
      gu buffer;
      // Counting uses a fresh gu so nothing reaches a sink, which is why a() can pass null.
      if (countBytes) {
         buffer = new gu();
      } else {
         buffer = sink.a();
      }

      int i = 0;

      for(int size = this.encodedNames.size(); i < size; ++i) {
         if (i > 0) {
            // '&' between pairs
            buffer.a0(38);
         }

         buffer.f0((String)this.encodedNames.get(i));
         // '=' between name and value
         buffer.a0(61);
         buffer.f0((String)this.encodedValues.get(i));
      }

      long byteCount;
      if (countBytes) {
         // For names ["a","bc"] and values ["1","2"] the buffer holds a=1&bc=2, so 8 is returned.
         byteCount = buffer.l;
         buffer.l();
      } else {
         // The writing path reports 0, not the number of bytes written.
         byteCount = 0L;
      }

      return byteCount;
   }

   @Override
   public final long a() {
      return this.writeOrCountBytes(null, true);
   }

   @Override
   public final yf2 b() {
      return CONTENT_TYPE;
   }

   @Override
   public final void d(pu sink) {
      this.writeOrCountBytes(sink, false);
   }
}
