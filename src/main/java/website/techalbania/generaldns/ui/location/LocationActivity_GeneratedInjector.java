/*
 * Declares one method that injects dependencies into a LocationActivity instance.
 */
package website.techalbania.generaldns.ui.location;

public interface LocationActivity_GeneratedInjector {
  void injectLocationActivity(LocationActivity locationActivity);
}
