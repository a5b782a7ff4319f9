/*
 * Checked exception built from a Play services Status, from a message and cause, or from a cause
 * alone.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

    public StatusException(Status status) {
        super(describe(status));
    }

    public StatusException() {

    }

    public StatusException(String message, Throwable cause) {
        super(message, cause);
    }

    public StatusException(Throwable cause) {
        super(cause);
    }

    // Formats the status as "<code>: <message>".
    private static String describe(Status status) {
        int code = status.k;
        String message = status.l;
        // A null status message becomes empty, so code 7 without a message yields "7: "; the
        // builder is sized to the exact result length.
        String text = message == null ? "" : message;
        return (new StringBuilder(text.length() + 2 + String.valueOf(code).length())).append(code).append(": ").append(text).toString();
    }
}
