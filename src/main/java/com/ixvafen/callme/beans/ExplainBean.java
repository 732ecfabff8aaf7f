/*
 * Matches one element of the data array in the sample below. Each value, addtime included, is kept
 * as a string.
 */
package com.ixvafen.callme.beans;

public class ExplainBean {
    /**
     * {"err":1,"message":"","status":1,"data":[{"id":"2","type":"1","title":"提现问题","content":"啊啊啊","addtime":"1537092610"},
     * {"id":"3","type":"1","title":"提现问题1","content":"啊啊啊1","addtime":"1537092666"}]}
     */

    public String id;
    public String type;
    public String title;
    public String content;
    public String addtime;


}
