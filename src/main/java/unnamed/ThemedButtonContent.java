/*
 * Two-argument function that captures button texts, an enabled flag, a duration, an elevation,
 * three content slots and two callbacks. When invoked, it renders them through
 * ThemedButtons.render with the composer passed as the first argument.
 */
package unnamed;

public final class ThemedButtonContent implements Function2 {
   public final String title;
   public final String subtitle;
   public final String description;
   public final boolean enabled;
   public final long duration;
   public final float elevation;
   public final SingleArgFunction startContent;
   public final SingleArgFunction middleContent;
   public final SingleArgFunction endContent;
   public final ActionCallback2 leadingLambda;
   public final ActionCallback2 trailingLambda;

   public ThemedButtonContent(String title, String subtitle, String description, boolean enabled, long duration, float elevation, SingleArgFunction startContent, SingleArgFunction middleContent, SingleArgFunction endContent, ActionCallback2 leadingLambda, ActionCallback2 trailingLambda, int flags) {
      this.title = title;
      this.subtitle = subtitle;
      this.description = description;
      this.enabled = enabled;
      this.duration = duration;
      this.elevation = elevation;
      this.startContent = startContent;
      this.middleContent = middleContent;
      this.endContent = endContent;
      this.leadingLambda = leadingLambda;
      this.trailingLambda = trailingLambda;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // A fixed constant run through ChangedFlags.forceFlags is used as the change mask in place
      // of changedArg, so every invocation passes the same mask to render.
      int changed = ChangedFlags.forceFlags(114819073);
      ThemedButtons.render(this.title, this.subtitle, this.description, this.enabled, this.duration, this.elevation, this.startContent, this.middleContent, this.endContent, this.leadingLambda, this.trailingLambda, composer, changed);
      // Returns Unit because the interface needs an Object result, while rendering itself produces
      // none.
      return Unit.INSTANCE;
   }
}
