/*
 * Hosts the lease flow: it builds both fragments and their presenters, shows the lease screen
 * first, and swaps to the date screen and back in one container. The static selectedSlots list is
 * the state the screens share. initTimeSlots fills it with a single slot for tonight, the date
 * screen replaces it with one slot per picked day, and the lease screen prices and submits
 * whatever it holds. Because the list is static, it outlives any one activity instance.
 */
package com.brisarex.wireless.page.lease;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarex.wireless.R;
import com.brisarex.wireless.common.base.BaseActivity;
import com.brisarex.wireless.common.prefs.FragmentSwitcher;
import com.brisarex.wireless.data.DataRepository;
import com.brisarex.wireless.data.source.remote.req.TimeSlot;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LeaseActivity extends BaseActivity {
    @BindView(R.id.btn_back) Button btnBack;

    private FragmentSwitcher fragmentNavigator;
    private DataRepository dataRepository;

    private LeaseFragment leaseFragment;
    private DateChooseFragment dateFragment;
    private LeaseContract.LeasePresenter leasePresenter;
    private LeaseContract.DatePresenter datePresenter;

    public static List<TimeSlot> selectedSlots = new ArrayList<>();

    /**
     * Builds one slot from now until 06:00, both in epoch seconds. At 22:30 the end is 06:00 the
     * next day; at 03:00 it is 06:00 the same day.
     */
    public static void initTimeSlots() {
        long start = System.currentTimeMillis() / 1000;
        Calendar startTimeC = Calendar.getInstance();
        Calendar endTimeC = Calendar.getInstance();
        startTimeC.setTimeInMillis(System.currentTimeMillis());
        int hour = startTimeC.get(Calendar.HOUR_OF_DAY);
        long end;
        // 六点及以后，结束时间为第二天早上六点
        if (hour >= 6 || hour < 0) {
            // Passing DATE + 1 relies on Calendar's lenient rollover, so the 31st of a month moves
            // to the 1st of the next.
            endTimeC.set(startTimeC.get(Calendar.YEAR), startTimeC.get(Calendar.MONTH),
                    startTimeC.get(Calendar.DATE) + 1, 6, 0, 0);
            end = endTimeC.getTimeInMillis() / 1000;
        } else {
            endTimeC.set(startTimeC.get(Calendar.YEAR), startTimeC.get(Calendar.MONTH),
                    startTimeC.get(Calendar.DATE), 6, 0, 0);
            end = endTimeC.getTimeInMillis() / 1000;
        }
        Log.d("TAG", "initTimeslots: Now" + startTimeC.getTime().toString());
        Log.d("TAG", "initTimeslots: End" + endTimeC.getTime().toString());

        TimeSlot slot = new TimeSlot(start, end);
        // The list is cleared in place, so it ends with exactly one slot whatever it held before.
        selectedSlots.clear();
        selectedSlots.add(slot);
    }

    private void initViews() {
        fragmentNavigator = new FragmentSwitcher();
        dataRepository = DataRepository.getInstance();

        leaseFragment = new LeaseFragment();
        dateFragment = new DateChooseFragment();

        // Each presenter's constructor calls setPresenter on its fragment, so both fragments are
        // wired before either is shown.
        datePresenter = new DatePresenterImpl(this, dateFragment, dataRepository);
        leasePresenter = new LeasePresenterImpl(this, leaseFragment, dataRepository);

        fragmentNavigator.showFragment(getSupportFragmentManager(), leaseFragment, "Lease", R.id.lease_fragment_container);

        btnBack.setOnClickListener(view -> {
            finish();
        });

        // Seeds the shared list so the lease screen starts with tonight's slot.
        initTimeSlots();
    }

    public void showDateFragment() {
        fragmentNavigator.showFragment(getSupportFragmentManager(), dateFragment, "Date", R.id.lease_fragment_container);
    }

    public void showLeaseFragment() {
        fragmentNavigator.showFragment(getSupportFragmentManager(), leaseFragment, "Lease", R.id.lease_fragment_container);
        // Both the price and the message count one night per slot in selectedSlots.
        leasePresenter.calculatePrice(selectedSlots.size());
        int dateCount = selectedSlots.size();
        String rental = "你已选择" + dateCount + "天，我们将会在每晚23:55帮你自动上架";
        leasePresenter.displayDate(rental);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_lease);
        ButterKnife.bind(this);
        initViews();
    }
}
