/*
 * Serializable record for one product, shaped like the sample below, with three lists: title_lun
 * of inner LunBean items, img of strings and specs of GuiGeBean. The product field has this same
 * type, so one value can nest another. LunBean is a non-static inner class, so serializing one
 * also writes its enclosing GiftxiangqingBean.
 */
package com.ixvafen.callme.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class GiftxiangqingBean implements Serializable {
  
    /**
     * productId : 28
     * product_name : 木质荧光发光笔 磨砂闪光 创意按压笔
     * product_intro : <p>4) 两种颜色在不造假稍暗的环境下(包括但不限于:隧道、屋檐阴影下等处)有发出蓝色或绿色 荧光现象,图样花纹土肌理类似但不同;</p>
     * sell_price : 35.00
     * sell_count : 80
     * list_img : <
     * specs_name : 42mm;30mm
     * title : 滴答车的那些个事你的滴答车的那些个事你的滴答车的那些个事你
     * specs : [{"id":"83","productId":"28","userid":"34","sell_price":"0.00","title":"木质金属笔芯荧光瓶","specs_name":"42mm;30mm","store_count":"0","img":"","postion":"0","isSelect":false,"type":0},{"id":"84","productId":"28","userid":"34","sell_price":"0.00","title":"木质荧光发光笔精美呼吸灯","specs_name":"42mm;30mm","store_count":"0","img":"","postion":"0","type":0,"isSelect":false}]
     */

    public String productId;
    public String product_name;
    public String product_intro;
    public String sell_price;
    public String sell_count;
    public String list_img;
    public String specs_name;
    public String title;
    public String video_img;
    public String video;
    public ArrayList<LunBean> title_lun;
    public ArrayList<String> img;
    /**
     * Matches the sample's specs array, whose isSelect, postion and type keys line up with
     * GuiGeBean's boolean and int fields.
     */
    public ArrayList<GuiGeBean> specs;
    public GiftxiangqingBean product;


    /**
     * Its fields line up with the sample below, plus product_id and img.
     */
    public class LunBean implements Serializable{
        /**
         * id : 1
         * userid : 124
         * product_name : 的肌肤
         * specsId : 12
         * specsId_name :
         * total_price : 87.00
         * username : 3544
         */

        public String id;
        public String userid;
        public String product_id;
        public String product_name;
        public String specsId;
        public String specsId_name;
        public String total_price;
        public String img;
        public String username;
    }
}
