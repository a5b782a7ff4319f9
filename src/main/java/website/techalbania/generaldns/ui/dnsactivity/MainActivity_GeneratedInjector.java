/*
 * Declares one method that injects dependencies into a MainActivity instance.
 */
package website.techalbania.generaldns.ui.dnsactivity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
