package app.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text highlighting: a keyword's occurrences in a colour (search results), and a pattern's matches as
 * clickable spans that report the matched text (formatted articles).
 */
public final class LinkHighlighter {

    public interface ClickListener {
        void onKeywordChanged(String keyword);
    }

    /** text with every occurrence of keyword in color (a Color.parseColor string). */
    public static CharSequence colorSubstring(String text, String keyword, String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // parseColor throws IllegalArgumentException on a colour string it does not know.
        int colorValue = Color.parseColor(color);
        // Matches do not overlap: the search resumes after each match, so "aa" in "aaa" is
        // coloured once. Matching is case-sensitive, and an empty keyword colours nothing.
        for (int start = text.indexOf(keyword); start >= 0 && !keyword.isEmpty(); start = text.indexOf(keyword, start + keyword.length())) {
            builder.setSpan(new ForegroundColorSpan(colorValue), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** Makes each non-empty match of regex in builder clickable; a click hands the match to listener. */
    public static SpannableStringBuilder highlightMatches(SpannableStringBuilder builder, String regex, ClickListener listener) {
        // Spans are added without changing the text, so the matcher's positions stay valid.
        Matcher matcher = Pattern.compile(regex).matcher(builder);
        while (matcher.find()) {
            // Empty matches would give zero-length spans; find() still moves past them.
            if (matcher.end() == matcher.start()) continue;
            // Captured now, so a click reports this text even if the builder changes later.
            final String match = matcher.group();
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onKeywordChanged(match);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
