// Stand-in for SimpleText (com.jaychang.st): called when a clickable span is tapped.
package com.jaychang.st;

public interface OnTextClickListener {
    void onClicked(CharSequence text, Range range, Object tag);
}
