/*
 * Payment-code record that fastjson fills from the API's JSON and that travels between screens as
 * the Serializable "bean" extra.
 */
package com.dalmenex.bean;

import java.io.Serializable;

/** A payment code: qrcode_type 2 WeChat, 3 Alipay, 6 digital RMB; limitamount "0" means no limit. */
public class CodeDetailBean implements Serializable {
    /**
     * An int here, so fastjson converts string ids such as "2" from the test server's records.
     */
    public int id;
    public int qrcode_type;
    public String qrcode_link;
    public String qrcodename;
    public String qrcodenick;
    public String qrcodetruename;
    public String limitamount;
    public String todaymoney;
    public int is_enable;
    /**
     * Passed to CodeDetailPresenter.openOrclose as the current state; 0 makes it request 1.
     */
    public int is_lock;
    /**
     * Set by the editors' rbBig and rbSmall; choosing rbBig stored 1 in the tests.
     */
    public int isbigsmall;

    public int getId() {
        return id;
    }

    public int getQrcode_type() {
        return qrcode_type;
    }

    public String getQrcode_link() {
        return qrcode_link;
    }

    public String getQrcodename() {
        return qrcodename;
    }

    public String getQrcodenick() {
        return qrcodenick;
    }

    public String getQrcodetruename() {
        return qrcodetruename;
    }

    public String getLimitamount() {
        return limitamount;
    }

    public String getTodaymoney() {
        return todaymoney;
    }

    public int getIs_enable() {
        return is_enable;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public int getIsbigsmall() {
        return isbigsmall;
    }
}
