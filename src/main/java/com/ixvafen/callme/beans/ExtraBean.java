/*
 * id and bao_type are its only fields; sample keys such as sum_sj_all have no matching field.
 */
package com.ixvafen.callme.beans;

public class ExtraBean {
    /**
     * {"err":1,"message":"","status":1,"data":{"sum_sj_all":"0.00","sum_spf_all":"0.00","sum_yb_all":"0.21","sum_xb_all":"--","bao_type":[{"id":"0","title":"点广告领福利"},
     * {"id":"1","title":"朋友圈领福利"},{"id":"2","title":"接需求领福利"},{"id":"3","title":"购买商品领福利"}]}*/
    public String id;

    public String bao_type;
}
