/*
 * Callback type whose invoke result is chosen by the index fixed at construction, with every case
 * reading the same State. Cases 0, 1, 4 and 5 look up price strings by key in a map and fall back
 * to fixed text. Case 3 filters a stack-entry list down to composable entries, and cases 7 and 8
 * read DNS model ids. Cases 9 to 11 and the default treat the value as a float.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import website.techalbania.generaldns.domain.models.DNSModel;

public final class PriceStateSupplier implements ActionCallback2 {
   public final int index;
   public final State state;

   public PriceStateSupplier(State state, int index) {
      super();
      this.index = index;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.index){
         case 0: {
            // A missing key yields the fixed text, so these price cases never return null. Case 4
            // repeats this lookup exactly.
            String str = (String)((Map)this.state.getValue()).get("premium_yearly");
            return str != null ? str : "€4 / year";
         }
         case 1: {
            String s = (String)((Map)this.state.getValue()).get("pro_unlock");
            return s != null ? s : "€9 once";
         }
         case 2:
            return LazyLayoutKt.b(this.state);
         case 3: {
            Iterable<StackEntry> iterable = (List)this.state.getValue();
            Collection<StackEntry> check = new ArrayList<StackEntry>();
            Iterator<StackEntry> iter = iterable.iterator();

            while (iter.hasNext()){
               StackEntry el = iter.next();
               // Keeps only entries whose destination type equals composable, in their original
               // list order.
               if(ColorSpaceMatcher.equal(el.destination.type, "composable")){
                  check.add(el);
               }
            }
            return check;
         }
         case 4: {
            String s = (String)((Map)this.state.getValue()).get("premium_yearly");
            return s != null ? s : "€4 / year";
         }
         case 5: {
            String s = (String) ((Map)this.state.getValue()).get("pro_unlock");
            return s != null ? s : "€9 once";
         }
         case 6:
            return SelectionMagnifierKt.c(this.state);
         case 7: {
            DNSModel model = ((DnsSelectionState)this.state.getValue()).activeDns;
            // A null active model gives a null id. The id is then returned only while enabled is
            // true; otherwise the result is null.
            Integer modelNum = model != null ? model.getId() : null;
            Integer returnNum = ((DnsSelectionState)this.state.getValue()).enabled ? modelNum : null;

            return returnNum;
         }
         case 8: {
            DNSModel m = ((DnsSelectionState)this.state.getValue()).selectedDns;
            // Unlike case 7, the selected model's id is returned whether or not enabled is set.
            Integer r = m != null ? m.getId() : null;

            return r;
         }
         case 9:
            // True only for strictly positive values, so zero and negatives give false. Case 10 is
            // identical.
            return Boolean.valueOf(((Number)this.state.getValue()).floatValue() > 0.0F);
         case 10:
            return Boolean.valueOf(((Number)this.state.getValue()).floatValue() > 0.0F);
         case 11:
            // The value is passed to RangeMath.coerceIn with bounds 0 and 1, and the result is
            // boxed as a Float.
            return Float.valueOf(RangeMath.coerceIn(((Number)this.state.getValue()).floatValue(), 0.0F, 1.0F));
         default:
            // Any index outside 0 to 11, including a negative one, lands here and runs the value
            // through Easing.DEFAULT.
            return Float.valueOf(Easing.DEFAULT.transform(((Number)this.state.getValue()).floatValue()));
      }
   }
}
