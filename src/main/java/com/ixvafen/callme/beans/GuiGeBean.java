package com.ixvafen.callme.beans;

import java.io.Serializable;

public class GuiGeBean implements Serializable {

  
    /**
     * id : 13
     * productId : 2
     * userid : 10
     * sell_price : 18.00
     * title : 规格title1
     * specs_name : 规格1
     * store_count : 10
     */

    public boolean isSelect;
    /**
     * postion and type default to 0, which the comment on type lists as an empty, addable slot.
     */
    public int postion;
    public int type; //0空的可添加 9隐藏不能点 1规格  2图片

    public String id;
    public String productId;
    public String sell_price;
    public String title;
    public String specs_name;
    public String store_count;
    public String specsId;
}
