// Stand-in for the Places SDK's AutocompletePrediction.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

/**
 * One address that matched a query. The primary text is the part before the first comma, the
 * secondary text the rest; the matched range carries the style that the caller passes.
 */
public class AutocompletePrediction {
    private final String fullText;
    private final int matchStart;
    private final int matchEnd;

    public AutocompletePrediction(String fullText, int matchStart, int matchEnd) {
        this.fullText = fullText;
        this.matchStart = matchStart;
        this.matchEnd = matchEnd;
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return part(0, fullText.length(), matchStyle);
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        int comma = fullText.indexOf(',');
        return part(0, comma < 0 ? fullText.length() : comma, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        int comma = fullText.indexOf(',');
        int start = comma + 1;
        while (comma >= 0 && start < fullText.length() && fullText.charAt(start) == ' ') {
            start++;
        }
        return part(comma < 0 ? fullText.length() : start, fullText.length(), matchStyle);
    }

    private SpannableString part(int start, int end, CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(fullText.substring(start, end));
        int from = Math.max(matchStart, start);
        int to = Math.min(matchEnd, end);
        if (matchStyle != null && from < to) {
            text.setSpan(matchStyle, from - start, to - start, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
