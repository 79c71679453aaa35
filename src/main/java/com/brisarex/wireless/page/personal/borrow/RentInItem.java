/*
 * A compound row view that inflates its own layout into itself and shows an expiry time, a status
 * icon and a link button. setStatus switches between state 0, with the waiting icon and a visible
 * button, and state 1, with the done icon and the button hidden. Button clicks go to the
 * LinkCallback that was set most recently.
 */
package com.brisarex.wireless.page.personal.borrow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brisarex.wireless.R;

public class RentInItem extends RelativeLayout {
    private ImageView statusImage;//0代表进行中 1代表已结束
    private TextView timeText;
    private TextView statusText;
    public Button linkButton;
    private LinkCallback linkCallback;
    /**
     * Starts at 1, but initView does not apply it. The icon and the button reflect a status only
     * after setStatus is called.
     */
    private int status = 1;

    private Context context;

    public RentInItem(Context context) {
        super(context);
        this.context=context;
        initView(context);
    }
    public RentInItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView(context);
    }
    public RentInItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView(context);
    }
    /**
     * All three constructors call this, so the child views exist whether the view is created in
     * code or from XML.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root with attach set to true adds the inflated children directly to
        // this layout.
        View view = inflater.inflate(R.layout.view_rentin, this, true);
        statusImage = view.findViewById(R.id.img_status);
        timeText = view.findViewById(R.id.tv_time);
        statusText = view.findViewById(R.id.tv_status);
        linkButton =  view.findViewById(R.id.btn_link);
        linkButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               linkCallback.onLinkClick();
            }
        });
    }

    public void setLinkCallback(LinkCallback linkCallback) {
        this.linkCallback = linkCallback;
    }

    public void setStatus(int status){
        this.status=status;
        switch (status){
            case 0:
                statusImage.setImageResource(R.drawable.wait_s);
                // a recycled item may still have the button hidden
                linkButton.setVisibility(VISIBLE);
                break;
            case 1:
                statusImage.setImageResource(R.drawable.done_light);

                // GONE also removes the button's space from the layout, unlike INVISIBLE.
                linkButton.setVisibility(GONE);
                break;
        }

    }

    public void setTvTime(String time){
        timeText.setText(time);

    }

    public interface LinkCallback {
        void onLinkClick();
    }

}
