package com.brisarex.wireless.page.rent;

import com.brisarex.wireless.common.base.Callback;
import com.brisarex.wireless.common.base.Presenter;

public interface RentContract {

    // 借网页
    interface RentView extends Callback<RentPresenter> {
        // 设置网的状态
        void showRentState(int status);
    }

    /**
     * Invoked from RentPresenterImpl in reply to the rent page's buttons.
     */
    interface RentPresenter extends Presenter {

        /**
         * Opens the login screen when DataRepository.count is 0, and the lease screen otherwise.
         */
        void onRentClick();

        void showConfirmDialog();

        void openConnect();

        void goBack();

    }


    // 首页
    interface HomeView extends Callback<HomePresenter> {

        // 显示用户名
        void showUserName(String user);

        // 显示收入
        void showIncome(String price);

    }

    /**
     * Each open method opens the detail screen on the page in its name.
     */
    interface HomePresenter extends Presenter {

        void openIncome();

        void openRentRecords();

        void openBorrowRecords();

        void openFeedback();

    }
}
