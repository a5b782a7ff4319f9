/*
 * Declares the one method a Dagger component uses to fill the injected fields of an existing
 * DNSService.
 */
package website.techalbania.generaldns.domain.services;

public interface DNSService_GeneratedInjector {
  void injectDNSService(DNSService dNSService);
}
