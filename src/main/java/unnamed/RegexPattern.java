/*
 * Wraps a compiled java.util.regex Pattern. It offers whole-input, anchored and first-occurrence
 * matching that return ef2 results or null, plus a replace that walks successive matches.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexPattern implements Serializable {
    public final Pattern nativePattern;

    public RegexPattern(String str) {
        // The getClass() calls act as null checks: a null argument throws NullPointerException
        // here.
        str.getClass();
        Pattern compile = Pattern.compile(str);
        compile.getClass();
        this.nativePattern = compile;
    }

    public RegexPattern(String str, int i) {
        str.getClass();
        // 66 = CASE_INSENSITIVE | UNICODE_CASE; the int argument is not used
        Pattern compile = Pattern.compile(str, 66);
        compile.getClass();
        this.nativePattern = compile;
    }

    public static ef2 find(RegexPattern rP, CharSequence charSequence) {
        rP.getClass();
        charSequence.getClass();
        Matcher matcherCompiledMatcher = rP.nativePattern.matcher(charSequence);
        matcherCompiledMatcher.getClass();
        // The search starts at index 0 and takes the first occurrence anywhere in the input.
        if (!matcherCompiledMatcher.find(0)) {
            return null;
        }
        return new ef2(matcherCompiledMatcher, charSequence);
    }

    public final ef2 matchAt(int index, String input) {
        // Transparent bounds let lookbehind see text before index, and disabled anchoring keeps ^
        // from matching at index. lookingAt needs the match to start at index but not to reach the
        // end. An index above the input length throws IndexOutOfBoundsException.
        Matcher matcherRegion = this.nativePattern.matcher(input).useAnchoringBounds(false).useTransparentBounds(true).region(index, input.length());
        if (matcherRegion.lookingAt()) {
            return new ef2(matcherRegion, input);
        }
        return null;
    }

    public final ef2 matchesWhole(CharSequence charSequence) {
        charSequence.getClass();
        Matcher matcherCompiledMatcher = this.nativePattern.matcher(charSequence);
        matcherCompiledMatcher.getClass();
        if (!matcherCompiledMatcher.matches()) {
            return null;
        }
        return new ef2(matcherCompiledMatcher, charSequence);
    }

    public final boolean matches2(CharSequence charSequence) {
        charSequence.getClass();
        return this.nativePattern.matcher(charSequence).matches();
    }

    public final String replaceAll(String str, nd1 transform) {
        str.getClass();
        ef2 match = find(this, str);
        if (match == null) {
            // With no match, the input is returned unchanged.
            return str.toString();
        }
        int length = str.length();
        StringBuilder sb = new StringBuilder(length);
        int i = 0;
        do {
            // Each pass copies the input from i up to a().k, then the transform's text, and
            // resumes at a().l + 1.
            sb.append(str, i, match.a().k);
            sb.append((CharSequence) transform.invoke(match));
            i = match.a().l + 1;
            match = match.b();
            if (i >= length) {
                break;
            }
        } while (match != null);
        // Whatever follows the last consumed position is copied as is.
        if (i < length) {
            sb.append(str, i, length);
        }
        return sb.toString();
    }

    @Override
    public final String toString() {
        String string = this.nativePattern.toString();
        string.getClass();
        return string;
    }
}
