/*
 * Displays one rental record as a compound view inflated from view_rent: a status icon, a status
 * label, end time text and a withdraw button. setStatus switches the icon, label and button
 * visibility by status code. The button's default handler calls the listener given to setWithdraw.
 */
package com.brisarex.wireless.page.personal.rent;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brisarex.wireless.R;

/**
 * 一项出租记录信息
 */
public class RentItem extends RelativeLayout {
    private Context context;

    private ImageView statusImage; // 用于显示状态的图片

    private TextView statusText; // 用于显示状态文字

    private TextView timeText; // 用于显示结束时间

    private OnWithdrawListener withdrawListener;

    /**
     * Public so a holder can attach its own click listener; doing so replaces the one set in
     * initView.
     */
    public Button withdrawButton;

    /**
     * Holds only the value last passed to setStatus; the views are not set up from this default
     * until setStatus runs.
     */
    private int status = 2;

    public RentItem(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public RentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public RentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }
    private void initView(Context context) {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // RelativeLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_rent, this, true);
        statusImage = view.findViewById(R.id.img_status);
        timeText = view.findViewById(R.id.tv_time);
        statusText = view.findViewById(R.id.tv_status);
        withdrawButton = view.findViewById(R.id.btn_withdraw);
        withdrawButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setWithdraw must have been called before the button is clicked, since the
                // listener is used without a null check.
                withdrawListener.onWithdraw();
                Log.i("TAG", "onClick: Withdraw");

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepts, so every touch reaches child views such as the withdraw button.
        return false;
    }

    public void setStatus(int rent_status) {
        status = rent_status;
        // Only code 1 shows the withdraw button; codes 2 and 0 hide it. Any other code leaves the
        // icon, label and button as they were.
        switch (status) {
            case 1: // waiting
                statusImage.setImageResource(R.drawable.wait);
                withdrawButton.setVisibility(VISIBLE);
                statusText.setText("等待中");
                break;
            case 2: // complete
                statusImage.setImageResource(R.drawable.done);
                withdrawButton.setVisibility(GONE);
                statusText.setText("已交易");
                break;
            case 0: // closed
                statusImage.setImageResource(R.drawable.cancel);
                withdrawButton.setVisibility(GONE);
                statusText.setText("已关闭");
                break;
        }
    }

    public void setTvTime(String text) {
        timeText.setText(text);
    }

    public void setWithdraw(OnWithdrawListener listener) {
        withdrawListener = listener;
    }

    public interface OnWithdrawListener {
        void onWithdraw();
    }


}
