/*
 * Declares one method that injects dependencies into a TermsAndConditionActivity instance.
 */
package website.techalbania.generaldns.ui.terms;

public interface TermsAndConditionActivity_GeneratedInjector {
  void injectTermsAndConditionActivity(TermsAndConditionActivity termsAndConditionActivity);
}
