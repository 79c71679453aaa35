/*
 * Lets the user pick several rental days on a month calendar and turns the picks into time slots
 * for the lease screen. Each change of selection rebuilds the whole list from every selected day
 * and stores it in the static LeaseActivity.selectedSlots, which LeaseFragment later prices and
 * submits. The submit button hands control to the DatePresenter. That presenter must be set
 * through setPresenter before the fragment resumes, because onResume, onPause and the button all
 * call it directly.
 */
package com.brisarex.wireless.page.lease;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarex.wireless.R;
import com.brisarex.wireless.common.prefs.DateUtil;
import com.brisarex.wireless.data.source.remote.req.TimeSlot;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class DateChooseFragment extends Fragment implements LeaseContract.DateView {
    @BindView(R.id.calendar) MaterialCalendarView calendarView;
    @BindView(R.id.submit) Button btnSubmit;

    private LeaseContract.DatePresenter datePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_date, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tomorrow is the first day offered. 24 hours in milliseconds is 86,400,000, which still
        // fits in int arithmetic.
        long time = System.currentTimeMillis() + 60 * 60 * 24 * 1000;   //明天
        int beginYear = DateUtil.getYear(time);
        // The month is lowered by one for CalendarDay.from, whose months count from zero as in
        // java.util.Calendar.
        int beginMonth = DateUtil.getMonth(time) - 1;
        int beginDay = DateUtil.getDay(time);
        // The last day is 31 days after tomorrow, so 32 days from now. The L suffix keeps
        // 2,678,400,000 ms from overflowing int arithmetic.
        time += 31L * 24 * 3600 * 1000;  //一个月后
        int endYear = DateUtil.getYear(time);
        int endMonth = DateUtil.getMonth(time) - 1;
        int endDay = DateUtil.getDay(time);

        calendarView.state().edit().setFirstDayOfWeek(4).setMinimumDate(CalendarDay.from(beginYear, beginMonth, beginDay))
                .setMaximumDate(CalendarDay.from(endYear, endMonth, endDay))
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();
        // Multiple mode lets several separate days be picked, and each picked day becomes its own
        // slot.
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                List<TimeSlot> timeSlots = new ArrayList<>();
                // The list is rebuilt from all currently selected days, so deselecting a day
                // simply drops its slot.
                for (CalendarDay dates : calendarView.getSelectedDates()){
                    long start = dates.getDate().getTime() / 1000;    //转换为秒
                    // Each slot covers six hours (21,600 s) from the day's start time. For
                    // example, a start of 1,700,000,000 gives an end of 1,700,021,600.
                    long end = start + 6 * 3600;
                    TimeSlot slot = new TimeSlot(start, end);
                    timeSlots.add(slot);
                }
                // This replaces the shared list object outright. LeaseActivity.initTimeSlots later
                // clears whichever list is held here.
                LeaseActivity.selectedSlots = timeSlots;
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming is refused while no day is picked here.
                if (calendarView.getSelectedDates().isEmpty()) {
                    Toast.makeText(getContext(), "请选择日期", Toast.LENGTH_LONG).show();
                    return;
                }
                datePresenter.confirmDates();
            }
        });
    }

    @Override
    public void setPresenter(LeaseContract.DatePresenter presenter) {
        this.datePresenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With DatePresenterImpl, init resets the shared slots to tonight's single slot each time
        // this screen resumes.
        datePresenter.init();
    }

    @Override
    public void onPause() {
        super.onPause();
        datePresenter.destroy();
    }
}
