// Stand-in for com.view.circulartimerview (CircularTimerView library, not served by any registry):
// a countdown drawn as a shrinking arc with prefix + text + suffix in its centre.
package com.view.circulartimerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

public class CircularTimerView extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private CircularTimerListener listener;
    private CountDownTimer timer;
    private long totalMs;
    private long intervalMs;
    private float progress = 1f;
    private String prefix = "";
    private String suffix = "";
    private String text = "";

    public CircularTimerView(Context context) {
        this(context, null);
    }

    public CircularTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(8f);
        arcPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(40f);
        textPaint.setColor(Color.BLACK);
    }

    /** Sets the listener and the timer's length (in the given unit) and tick interval in ms. */
    public void setCircularTimerListener(CircularTimerListener listener, long time,
            TimeFormatEnum timeFormatEnum, long timeInterval) {
        this.listener = listener;
        this.totalMs = time * timeFormatEnum.millis;
        this.intervalMs = timeInterval;
    }

    public boolean startTimer() {
        if (listener == null) {
            return false;
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(totalMs, intervalMs) {
            @Override
            public void onTick(long millisUntilFinished) {
                progress = totalMs == 0 ? 0f : (float) millisUntilFinished / totalMs;
                setText(listener.updateDataOnTick(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                progress = 0f;
                invalidate();
                listener.onTimerFinished();
            }
        };
        timer.start();
        return true;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
        invalidate();
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
        invalidate();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    /** The text shown in the centre: prefix, text and suffix. */
    public String getText() {
        return prefix + text + suffix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = arcPaint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, -90f, 360f * progress, false, arcPaint);
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(getText(), getWidth() / 2f, y, textPaint);
    }
}
