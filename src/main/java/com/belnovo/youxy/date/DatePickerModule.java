/*
 * Exposes a native date picker dialog to JavaScript. show builds and opens a dialog set to the
 * given day, applies optional bounds and reports the chosen date through the supplied callback.
 */
package com.belnovo.youxy.date;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class DatePickerModule extends ReactContextBaseJavaModule {
    /**
     * Name under which JavaScript finds this module.
     */
    private final String REACT_CLASS = "DatePickerModule";

    // Datepicker dialog
    private DatePickerDialog mDatePickerDialog;

    public DatePickerModule(ReactApplicationContext reactContext) {
		super(reactContext);
	}
	
	/**
	 * maxDate and minDate are millisecond timestamps passed as strings, with "0" meaning no bound;
	 * any other non-numeric text makes Long.valueOf throw NumberFormatException.
	 */
	@ReactMethod
    public void show(int year,int month,int day,String maxDate,String minDate,Callback success) {
        // 日期弹框，month是0-11
        mDatePickerDialog = new DatePickerDialog(getCurrentActivity(), new OnDateSetListener(success), year, month, day);
        // Turns off the picker's calendar view.
        mDatePickerDialog.getDatePicker().setCalendarViewShown(false);

        // 设置最大限制日期
        if (!"0".equals(maxDate)) {
            mDatePickerDialog.getDatePicker().setMaxDate(Long.valueOf(maxDate));
        }

        // 设置最小限制日期
        if (!"0".equals(minDate)) {
            mDatePickerDialog.getDatePicker().setMinDate(Long.valueOf(minDate));
        }

        mDatePickerDialog.show();
    }
	
	@Override
    public String getName() { 
        return REACT_CLASS; 
    }

    private final class OnDateSetListener implements DatePickerDialog.OnDateSetListener {
        private Callback mCallback;

        public OnDateSetListener(Callback callback) {
            mCallback = callback;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The callback runs only while the picker view is shown, and it reports month in the
            // same 0-11 range it was given.
            if (view.isShown()) {
					if (mCallback != null) {
						mCallback.invoke(year, month, day);
					}
            }
        }
    }

}
