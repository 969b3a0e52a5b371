/*
 * Draws a battery icon sized to the view: a white stroked outline, a solid head on the right edge,
 * and an inner bar whose length follows the stored charge level. setPower clamps the level,
 * records the charging flag and invalidates, so the next onDraw repaints with the new values. The
 * bar is green while charging, red below 10 percent and white otherwise, and charging also adds a
 * pair of white triangles across the body.
 */
package com.dorvotro.iotms.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class BatteryView extends View {

    private final static int GREEN = Color.rgb(76, 218, 100);
    private final static int RED = Color.rgb(229, 90, 83);

    /**
     * Total inset around the body: half goes on each side, so the body starts 5 px in and is 10 px
     * narrower and shorter than the view.
     */
    private final static int PADDING = 10;

    private Paint mOutlinePaint;
    private Paint mFillPaint;
    private Rect mRect;
    private Path mPath;

    private int mPower = 100; //0~100
    private boolean mIsCharging;

    public BatteryView(Context context) {
        super(context);
        init();
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mOutlinePaint = new Paint();
        mOutlinePaint.setColor(Color.WHITE);
        mOutlinePaint.setAntiAlias(true);
        mOutlinePaint.setStyle(Paint.Style.STROKE);

        mFillPaint = new Paint();
        mFillPaint.setAntiAlias(true);
        mFillPaint.setStyle(Paint.Style.FILL);
        mRect = new Rect();

        mPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int battery_left = PADDING / 2;
        int battery_top = PADDING /2 ;
        int battery_width = getWidth() - PADDING;
        int battery_height = getHeight() - PADDING;
        int battery_head_width = 4;
        int battery_head_height = getHeight() / 3;

        int battery_inside_margin = 3;


        //画普通轮廓
        mRect.set(battery_left, battery_top, battery_left + battery_width, battery_top + battery_height);
        canvas.drawRect(mRect, mOutlinePaint);

        //画电池头
        int h_left = battery_left + battery_width;
        // Centres the head vertically on the body; for a 60x30 view the body is 50x20 at (5,5),
        // the head is 10 tall, so h_top = 10 + 5 - 5 = 10 and it spans 10 to 20.
        int h_top = (battery_height / 2) + battery_top - (battery_head_height / 2);
        int h_right = h_left + battery_head_width;
        int h_bottom = h_top + battery_head_height;
        mRect.set(h_left, h_top, h_right, h_bottom);
        mFillPaint.setColor(Color.WHITE);
        canvas.drawRect(mRect, mFillPaint);


        //画电池电量
        float power_percent = mPower/100f;
        // A zero level draws no bar at all, leaving only the outline and head.
        if(power_percent != 0) {
            int p_left = battery_left + battery_inside_margin;
            int p_top = battery_top + battery_inside_margin;
            // The right edge scales with the level; in the 60x30 example at 50 percent, (50 - 3) *
            // 0.5 = 23.5 truncates to 23, plus 5 gives 28, while the left edge sits at 8.
            int p_right = (int) ((battery_width - battery_inside_margin) * power_percent) + PADDING / 2;
            int p_bottom = battery_height + PADDING / 2 - battery_inside_margin;
            mRect.set(p_left, p_top, p_right, p_bottom);
            // Charging is checked first, so a charging battery at 5 percent is green rather than
            // red.
            if (mIsCharging) {
                mFillPaint.setColor(GREEN);
            } else if (power_percent < 0.1f) {
                //红色电量
                mFillPaint.setColor(RED);
            } else {
                mFillPaint.setColor(Color.WHITE);
            }
            canvas.drawRect(mRect, mFillPaint);
        }



        //画箭头
        if(mIsCharging) {
        // mFillPaint is shared with the head and fill, so it is reset to white before the arrow is
        // drawn.
        mFillPaint.setColor(Color.WHITE);
        mPath.reset();
        mPath.moveTo(battery_width / 2 + battery_left +5, PADDING /2 + 3);
        mPath.lineTo(battery_width / 2 + battery_left, battery_height / 2 + battery_top + 2);
        mPath.lineTo(battery_width / 3 + battery_left + 2, battery_height / 2 + battery_top);
        mPath.close();
        canvas.drawPath(mPath, mFillPaint);

        // The second triangle is added to the same path without a reset, mirroring the first
        // around the body's centre.
        mPath.moveTo(battery_width / 2 + battery_left - 5, battery_top + battery_height - 3);
        mPath.lineTo(battery_width / 2 + battery_left, battery_height / 2 + battery_top - 2);
        mPath.lineTo(battery_width * 2 / 3 + battery_left - 2, battery_height / 2 + battery_top);
        mPath.close();
        canvas.drawPath(mPath, mFillPaint);

    }

}

    /**
     *
     * @param power 0~100
     */
    public void setPower(int power, boolean isCharging) {
        // Clamps into 0..100, so 150 becomes 100 and -5 becomes 0, before invalidate schedules a
        // redraw.
        mPower = Math.min(power, 100);
        mPower = Math.max(mPower, 0);
        mIsCharging = isCharging;
        invalidate();
    }
}
