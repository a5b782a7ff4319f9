/*
 * Declares one method that injects dependencies into a ConfigurationActivity instance.
 */
package website.techalbania.generaldns.ui.configuration;

public interface ConfigurationActivity_GeneratedInjector {
  void injectConfigurationActivity(ConfigurationActivity configurationActivity);
}
