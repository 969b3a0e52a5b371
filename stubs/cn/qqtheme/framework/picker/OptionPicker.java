package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Stand-in for AndroidPicker's OptionPicker (cn.qqtheme.framework:WheelPicker, served by no
 * registry): picks one of a list of options; the listener gets its index and text.
 */
public class OptionPicker extends WheelPicker {

    private final String[] options;
    private int selectedIndex;
    private OnOptionPickListener listener;
    private NumberPicker wheel;

    public OptionPicker(Activity activity, String[] options) {
        super(activity);
        this.options = options;
    }

    /**
     * The number of options the wheel shows on each side of the selected one. The platform's
     * wheel always shows one, so this changes nothing.
     */
    public void setOffset(int offset) {
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout wheels) {
        wheel = addWheel(wheels, 0, options.length - 1, selectedIndex);
        wheel.setDisplayedValues(options);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            int index = wheel.getValue();
            listener.onOptionPicked(index, options[index]);
        }
    }

    public abstract static class OnOptionPickListener {
        public abstract void onOptionPicked(int index, String item);
    }
}
