/*
 * Pairs the forgot-password screen with its presenter: the view supplies the typed phone, code and
 * passwords and shows the results, while the presenter sends the requests.
 */
package com.dorrador.health.module.login;

import com.zenvavia.common.base.IBaseView;

public class ForgetContract {
    interface View extends IBaseView {
        //获取电话
        String getPhone();

        String getAuthCode();

        String getNewPwd();

        String getNewPwdAgain();

        void success();

        void countDown();

        void toLoad(boolean b);
    }

    interface Presenter {
        void sendCode(int select);

        void commit();
    }
}
