package com.calromex.s3dsoft.new_.extra;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A TypefaceSpan that draws its text in a given Typeface (e.g. one loaded from assets) rather than
 * a named family, keeping any bold or italic that the text's own style asks for.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface mTypeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        mTypeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyTypeface(paint, mTypeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, mTypeface);
    }

    /**
     * Asks for only the styles the old paint wanted that the new typeface lacks, so a typeface
     * that already has them is not drawn twice as bold or slanted.
     */
    private static void applyTypeface(Paint paint, Typeface typeface) {
        Typeface old = paint.getTypeface();
        // A paint with no typeface counts as plain (0), so nothing is faked.
        int oldStyle = old == null ? 0 : old.getStyle();
        // For example, old BOLD_ITALIC (3) and new BOLD (1) give 3 & ~1 = 2, so only italic is
        // faked.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            // This only ever turns fake bold on; a paint that already has it keeps it.
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }

}
