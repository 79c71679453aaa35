/*
 * Declares the income screen's two sides: a presenter that withdraws to an entered account and
 * opens details, and a view that displays the total income and the available amount.
 */
package com.brisarex.wireless.page.personal.income;

import com.brisarex.wireless.common.base.Callback;
import com.brisarex.wireless.common.base.Presenter;

public interface IncomeContract {
    interface IncomeContractPresenter extends Presenter {
        void withdraw(String account);
        void showDetail();
    }

    interface IncomeContractView extends Callback<IncomeContractPresenter> {
        void showAvailable(String money);
        void showIncome(String income);
    }
}
