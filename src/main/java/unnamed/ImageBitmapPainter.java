/*
 * Painter that draws a bitmap-backed image region at a packed source size, scaled to the drawing
 * scope's size, with settable alpha, color filter and filter quality. The constructor checks that
 * the packed width and height are non-negative and fit the bitmap, then uses the source size as
 * the intrinsic size. equals and hashCode both use image, source size and filter quality, leaving
 * out alpha and color filter. toString turns the quality number into a name.
 */
package unnamed;

public final class ImageBitmapPainter extends PainterBase {
   public final ImageSource image;
   public final long srcSize;
   public float alpha;
   public ColorFilterWrapper colorFilter;
   public int filterQuality;
   public final long dstSize;

   public ImageBitmapPainter(ImageSource image, long srcSize) {
      this.image = image;
      this.srcSize = srcSize;
      // Filter quality starts at 1, which toString prints as Low.
      this.filterQuality = 1;
      // The packed source size must be non-negative and fit inside the bitmap.
      int srcWidth = (int)(srcSize >> 32);
      boolean valid = false;
      if(srcWidth >= 0) {
         // The low 32 bits hold the height. For example, (100 << 32) | 50 gives width 100 and
         // height 50.
         int srcHeight = (int)(srcSize & 4294967295L);
         // An image that is not a BitmapImage fails this cast with a ClassCastException before any
         // bounds are compared.
         if(srcHeight >= 0 && srcWidth <= ((BitmapImage)image).bitmap.getWidth() && srcHeight <= ((BitmapImage)image).bitmap.getHeight()) {
            valid = true;
         }
      }

      if(valid) {
         this.dstSize = srcSize;
         this.alpha = 1.0F;
      } else {
         Logger.reportFailure("Failed requirement.");
         // After the failure is reported, throw null raises a NullPointerException, so an invalid
         // size never produces an instance.
         throw null;
      }
   }

   @Override
   public final boolean setAlpha(float alpha) {
      this.alpha = alpha;
      return true;
   }

   @Override
   public final boolean setColorFilter(ColorFilterWrapper colorFilter) {
      this.colorFilter = colorFilter;
      return true;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ImageBitmapPainter)) {
         return false;
      } else {
         ImageBitmapPainter painter = (ImageBitmapPainter)other;
         if(!ColorSpaceMatcher.equal(this.image, painter.image)) {
            return false;
         } else if(!IntOffsets.isEqual(0L, 0L)) {
            return false;
         } else if(!PackedSize.isEqual(this.srcSize, painter.srcSize)) {
            return false;
         } else {
            boolean same = true;
            if(this.filterQuality != painter.filterQuality) {
               same = false;
            }

            return same;
         }
      }
   }

   @Override
   public final long getIntrinsicSize() {
      return ColorSpaceMatcher.toSize(this.dstSize);
   }

   @Override
   public final void onDraw(Base2 scope) {
      long size = scope.size();
      // The scope size packs two float bit patterns. Each half is rounded to the nearest int and
      // repacked with the width in the high and the height in the low 32 bits; for example 120.6
      // by 40.2 becomes 121 by 40.
      long drawSize = (long) Math.round(Float.intBitsToFloat((int)(size >> 32))) << 32 | Math.round(Float.intBitsToFloat((int)(size & 4294967295L))) & 4294967295L;
      Base2.drawImage(scope, this.image, this.srcSize, drawSize, this.alpha, this.colorFilter, this.filterQuality, 328);
   }

   @Override
   public final int hashCode() {
      // Folds the image hash, a zero offset and srcSize through mixHash with multiplier 31, then
      // adds the filter quality hash, so the same fields as in equals feed the result.
      return Integer.hashCode(this.filterQuality) + StringFormat.mixHash(this.srcSize, StringFormat.mixHash(0L, this.image.hashCode() * 31, 31), 31);
   }

   @Override
   public final String toString() {
      String offsetText = IntOffsets.format(0L);
      String sizeText = PackedSize.format(this.srcSize);
      int quality = this.filterQuality;
      String qualityText;
      // Quality values outside 0 to 3 print as Unknown.
      if(quality == 0) {
         qualityText = "None";
      } else if(quality == 1) {
         qualityText = "Low";
      } else if(quality == 2) {
         qualityText = "Medium";
      } else if(quality == 3) {
         qualityText = "High";
      } else {
         qualityText = "Unknown";
      }

      return "BitmapPainter(image=" + this.image + ", srcOffset=" + offsetText + ", srcSize=" + sizeText + ", filterQuality=" + qualityText + ')';
   }
}
