/*
 * Continuation for a suspended DnsServiceController.isReadyToConnect call, with slots for a DNS
 * model, the last result and a label word.
 */
package unnamed;

import website.techalbania.generaldns.domain.models.DNSModel;

public final class DnsSuspendContinuation extends BaseContinuation {
   public DNSModel dnsModel;
   public Object result;
   public int labelBits;
   public final DnsServiceController owner;

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set on labelBits before this continuation is passed back into
      // isReadyToConnect, so the re-entered call gets the stored result together with the marked
      // label.
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.isReadyToConnect(this);
   }

   public DnsSuspendContinuation(DnsServiceController owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }
}
