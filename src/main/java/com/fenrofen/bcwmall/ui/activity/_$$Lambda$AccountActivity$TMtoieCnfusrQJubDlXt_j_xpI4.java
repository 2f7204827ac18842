package com.fenrofen.bcwmall.ui.activity;

import com.fenrofen.bcwmall.api.BaseOperator;

/**
 * Response listener that holds the AccountActivity and twelve values captured in postAccount. It
 * passes them, with success and rsp, to AccountActivity._lambda$postAccount$5.
 */
public final class _$$Lambda$AccountActivity$TMtoieCnfusrQJubDlXt_j_xpI4 implements BaseOperator.RspListener {
    private final AccountActivity f$0;
    private final String f$1;
    private final String f$2;
    private final Integer f$3;
    private final Integer f$4;
    private final Integer f$5;
    private final String f$6;
    private final String f$7;
    private final String f$8;
    private final Integer f$9;
    private final String f$10;
    private final Integer f$11;
    private final String f$12;

    public _$$Lambda$AccountActivity$TMtoieCnfusrQJubDlXt_j_xpI4(AccountActivity accountActivity, String str, String str2, Integer num, Integer num2, Integer num3, String str3, String str4, String str5, Integer num4, String str6, Integer num5, String str7) {
        this.f$0 = accountActivity;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$3 = num;
        this.f$4 = num2;
        this.f$5 = num3;
        this.f$6 = str3;
        this.f$7 = str4;
        this.f$8 = str5;
        this.f$9 = num4;
        this.f$10 = str6;
        this.f$11 = num5;
        this.f$12 = str7;
    }

    @Override
    public final void onRsp(boolean success, Object rsp) {
        // The order of the arguments must match the parameters of the static method. Neighbouring
        // parameters share types, so a swapped pair would still compile.
        AccountActivity._lambda$postAccount$5(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, success, rsp);
    }
}
