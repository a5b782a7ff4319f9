/*
 * Runs as a two-argument composable lambda. When the composer does not skip, it emits one Box
 * layout node whose modifier combines a tag built from hi2.k and "Container", a reference to the
 * state's value getter, the padding and bd3.x, and then it invokes the content lambda inside that
 * node. When the composer skips, it calls R and emits nothing.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;

public final class BoxWithPaddingContent implements rd1 {
   public final em2 state;
   public final nc4 alignment;
   public final PaddingValues padding;
   public final rd1 content;

   public BoxWithPaddingContent(em2 state, nc4 alignment, PaddingValues padding, rd1 content) {
      this.state = state;
      this.alignment = alignment;
      this.padding = padding;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ta0 composer = (ta0)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Only the low two bits of changed matter here, and only the pattern 2 yields false. For
      // example, changed = 6 gives 6 & 3 = 2, so false, while changed = 1 gives true.
      boolean shouldCompose = (changed & 3) != 2;
      int changedBit = changed & 1;
      ve1 composerImpl = (ve1)composer;
      if (composerImpl.O(changedBit, shouldCompose)) {
         ki2 taggedModifier = ef3.y(hi2.k, "Container");
         // The modifier gets a reference to em2's getValue getter, not a value read now.
         ac4 valueReference = new ac4(this.state, em2.class, "value", "getValue()Ljava/lang/Object;", 0);
         az2.g(this.alignment);
         lq paddingAlignment = bd3.x;
         ki2 modifier = wu.B(taggedModifier, new u2(valueReference, this.padding, paddingAlignment, 19));
         // The alignment argument here is bd3.l, and true is passed as the library's
         // propagateMinConstraints flag.
         pf2 measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(bd3.l, true);
         int compositeKeyHash = y45.q(composerImpl);
         s13 localMap = composerImpl.m();
         ki2 materializedModifier = wu.N(composerImpl, modifier);
         composerImpl.c0();
         if (composerImpl.S) {
            composerImpl.l(k42.c0);
         } else {
            composerImpl.l0();
         }

         // Each sy0 entry is paired with the value passed beside it: the measure policy, the local
         // map, the key hash and the materialized modifier.
         um4.c(composerImpl, sy0.t, measurePolicy);
         um4.c(composerImpl, sy0.s, localMap);
         la0 setCompositeKeyHash = sy0.u;
         // The hash is written only when S is set or the stored value differs, so an unchanged
         // node gets no redundant write.
         if (composerImpl.S || !ts1.l(composerImpl.L(), compositeKeyHash)) {
            cw2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
         }

         um4.c(composerImpl, sy0.r, materializedModifier);
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         cw2.r(0, this.content, composerImpl, true);
      } else {
         composerImpl.R();
      }

      return ul4.a;
   }
}
