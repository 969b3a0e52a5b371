package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Stand-in for AndroidPicker's WheelPicker (cn.qqtheme.framework:WheelPicker, served by no
 * registry), the base of its pickers: a dialog with a row of wheels (the platform's NumberPicker)
 * and cancel and confirm buttons; confirm hands the picked values to the picker's listener.
 */
public abstract class WheelPicker {

    protected final Activity activity;
    private int textSize = 16;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Text size of the wheels, in sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        makeWheels(wheels);
        new AlertDialog.Builder(activity)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> onSubmit())
                .show();
    }

    /**
     * Adds the wheels to the row, each made with addWheel.
     */
    protected abstract void makeWheels(LinearLayout wheels);

    /**
     * Hands the wheels' values to the listener.
     */
    protected abstract void onSubmit();

    /**
     * A wheel of the values min..max showing value, added to the row in an equal share of its
     * width.
     */
    protected NumberPicker addWheel(LinearLayout wheels, int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(false);
        // Values are picked by turning the wheel, not typed.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Below Android 10 the text size is ignored in this stub, because NumberPicker only gains
        // setTextSize there. AndroidPicker draws its own wheels, which take the size on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Lets wheel show 1..max as two-digit numbers ("01", "02", ...).
     */
    protected static void setTwoDigitRange(NumberPicker wheel, int max) {
        String[] labels = new String[max];
        for (int i = 0; i < max; i++) {
            labels[i] = twoDigits(i + 1);
        }
        // The labels must fit the range while it changes.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(1);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(labels);
    }

    protected static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
