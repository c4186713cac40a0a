// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart 2.x), which no
// registry serves here. A plain View whose onDraw plots every data set as a polyline through its
// entries (x = entry index into the x labels, spread evenly across the width; y = value, scaled
// to the range of all values), with point circles, value text, y labels and grid lines, the x
// labels underneath, the legend labels and the description. Without points it draws the
// "no data" text. animateX reveals the lines from left to right. A tap selects the nearest point
// and reports it to the value-selected listener. Drag/scale/pinch switches are stored only.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends View {

    private static final int Y_LABEL_COUNT = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();

    private LineData data;
    private String noDataText = "No chart data available.";
    private String description = "Description";
    private OnChartGestureListener gestureListener;
    private OnChartValueSelectedListener valueSelectedListener;
    private boolean drawGridBackground = true;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;

    /** Fraction of the x range drawn; animateX runs it from 0 to 1. */
    private float phaseX = 1f;
    private ValueAnimator animator;
    /** x index of the selected point, or -1. */
    private int highlightedX = -1;

    private float downX;
    private float downY;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint backgroundPaint = new Paint();
    private final DecimalFormat valueFormat = new DecimalFormat("#,##0.##");
    private final float density;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        circlePaint.setStyle(Paint.Style.FILL);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.rgb(208, 208, 208));
        gridPaint.setStrokeWidth(Math.max(1f, density * 0.75f));
        backgroundPaint.setColor(Color.rgb(240, 240, 240));
        textPaint.setColor(Color.DKGRAY);
        setClickable(true);
    }

    // ---- data ----

    public void setData(LineData data) {
        this.data = data;
        highlightedX = -1;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Removes every point from the current data, keeping the (now empty) data object. */
    public void clearValues() {
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                set.getEntries().clear();
            }
        }
        highlightedX = -1;
        invalidate();
    }

    /** Drops the data; the chart shows the no-data text again. */
    public void clear() {
        data = null;
        highlightedX = -1;
        invalidate();
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
        invalidate();
    }

    public void setDescription(String desc) {
        this.description = desc;
        invalidate();
    }

    // ---- components ----

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    // ---- behaviour switches ----

    public void setOnChartGestureListener(OnChartGestureListener l) {
        this.gestureListener = l;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        this.valueSelectedListener = l;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /** Reveals the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, durationMillis));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phaseX = 0f;
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            phaseX = 1f;
        }
        super.onDetachedFromWindow();
    }

    // ---- geometry ----

    private boolean hasPoints() {
        if (data == null) {
            return false;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.getEntries().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Number of x slots: the label count, or more if an entry points past the labels. */
    private int xSlots() {
        int slots = data.getXVals().size();
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                slots = Math.max(slots, e.getXIndex() + 1);
            }
        }
        return Math.max(1, slots);
    }

    private float[] valueRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
            }
        }
        // Both axes share one value range, picked from the left axis unless only the right one is
        // enabled. MPAndroidChart scales each axis separately from the data sets that depend on
        // it.
        YAxis axis = axisLeft.isEnabled() || !axisRight.isEnabled() ? axisLeft : axisRight;
        if (axis.isStartAtZero()) {
            min = Math.min(0f, min);
            max = Math.max(0f, max);
        }
        if (max - min < 1e-6f) {
            max = min + 1f;
        }
        // a little headroom so the top point and its value text stay inside the plot
        max += (max - min) * 0.1f;
        return new float[]{min, max};
    }

    private float xFor(int xIndex, int slots, float left, float right) {
        if (slots <= 1) {
            return (left + right) / 2f;
        }
        return left + (right - left) * xIndex / (slots - 1);
    }

    private static float yFor(float val, float[] range, float top, float bottom) {
        return bottom - (bottom - top) * (val - range[0]) / (range[1] - range[0]);
    }

    private float[] plotArea() {
        textPaint.setTextSize(10 * density);
        float labelWidth = textPaint.measureText("000.00") + 6 * density;
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? labelWidth : 8 * density);
        float right = getWidth() - getPaddingRight() - (axisRight.isEnabled() ? labelWidth : 12 * density);
        float top = getPaddingTop() + 12 * density;
        float bottom = getHeight() - getPaddingBottom() - 20 * density;
        if (hasLegendLabels()) {
            bottom -= 16 * density;
        }
        return new float[]{left, top, Math.max(left + 1, right), Math.max(top + 1, bottom)};
    }

    private boolean hasLegendLabels() {
        if (data == null) {
            return false;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                return true;
            }
        }
        return false;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasPoints()) {
            textPaint.setTextSize(12 * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.rgb(247, 189, 51));
            if (noDataText != null) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            textPaint.setColor(Color.DKGRAY);
            return;
        }

        float[] area = plotArea();
        float left = area[0];
        float top = area[1];
        float right = area[2];
        float bottom = area[3];
        int slots = xSlots();
        float[] range = valueRange();

        if (drawGridBackground) {
            canvas.drawRect(left, top, right, bottom, backgroundPaint);
        }

        drawYAxes(canvas, range, left, top, right, bottom);
        drawXAxis(canvas, slots, left, top, right, bottom);

        float revealRight = left + (right - left) * phaseX;
        canvas.save();
        canvas.clipRect(left - 20 * density, 0, revealRight + 20 * density, getHeight());
        List<ILineDataSet> sets = data.getDataSets();
        for (ILineDataSet set : sets) {
            drawDataSet(canvas, set, slots, range, left, top, right, bottom, revealRight);
        }
        canvas.restore();

        // Only a vertical marker is drawn for the selection. MPAndroidChart's line charts draw
        // both a vertical and a horizontal highlight line through the chosen value.
        if (highlightedX >= 0 && highlightedX < slots) {
            float hx = xFor(highlightedX, slots, left, right);
            Paint p = new Paint(gridPaint);
            p.setColor(Color.rgb(255, 187, 115));
            p.setStrokeWidth(Math.max(1f, density));
            canvas.drawLine(hx, top, hx, bottom, p);
        }

        drawLegendAndDescription(canvas, left, right, bottom);
    }

    private void drawYAxes(Canvas canvas, float[] range, float left, float top, float right, float bottom) {
        textPaint.setTextSize(10 * density);
        textPaint.setColor(Color.DKGRAY);
        boolean grid = (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled())
                || (axisRight.isEnabled() && axisRight.isDrawGridLinesEnabled());
        // Always five labels, spread evenly over the raw range. MPAndroidChart instead rounds to
        // readable steps and follows the axis's label count.
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float val = range[0] + (range[1] - range[0]) * i / (Y_LABEL_COUNT - 1);
            float y = yFor(val, range, top, bottom);
            if (grid) {
                canvas.drawLine(left, y, right, y, gridPaint);
            }
            String label = valueFormat.format(val);
            float baseline = y + textPaint.getTextSize() / 3f;
            if (axisLeft.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, left - 4 * density, baseline, textPaint);
            }
            if (axisRight.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, right + 4 * density, baseline, textPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, int slots, float left, float top, float right, float bottom) {
        List<String> labels = data.getXVals();
        textPaint.setTextSize(10 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float widest = 0;
        for (String label : labels) {
            widest = Math.max(widest, textPaint.measureText(label == null ? "" : label));
        }
        float slotWidth = slots > 1 ? (right - left) / (slots - 1) : (right - left);
        int step = Math.max(1, (int) Math.ceil((widest + 6 * density) / Math.max(1f, slotWidth)));
        for (int i = 0; i < slots; i += step) {
            float x = xFor(i, slots, left, right);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, top, x, bottom, gridPaint);
            }
            if (i < labels.size() && labels.get(i) != null) {
                // The x labels always sit below the plot. In MPAndroidChart the x-axis position
                // setting decides where they go, and its default is the top.
                canvas.drawText(labels.get(i), x, bottom + 14 * density, textPaint);
            }
        }
        canvas.drawLine(left, bottom, right, bottom, textPaint);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, int slots, float[] range,
                             float left, float top, float right, float bottom, float revealRight) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        // points are joined in x order, whatever order they were added in
        Entry[] sorted = entries.toArray(new Entry[0]);
        java.util.Arrays.sort(sorted, new java.util.Comparator<Entry>() {
            @Override
            public int compare(Entry a, Entry b) {
                return a.getXIndex() < b.getXIndex() ? -1 : (a.getXIndex() == b.getXIndex() ? 0 : 1);
            }
        });

        Path path = new Path();
        for (int i = 0; i < sorted.length; i++) {
            float x = xFor(sorted[i].getXIndex(), slots, left, right);
            float y = yFor(sorted[i].getVal(), range, top, bottom);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(Math.max(1f, set.getLineWidth() * density));
        canvas.drawPath(path, linePaint);

        float radius = set.getCircleRadius() * density;
        textPaint.setTextSize(Math.max(1f, set.getValueTextSize() * density));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        for (Entry e : sorted) {
            float x = xFor(e.getXIndex(), slots, left, right);
            if (x > revealRight) {
                break;
            }
            float y = yFor(e.getVal(), range, top, bottom);
            if (radius > 0) {
                circlePaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, circlePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    circlePaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, circlePaint);
                }
            }
            // Value text is drawn for every revealed point. MPAndroidChart leaves it out when the
            // data set's draw-values switch is off or more points are visible than the chart's
            // maximum visible value count.
            canvas.drawText(valueFormat.format(e.getVal()), x, y - radius - 4 * density, textPaint);
        }
    }

    private void drawLegendAndDescription(Canvas canvas, float left, float right, float bottom) {
        textPaint.setTextSize(10 * density);
        float legendBaseline = bottom + 32 * density;
        float x = left;
        for (ILineDataSet set : data.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.length() == 0) {
                continue;
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(Math.max(1f, 2 * density));
            float lineY = legendBaseline - textPaint.getTextSize() / 3f;
            canvas.drawLine(x, lineY, x + 14 * density, lineY, linePaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(Color.DKGRAY);
            canvas.drawText(label, x + 18 * density, legendBaseline, textPaint);
            x += 18 * density + textPaint.measureText(label) + 12 * density;
        }
        if (description != null && description.length() > 0) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setColor(Color.DKGRAY);
            canvas.drawText(description, right, getHeight() - getPaddingBottom() - 4 * density, textPaint);
        }
    }

    // ---- touch: a tap selects the nearest point ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    onTap(event);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    private void onTap(MotionEvent event) {
        if (gestureListener != null) {
            gestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.SINGLE_TAP);
            gestureListener.onChartSingleTapped(event);
        }
        Entry best = null;
        int bestSet = -1;
        if (hasPoints()) {
            float[] area = plotArea();
            int slots = xSlots();
            float bestDistance = Float.MAX_VALUE;
            List<ILineDataSet> sets = data.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                for (Entry e : sets.get(s).getEntries()) {
                    // The nearest point is chosen by horizontal distance only, and the strict
                    // comparison gives ties to the earlier data set. MPAndroidChart first finds
                    // the x index, then picks the data set whose value lies closest to the touch
                    // height.
                    float d = Math.abs(xFor(e.getXIndex(), slots, area[0], area[2]) - event.getX());
                    if (d < bestDistance) {
                        bestDistance = d;
                        best = e;
                        bestSet = s;
                    }
                }
            }
        }
        if (best != null) {
            highlightedX = best.getXIndex();
            invalidate();
            if (valueSelectedListener != null) {
                // The Highlight passed here is built without arguments, whereas MPAndroidChart
                // creates it from the selected x index and data-set index.
                valueSelectedListener.onValueSelected(best, bestSet, new Highlight());
            }
        } else {
            highlightedX = -1;
            invalidate();
            if (valueSelectedListener != null) {
                valueSelectedListener.onNothingSelected();
            }
        }
        if (gestureListener != null) {
            gestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.SINGLE_TAP);
        }
    }
}
