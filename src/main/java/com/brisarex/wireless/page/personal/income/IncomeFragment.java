/*
 * Shows the total income and the withdrawable amount, and turns taps into presenter calls. Tapping
 * the withdraw row reads the displayed amount text. A zero amount gives a notice; any other amount
 * opens a dialog that collects a payee account and passes it to presenter.withdraw. Tapping the
 * detail row calls presenter.showDetail. Each resume reloads data through presenter.init, and each
 * pause calls presenter.destroy.
 */
package com.brisarex.wireless.page.personal.income;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarex.wireless.R;
import com.brisarex.wireless.common.prefs.DialogUtil;

/**
 * View half of the income screen. Click handlers and the onResume()/onPause() overrides all call
 * the presenter, so setPresenter must have run before the view is shown.
 */
public class IncomeFragment extends Fragment implements IncomeContract.IncomeContractView {
    @BindView(R.id.tv_income)
    TextView tvIncome;

    @BindView(R.id.tv_withdraw)
    TextView tvWithDraw;

    @BindView(R.id.ly_detail)
    RelativeLayout lyDetail;

    @BindView(R.id.ly_withdraw)
    RelativeLayout lyWithdraw;

    /**
     * Holds the last amount passed to showAvailable, already formatted; it starts as 0.0 before
     * any load.
     */
    private String availableAmount = "0.0";

    private IncomeContract.IncomeContractPresenter presenter;

    /**
     * Treats null, empty and whitespace-only text as blank; for example "  " trims to "" and
     * counts as blank.
     */
    private static boolean isBlank(String str) {
        return (str == null || "".equals(str) || "".equals(str.trim()));
    }

    /**
     * Builds the withdraw dialog. The buttons and the input are looked up only after show() and
     * the window's setContentView, because the dialog_withdraw views exist in the window from then
     * on.
     */
    public void showWithdrawDialog(){
        final AlertDialog dialog = new AlertDialog.Builder(this.getContext()).create();
        dialog.setView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_withdraw,null));
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_withdraw);
        Button confirm = dialog.findViewById(R.id.btn_confirm);
        Button cancel = dialog.findViewById(R.id.btn_cancle);
        final EditText payeeAccount = dialog.findViewById(R.id.payee_account);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = payeeAccount.getText().toString();
                // A blank account keeps the dialog open and marks the field with an error; only a
                // non-blank account reaches the presenter.
                if(isBlank(account)){
                    payeeAccount.setError("输入内如不能为空");
                }else{
                    presenter.withdraw(account);
                    dialog.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.frg_income, container, false);
        ButterKnife.bind(this, root);

        lyDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showDetail();
            }
        });

        lyWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = tvWithDraw.getText().toString();
                Log.i("Income", "money: " + money);
                // nothing available to withdraw: show a notice instead of the dialog
                if("可提现：￥0.0".equals(money)){
                    DialogUtil.show(getContext(), "确认", "取消",
                            "", "当前没有可提现金额",
                            null, null);
                }else{
                    showWithdrawDialog();
                }
            }
        });
        return root;
    }


    @Override
    public void setPresenter(IncomeContract.IncomeContractPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showAvailable(String money) {
        availableAmount = money;
        // The prefix written here must match the literal that the withdraw-row handler checks.
        tvWithDraw.setText("可提现：￥" + money);
    }

    @Override
    public void showIncome(String money) {
        tvIncome.setText(money);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads income on every resume, so the amounts refresh after returning from the details
        // screen.
        presenter.init();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.destroy();
    }
}
