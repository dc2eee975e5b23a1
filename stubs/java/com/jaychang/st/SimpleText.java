// Stand-in for SimpleText (com.jaychang.st): styles chosen parts of a text with Android's own spans.
// from() selects the whole text; first() selects the first occurrence of a part; the style calls act on the
// selection. Colours are given as resources and resolved with the context of the TextView passed to onClick().
package com.jaychang.st;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class SimpleText extends SpannableString {
    private Range selection;
    private int pressedColorRes;
    private final List<int[]> pendingColors = new ArrayList<>();

    private SimpleText(CharSequence text) {
        super(text);
        selection = new Range(0, text.length());
    }

    public static SimpleText from(CharSequence text) {
        return new SimpleText(text);
    }

    public SimpleText first(String part) {
        int start = toString().indexOf(part);
        selection = start < 0 ? null : new Range(start, start + part.length());
        return this;
    }

    public SimpleText textColor(@ColorRes int colorRes) {
        if (selection != null) {
            pendingColors.add(new int[]{selection.from, selection.to, colorRes});
        }
        return this;
    }

    public SimpleText pressedTextColor(@ColorRes int colorRes) {
        pressedColorRes = colorRes;
        return this;
    }

    public SimpleText onClick(TextView textView, OnTextClickListener listener) {
        for (int[] c : pendingColors) {
            setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), c[2])), c[0], c[1], SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        pendingColors.clear();
        if (selection == null) return this;
        Range range = selection;
        setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The listener always gets null as the tag here. SimpleText can attach tags to its
                // spans and passes the clicked span's tag instead.
                listener.onClicked(subSequence(range.from, range.to), range, null);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setUnderlineText(false);
            }
        }, range.from, range.to, SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(pressedColorRes == 0 ? Color.TRANSPARENT
                : ContextCompat.getColor(textView.getContext(), pressedColorRes));
        return this;
    }
}
