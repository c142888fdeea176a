/*
 * Helpers that work character by character on any CharSequence and return new pieces, without
 * changing the input.
 */
package text;

import java.util.ArrayList;
import java.util.List;

public final class StringOps {
    // Drops leading and trailing white space.
    public static CharSequence trim(CharSequence text) {
        // For "  ab \n", start moves to 2 and end moves back to 4, which gives "ab". On text that
        // is all white space, start reaches end, so the result is empty.
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    // Splits at each delimiter, keeping empty parts: "" gives [""].
    public static List<String> split(CharSequence text, char... delimiters) {
        // The delimiters are put into one String, so that indexOf can test whether a character is
        // one of them. With no delimiters, the result is the whole text as one part.
        String delimiterSet = new String(delimiters);
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (delimiterSet.indexOf(text.charAt(i)) >= 0) {
                parts.add(text.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        // The part after the last delimiter is always added. For example, "a,,b" split on ','
        // gives ["a", "", "b"], and "a," gives ["a", ""].
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }
}
