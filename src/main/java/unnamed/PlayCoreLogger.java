/*
 * Formats and writes log lines under the Android log tag "PlayCore", prefixing each message with
 * the instance's tag and " : ". level steers behaviour: logAtLevel writes a warning at 5 and an
 * info line otherwise. toString returns the bare tag at 1, the tag in angle brackets at 4, and
 * Object's default otherwise. build copies a set tag into a new logger of level 3, and fails with
 * "Product type must be set" when tag is null.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class PlayCoreLogger {
    public final int level;
    public String tag;

    public PlayCoreLogger(int level) {
        this.level = level;
    }

    public PlayCoreLogger(String name, int level) {
        this.level = level;
        switch (level) {
            case 6:
                // The tag is a prefix that joinWithInts builds from the process uid and pid with
                // the given labels, followed by name.
                this.tag = StringJoins.joinWithInts(android.os.Process.myUid(), android.os.Process.myPid(), "UID: [", "]  PID: [", "] ").concat(name);
                return;
            default:
                this.tag = StringJoins.joinWithInts(android.os.Process.myUid(), android.os.Process.myPid(), "UID: [", "]  PID: [", "] ").concat(name);
                return;
        }
    }

    public PlayCoreLogger(String tag, int level, boolean unused) {
        this.level = level;
        this.tag = tag;
    }

    public static String formatMessage(String prefix, String message, Object... args) {
        String formatted = message;
        // Formatting happens only when arguments are given, so a message containing a stray % and
        // no arguments is logged verbatim.
        if (args.length > 0) {
            try {
                formatted = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(message), e);
                String joinedArgs = TextUtils.join(", ", args);
                StringBuilder builder = new StringBuilder(message);
                builder.append(" [");
                builder.append(joinedArgs);
                builder.append("]");
                formatted = builder.toString();
            }
        }

        return StringJoins.concat3(prefix, " : ", formatted);
    }

    public final PlayCoreLogger build() {
        if (this.tag != null) {
            return new PlayCoreLogger(this);
        } else {
            RuntimeHeader.failState("Product type must be set");
            return null;
        }
    }

    public final void info(String message, Object... args) {
        // Log.isLoggable is checked first, so a disabled level skips formatting entirely; 4 and 5
        // are Log.INFO and Log.WARN.
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatMessage(this.tag, message, args));
        }

    }

    public final void logAtLevel(String message, Object... args) {
        switch (this.level) {
            case 5:
                if (Log.isLoggable("PlayCore", 5)) {
                    Log.w("PlayCore", formatMessage(this.tag, message, args));
                }
                break;
            default:
                if (Log.isLoggable("PlayCore", 4)) {
                    Log.i("PlayCore", formatFullMessage(this.tag, message, args));
                }
        }

    }

    @Override
    public final String toString() {
        switch (this.level) {
            case 1:
                return this.tag;
            case 4:
                return "<" + this.tag + ">";
            default:
                return super.toString();
        }
    }

    public PlayCoreLogger(PlayCoreLogger other) {
        this(3);
        this.tag = other.tag;
    }

    public static String formatFullMessage(String prefix, String message, Object... args) {
        String formatted = message;
        if (args.length > 0) {
            try {
                formatted = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(message), e);
                String joinedArgs = TextUtils.join(", ", args);
                StringBuilder builder = new StringBuilder(message);
                builder.append(" [");
                builder.append(joinedArgs);
                builder.append("]");
                formatted = builder.toString();
            }
        }

        return StringJoins.concat3(prefix, " : ", formatted);
    }
}
