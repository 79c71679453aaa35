/*
 * A compound row view that inflates its own layout and shows one of three states through
 * setStatus, which switches the icon, the label and whether the withdraw button is visible. Clicks
 * on the withdraw button go to the callback registered through setWithdraw. The layout never
 * intercepts touch events, so taps reach its children, such as the button.
 */
package com.brisarex.wireless.page.detail;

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

public class DetailItem extends RelativeLayout{

    private Context mContext;
    private ImageView imgStatus;
    private TextView tvTime;
    private TextView tvStatus;
    public Button btnWithdraw;
    private WithdrawCallback mCallback;

    public static final int STATUS_CLOSE = 0;
    public static final int STATUS_WAIT = 1;
    public static final int STATUS_DONE = 2;
    /**
     * This is only stored. No constructor calls setStatus, so the views keep the layout's initial
     * look until setStatus runs.
     */
    private int status = STATUS_DONE;
    //0为关闭，1为等待，2为完成

    public interface WithdrawCallback{
        void onWithdraw();
    }

    public DetailItem(Context context) {
        super(context);
        mContext = context;
        initUI(context);
    }

    public DetailItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initUI(context);
    }

    public DetailItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initUI(context);
    }

    private void initUI(Context context){
        // Passing attachToRoot true adds the inflated children into this RelativeLayout and
        // returns this layout itself, so the lookups below search those children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_rent, this, true);
        imgStatus = view.findViewById(R.id.img_status);
        tvTime = view.findViewById(R.id.tv_time);
        tvStatus = view.findViewById(R.id.tv_status);
        btnWithdraw = view.findViewById(R.id.btn_withdraw);

        btnWithdraw.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click goes to whichever callback the most recent setWithdraw call
                // registered.
                mCallback.onWithdraw();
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
        // Returning false means this layout never takes a touch stream away from its children, so
        // the withdraw button keeps receiving taps.
        return false;
    }

    public void setStatus(int status) {
        this.status = status;
        // A value other than the three constants matches no case. The field still records it, but
        // the icon, label and button stay as they were.
        switch(status){
            case STATUS_CLOSE:
                imgStatus.setImageResource(R.drawable.cancel);
                // Only the waiting state shows the button. GONE also removes it from the layout,
                // so it takes up no space.
                btnWithdraw.setVisibility(GONE);
                tvStatus.setText("已关闭");
                break;
            case STATUS_WAIT:
                imgStatus.setImageResource(R.drawable.wait);
                btnWithdraw.setVisibility(VISIBLE);
                tvStatus.setText("等待中");
                break;
            case STATUS_DONE:
                imgStatus.setImageResource(R.drawable.done);
                btnWithdraw.setVisibility(GONE);
                tvStatus.setText("已交易");
                break;
        }
    }

    public void setTvTime(String time) {
        tvTime.setText(time);
    }

    public void setWithdraw(WithdrawCallback callback){
        mCallback = callback;
    }
}
