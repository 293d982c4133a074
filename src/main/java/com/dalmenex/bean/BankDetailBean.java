package com.dalmenex.bean;

import java.io.Serializable;

/** A bank card: isbigsmall 1 large, 2 small, 3 either; limitamount "0" means no limit. */
public class BankDetailBean implements Serializable {
    public String id;
    public String limitamount;
    public int isbigsmall;

    public String getId() {
        return id;
    }

    public String getLimitamount() {
        return limitamount;
    }

    public int getIsbigsmall() {
        return isbigsmall;
    }
}
