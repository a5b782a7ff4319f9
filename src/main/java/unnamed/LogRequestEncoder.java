/*
 * Encodes a request by writing its list of log events under the single "logRequest" field of the
 * encoder context, through one shared instance.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements ObjectEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor LOG_REQUEST_KEY = FieldDescriptor.of("logRequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        Request request = (Request) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        ArrayList logEvents = ((RequestImpl) request).logEvents;
        context.add(LOG_REQUEST_KEY, logEvents);
    }
}
