package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework:WheelPicker, served by no
 * registry): picks a year, month and day (or, in YEAR_MONTH mode, a year and month) within a range
 * of years. The listener gets the year as four digits and the month and day as two ("05").
 */
public class DatePicker extends WheelPicker {

    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    private final int mode;
    private int startYear;
    private int endYear;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private OnDatePickListener listener;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    /**
     * The range is the current year until setRange, and today is selected until setSelectedItem.
     */
    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar today = Calendar.getInstance();
        startYear = endYear = selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setSelectedItem(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
    }

    public void setSelectedItem(int year, int month, int day) {
        setSelectedItem(year, month);
        selectedDay = day;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout wheels) {
        int year = Math.max(startYear, Math.min(endYear, selectedYear));
        yearWheel = addWheel(wheels, startYear, endYear, year);
        monthWheel = addWheel(wheels, 1, 1, 1);
        setTwoDigitRange(monthWheel, 12);
        monthWheel.setValue(selectedMonth);
        if (mode == YEAR_MONTH_DAY) {
            dayWheel = addWheel(wheels, 1, 1, 1);
            setTwoDigitRange(dayWheel, daysInMonth());
            dayWheel.setValue(selectedDay);
            // The days follow the month and year shown.
            NumberPicker.OnValueChangeListener onChange = (wheel, oldValue, newValue) -> {
                int day = dayWheel.getValue();
                setTwoDigitRange(dayWheel, daysInMonth());
                dayWheel.setValue(day);
            };
            yearWheel.setOnValueChangedListener(onChange);
            monthWheel.setOnValueChangedListener(onChange);
        }
    }

    private int daysInMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onSubmit() {
        String year = String.valueOf(yearWheel.getValue());
        String month = twoDigits(monthWheel.getValue());
        if (listener instanceof OnYearMonthDayPickListener && dayWheel != null) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(year, month, twoDigits(dayWheel.getValue()));
        } else if (listener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) listener).onDatePicked(year, month);
        }
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }
}
