/*
 * Compound WiFi status panel that inflates its own layout and renders one of four status codes, 0
 * to 3. Each code sets the button's text and colours, a point icon, a WiFi icon and a message. The
 * stored status also routes button taps. setActionListeners installs one handler that, at click
 * time, calls the borrow listener in state 0, the connect listener in state 2, and nothing in any
 * other state.
 */
package com.brisarex.wireless.page.rent;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brisarex.wireless.R;

public class WifiView extends RelativeLayout {

    private ImageView wifiStateIcon;
    private ImageView pointIcon;
    private Button borrowButton;
    private TextView messageText;
    /**
     * Defaults to 2, so before any setStatus call a tap reaches the connect listener, even though
     * the layout's initial look has not been changed.
     */
    private int status = 2;
    /**
     * Kept for the colour lookups in setStatus.
     */
    private Context context;

    public WifiView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }


    public WifiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public WifiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's children become children of this RelativeLayout
        // and the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_wifi, this, true);
        wifiStateIcon = findViewById(R.id.img_wifi_state);
        pointIcon = findViewById(R.id.img_point);
        borrowButton = findViewById(R.id.btn_borrow);
        messageText = findViewById(R.id.tv_net_message);
    }

    public void setActionListeners(final OnClickListener borrowListener, final OnClickListener connectListener) {
        // Replaces any earlier button listener. Each argument is used only inside the switch, so a
        // null one fails only when its state is tapped.
        borrowButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // only states 0 and 2 react to the button
                switch (status) {
                    case 0:
                        borrowListener.onClick(v);
                        break;
                    case 2:
                        connectListener.onClick(v);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void setStatus(int status) {
        // The status is stored before the switch, so even an unlisted code changes click routing
        // while leaving the visuals as they were.
        this.status = status;
        switch (status) {
            // State 0 shows the blue borrow label with the available icons, and taps go to the
            // borrow listener.
            case 0:
                borrowButton.setClickable(true);
                borrowButton.setText("￥5借今晚的网");
                borrowButton.setTextColor(context.getResources().getColor(R.color.white));
                borrowButton.setBackgroundColor(Color.BLUE);
                pointIcon.setImageResource(R.drawable.point_blue);
                wifiStateIcon.setImageResource(R.drawable.pic_wifi_available);
                messageText.setTextColor(context.getResources().getColor(R.color.blue));
                messageText.setText("现在有网可用");
                break;
            // State 1 shows a gray borrow button with the unavailable icons. The button stays
            // clickable, but taps reach no listener.
            case 1:
                borrowButton.setClickable(true);
                borrowButton.setText("￥5借今晚的网");
                borrowButton.setTextColor(context.getResources().getColor(R.color.white));
                borrowButton.setBackgroundColor(Color.GRAY);
                pointIcon.setImageResource(R.drawable.point_red);
                wifiStateIcon.setImageResource(R.drawable.pic_wifi_unavailable);
                messageText.setTextColor(context.getResources().getColor(R.color.light_gray));
                messageText.setText("现在无网可用，稍后再来看看");
                break;
            // State 2 matches state 0's blue look but gives the button its own label, and taps go
            // to the connect listener.
            case 2:
                Log.i("TAG", "setStatus: 联网");
                borrowButton.setClickable(true);
                borrowButton.setTextColor(context.getResources().getColor(R.color.white));
                borrowButton.setText("联网");
                borrowButton.setBackgroundColor(Color.BLUE);
                pointIcon.setImageResource(R.drawable.point_blue);
                wifiStateIcon.setImageResource(R.drawable.pic_wifi_available);
                messageText.setTextColor(context.getResources().getColor(R.color.blue));
                messageText.setText("现在有网可用");
                break;
            // State 3 looks like state 1 apart from its message, and its taps are ignored.
            case 3:
                borrowButton.setClickable(true);
                borrowButton.setText("￥5借今晚的网");
                borrowButton.setTextColor(context.getResources().getColor(R.color.white));
                borrowButton.setBackgroundColor(Color.GRAY);
                pointIcon.setImageResource(R.drawable.point_red);
                wifiStateIcon.setImageResource(R.drawable.pic_wifi_unavailable);
                messageText.setTextColor(context.getResources().getColor(R.color.light_gray));
                messageText.setText("23:55分开放借网能力");
                break;
            default:
                break;
        }

    }
}
