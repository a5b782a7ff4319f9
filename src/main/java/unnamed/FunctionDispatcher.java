/*
 * Maps one argument to one result, choosing the behaviour by the id fixed at construction. Each
 * call casts args to the type its case expects, so a mismatched argument throws
 * ClassCastException. Some cases pass the argument straight through or derive a value from it.
 * Others call a text-field, border or bring-into-view helper, restore an AnchoredDraggableState
 * from a saved name, or build an object from a two-element list. Cases that act only for effect
 * return ul4.a.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;
import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.BasicTextKt;

import java.util.List;

public final class FunctionDispatcher implements nd1 {
   /**
    * Values 0 to 28 select a named case, and any other value falls to the default list-building
    * case.
    */
   public final int id;

   public FunctionDispatcher(int tag) {
      this.id = tag;
   }

   @Override
   public final Object invoke(Object args) {
      switch(this.id) {
         case 0: {
            // Returns the argument unchanged, typed as Integer.
            return (Integer) args;
         }
         case 1: {
            ah1 graphicsContext = (ah1) args;
            // Calling getClass makes a null argument throw NullPointerException before the cast to
            // ek3 and the call c(0.0F).
            graphicsContext.getClass();
            ((ek3) graphicsContext).c(0.0F);
            return ul4.a;
         }
         case 2: {
            // The result is true for every kf except instances of bz2.
            return !(((kf) args) instanceof bz2);
         }
         case 3: {
            ((uh0) args).getClass();
            return new tl2(true);
         }
         case 4: {
            // The argument is cast but otherwise ignored, and case 27 does the same.
            u33 value = (u33) args;
            return ul4.a;
         }
         case 5: {
            return (yj) args;
         }
         case 6: {
            String savedAnchor = (String) args;
            // A null name fails here, and an unknown name fails inside tm.valueOf. The new state
            // starts at the restored tm and is wrapped in dn.
            savedAnchor.getClass();
            return new dn(new AnchoredDraggableState<>(tm.valueOf(savedAnchor)));
         }
         case 7: {
            in target = (in) args;
            target.getClass();
            ef3.w(target);
            return ul4.a;
         }
         case 8: {
            ((in) args).l();
            return ul4.a;
         }
         case 9: {
            return BasicSecureTextFieldKt.b((wr3) args);
         }
         case 10: {
            return BasicSecureTextField_androidKt.e((Context) args);
         }
         case 11: {
            return BasicSecureTextField_androidKt.c((Context) args);
         }
         case 12: {
            return BasicTextFieldKt.e((vd4) args);
         }
         case 13: {
            return BasicTextFieldKt.v((vd4) args);
         }
         case 14: {
            return BasicTextFieldKt.p((vd4) args);
         }
         case 15: {
            return BasicTextFieldKt.w((vd4) args);
         }
         case 16: {
            return BasicTextKt.d((Long) args);
         }
         case 17: {
            ((ie) args).getClass();
            // The argument serves only the null check, and the result combines two b11 chains
            // built from 0.8F, 5 and 3.
            return if2.x0(b11.f(null, 0.8F, 5).a(b11.d(null, 3)), b11.g(null, 0.8F, 5).a(b11.e(null, 3)));
         }
         case 18: {
            return BorderKt.b((if0) args);
         }
         case 19: {
            return BringIntoViewSpec_androidKt.a((ib0) args);
         }
         case 20: {
            ur3.j((wr3) args, 0);
            return ul4.a;
         }
         case 21: {
            hi app = (hi) args;
            app.getClass();
            return app.a;
         }
         case 22: {
            return CacheDrawScopeDragShadowCallback.a((if0) args);
         }
         case 23: {
            // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3; case 24 is
            // identical.
            return ((Integer) args).intValue() / 2;
         }
         case 24: {
            return ((Integer) args).intValue() / 2;
         }
         case 25: {
            // Passes 8 to ur3.j, as case 26 also does, where case 20 passes 0.
            ur3.j((wr3) args, 8);
            return ul4.a;
         }
         case 26: {
            ur3.j((wr3) args, 8);
            return ul4.a;
         }
         case 27: {
            u33 value = (u33) args;
            return ul4.a;
         }
         case 28: {
            // The list must hold an Integer at index 0 and a Float at index 1. The whole list is
            // also handed to g10 with 1, whereas the default case uses g10 with 2 and builds w10.
            return new u10((Integer) ((List) args).get(0), (Float) ((List) args).get(1), new g10(1, (List) args));
         }
         default: {
            return new w10((Integer) ((List) args).get(0), (Float) ((List) args).get(1), new g10(2, (List) args));
         }
      }
   }
}
