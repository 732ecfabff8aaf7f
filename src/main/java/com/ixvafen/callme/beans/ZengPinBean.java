/*
 * Holds one item record with product, spec and address ids. wan, ling_state and type_f are ints
 * that default to 0, so a record that was never filled in reads as not completed and not received.
 */
package com.ixvafen.callme.beans;

public class ZengPinBean {
    public String img;
    public String imgs;
    public String product_name;
    public String addtime;
    public String specsId_name;
    public String bianma;
    public String total_price;
    public String kuaidi;
    public String number;
    public int wan;//是否完善 1是 0否
    public int ling_state;// 领取状态 1已领取0未领取

    public String ling_time;//领取时间
    public int type_f;//赠品状态
    public String product_id;
    public String specsId; //规格的id
    public String addressId;
    public String userid;
    public String id;

    /**
     * The nested address object is null until assigned and is kept apart from the addressId
     * string.
     */
    public AddressBean address;
}
