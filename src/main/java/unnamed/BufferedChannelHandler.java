/*
 * Concrete ChannelHandlerBase that passes every constructor argument straight to the base class
 * and adds no behaviour of its own.
 */
package unnamed;

public final class BufferedChannelHandler extends ChannelHandlerBase {
   public BufferedChannelHandler(ChannelSource channel, EmitterLike em, ProtocolHandler protocolHandler, boolean flag, int promisePool, SourceElement sourceElement) {
      super(channel, em, protocolHandler, flag, promisePool, sourceElement);
   }
}
