// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The state of the VIP and gift area, kept in the {@link Store} ({@code store.shop}) and changed
 * under the store's lock: VIP purchases, saved invoice details, shipping addresses, gift claims,
 * SVIP and partner applications, and how many of each gift spec are gone.
 */
public final class Shop {

    /** A shipping address; {@code isDefault} "1" marks the user's default one. */
    public static final class Address {
        public String addressId;
        public String userid;
        public String trueName;
        public String tel;
        public String area;
        public String homeAddress;
        public String address;
        public String isDefault = "0";
    }

    /** A VIP plan bought from the balance; {@code payState} 1 once an invoice was requested. */
    public static final class VipOrder {
        public String id;
        public String orderNo;
        public String userid;
        public String remark;
        public int month;
        public BigDecimal price;
        public String addtime;
        public int payState;
        /** The invoice's type_k (1 ordinary, 2 VAT) once invoiced, else 0. */
        public int invoiceType;
        public String ticketId = "";
        public String addressId = "";
        public BigDecimal fee = BigDecimal.ZERO;
    }

    /** Saved invoice details: type_k 1 ordinary / 2 VAT, type_i 1 company / 2 person. */
    public static final class Ticket {
        public String id;
        public String userid;
        public String addtime;
        public int typeK;
        public String typeI = "";
        public String name;
        public String tel;
        public String number = "";
        public String content = "";
        public String openName = "";
        public String openNumber = "";
        public String address = "";
    }

    /**
     * A claimed gift. {@code typeF} 1 by courier, 2 self-pickup; {@code wan} 1 under way, 2
     * received. {@code track} holds the tracking events, oldest first, as {time, text}.
     */
    public static final class GiftOrder {
        public String id;
        public String number;
        public String userid;
        public String productId;
        public String productName;
        public String specsId;
        public String specsName;
        public String price;
        public String img;
        public int typeF;
        public int wan = 1;
        public String kuaidi = "";
        public String bianma = "";
        public String addressId;
        public String addtime;
        public List<String> images = new ArrayList<>();
        public List<String[]> track = new ArrayList<>();
    }

    /** An application (apply_complany): type 1 SVIP, 2 达人, 3 enterprise, 4 city operator. */
    public static final class Application {
        public String userid;
        public int type;
        public String name;
        public String tel;
        public String city;
        public String address;
        /** 达人, enterprise and city applications: complany_name, zhiye ("" for SVIP). */
        public String company = "";
        public String trade = "";
    }

    public final List<Address> addresses = new ArrayList<>();
    public final List<VipOrder> vipOrders = new ArrayList<>();
    public final List<Ticket> tickets = new ArrayList<>();
    public final List<GiftOrder> giftOrders = new ArrayList<>();
    public final List<Application> applications = new ArrayList<>();
    /** specsId → how many were claimed. */
    public final Map<String, Integer> claimed = new LinkedHashMap<>();
    private int seq;

    /** Back to empty (the store's reset). */
    void clear() {
        addresses.clear();
        vipOrders.clear();
        tickets.clear();
        giftOrders.clear();
        applications.clear();
        claimed.clear();
        seq = 0;
    }

    /** The next id of any record of this area, counting up from 1. */
    String nextId() {
        return String.valueOf(++seq);
    }

    /** A user's addresses, the default one first. */
    public List<Address> addressesOf(String userid) {
        List<Address> out = new ArrayList<>();
        for (Address a : addresses) {
            if (a.userid.equals(userid)) {
                if ("1".equals(a.isDefault)) {
                    out.add(0, a);
                } else {
                    out.add(a);
                }
            }
        }
        return out;
    }

    /** Unix seconds as the app shows times: yyyy-MM-dd HH:mm:ss. */
    static String time(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(seconds) * 1000));
    }

    /** An order number: the date and time, then the record's id. */
    static String orderNo(String id) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
    }
}
