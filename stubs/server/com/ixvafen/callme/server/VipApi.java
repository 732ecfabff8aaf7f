// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Membership: the VIP plans of the data file, buying one (wallet, or an Alipay / WeChat order
 * that the pay stand-ins leave unpaid), the purchase records and their invoices with the saved
 * invoice details, and the SVIP / partner applications.
 */
final class VipApi {

    private final Store store;

    VipApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("api.php/Services/vip_list", this::plans);
        server.route("api.php/Services/join_vip", this::buy);
        server.route("api.php/house/open_vip_list", this::purchases);
        server.route("api.php/house/open_ticket", this::invoiceForm);
        server.route("api.php/house/open_vip_ticket", this::requestInvoice);
        server.route("api.php/house/ticket_list", this::tickets);
        server.route("api.php/house/add_ticket", this::addTicket);
        server.route("api.php/house/del_ticket", this::deleteTicket);
        server.route("api.php/NewCar/apply_complany", this::apply);
    }

    /** vip_list: the plans as OpenVipBean (zhe = price / original price). */
    private Reply plans(Request request) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : store.data().getAsJsonArray("vipPlans")) {
            JsonObject p = e.getAsJsonObject();
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", Store.str(p, "id"));
            bean.put("name", Store.str(p, "name"));
            bean.put("days", Store.str(p, "days"));
            bean.put("price", Store.str(p, "price"));
            bean.put("yuan_price", Store.str(p, "yuan_price"));
            bean.put("zhe", new BigDecimal(Store.str(p, "price"))
                    .divide(new BigDecimal(Store.str(p, "yuan_price")), 2, RoundingMode.HALF_UP).toPlainString());
            bean.put("type", "1");
            out.add(bean);
        }
        return Reply.ok(out);
    }

    private JsonObject plan(String id) {
        for (JsonElement e : store.data().getAsJsonArray("vipPlans")) {
            if (Store.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("请选择要开通的会员套餐");
    }

    /**
     * join_vip (userid, channel, belong_id = plan id, pay_password): channel 3 pays the plan's
     * price from the balance, extends the membership by its days (from today or from the current
     * end) and adds its gifts; 1 and 2 answer an Alipay order string or a WeChat PayBean.
     */
    private Reply buy(Request request) {
        synchronized (store) {
            User u = user(request);
            JsonObject plan = plan(request.text("belong_id"));
            BigDecimal price = new BigDecimal(Store.str(plan, "price"));
            String name = Store.str(plan, "name");
            int channel = request.intField("channel", 0);
            if (channel != 3) {
                return payOrder(channel, "V" + u.id + "-" + Store.str(plan, "id"), price, name);
            }
            store.pay(u, price, request.text("pay_password"), "vip", "开通会员：" + name);
            LocalDate today = LocalDate.now();
            LocalDate from = u.vipEnd.isEmpty() || LocalDate.parse(u.vipEnd).isBefore(today) ? today : LocalDate.parse(u.vipEnd);
            u.vipEnd = from.plusDays(plan.get("days").getAsInt()).toString();
            u.isVip = 1;
            int month = plan.get("month").getAsInt();
            u.giftsLeft += month;
            Shop.VipOrder o = new Shop.VipOrder();
            o.id = store.shop.nextId();
            o.orderNo = Shop.orderNo(o.id);
            o.userid = u.id;
            o.remark = name;
            o.month = month;
            o.price = price;
            o.addtime = Store.nowSeconds();
            store.shop.vipOrders.add(o);
            return Reply.ok("购买成功", new ArrayList<String>());
        }
    }

    /**
     * An Alipay order string (channel 1, and as PayBean.alipay) or a WeChat PayBean (channel 2)
     * for an amount; the pay stand-ins answer these unpaid, so nothing is recorded.
     */
    static Reply payOrder(int channel, String orderNo, BigDecimal amount, String subject) {
        if (channel == 1) {
            return Reply.ok("app_id=stand-in&out_trade_no=" + orderNo + "&total_amount=" + amount.toPlainString()
                    + "&subject=" + subject);
        }
        if (channel == 2) {
            return Reply.ok(wechatPay(orderNo));
        }
        throw new ApiError("请选择支付方式");
    }

    private static Map<String, Object> wechatPay(String orderNo) {
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("partnerid", "stand-in");
        pay.put("prepayid", "wx" + orderNo);
        pay.put("packages", "Sign=WXPay");
        pay.put("noncestr", Integer.toHexString(orderNo.hashCode()));
        pay.put("timestamp", Store.nowSeconds());
        pay.put("sign", "unsigned");
        return pay;
    }

    /**
     * The latest VIP purchases of anyone (UserBean.vip_list, the hub's marquee): username and
     * the plan's months.
     */
    static List<Map<String, Object>> recentPurchases(Store store) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store) {
            List<Shop.VipOrder> orders = store.shop.vipOrders;
            for (int i = orders.size() - 1; i >= 0 && out.size() < 10; i--) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("username", store.userById(orders.get(i).userid).username);
                row.put("month", String.valueOf(orders.get(i).month));
                out.add(row);
            }
        }
        return out;
    }

    /** open_vip_list (userid, page, size): my VIP purchases, newest first, as GiftReceiveBean. */
    private Reply purchases(Request request) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store) {
            User u = user(request);
            for (Shop.VipOrder o : store.shop.vipOrders) {
                if (!o.userid.equals(u.id)) {
                    continue;
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", o.id);
                bean.put("order_no", o.orderNo);
                bean.put("userid", o.userid);
                bean.put("channel", 3);
                bean.put("addtime", Shop.time(o.addtime));
                bean.put("price", o.price.toPlainString());
                bean.put("type", o.invoiceType);
                bean.put("remark", o.remark);
                bean.put("pay_state", o.payState);
                out.add(0, bean);
            }
        }
        return Reply.ok(page(out, request));
    }

    /**
     * open_ticket (userid, id = purchase): PiaoBean: the price, the invoice fee (ordinary rate of
     * the price plus postage), the rates, my default address and my latest invoice details.
     */
    private Reply invoiceForm(Request request) {
        synchronized (store) {
            User u = user(request);
            Shop.VipOrder o = purchase(u, request.text("id"));
            JsonObject fees = store.data().getAsJsonObject("invoiceFees");
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("vip_price", o.price.toPlainString());
            bean.put("you_price", Store.str(fees, "you_price"));
            bean.put("open_price", fee(o, 1).toPlainString());
            bean.put("open_bi_1", Store.str(fees, "open_bi_1"));
            bean.put("open_bi_2", Store.str(fees, "open_bi_2"));
            List<Shop.Address> addresses = store.shop.addressesOf(u.id);
            if (!addresses.isEmpty()) {
                bean.put("address", ShopApi.addressBean(addresses.get(0)));
            }
            List<Shop.Ticket> mine = ticketsOf(u);
            if (!mine.isEmpty()) {
                bean.put("vip_ticket", ticketBean(mine.get(0)));
            }
            return Reply.ok(bean);
        }
    }

    /** The invoice fee of a purchase: its price times the kind's rate (1 ordinary, else VAT), plus postage. */
    private BigDecimal fee(Shop.VipOrder o, int typeK) {
        JsonObject fees = store.data().getAsJsonObject("invoiceFees");
        BigDecimal rate = new BigDecimal(Store.str(fees, typeK == 1 ? "open_bi_1" : "open_bi_2"));
        return o.price.multiply(rate).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)
                .add(new BigDecimal(Store.str(fees, "you_price")));
    }

    /**
     * open_vip_ticket (userid, belong_id = purchase, open_piao_id, addressId, payment,
     * pay_password): asks for the purchase's invoice and pays its fee; payment 3 takes it from the
     * balance and marks the purchase invoiced, 1 and 2 answer a PayBean to pay with.
     */
    private Reply requestInvoice(Request request) {
        synchronized (store) {
            User u = user(request);
            Shop.VipOrder o = purchase(u, request.text("belong_id"));
            if (o.payState != 0) {
                throw new ApiError("该订单已开过发票，请勿重复开票");
            }
            Shop.Ticket t = ticket(u, request.text("open_piao_id"));
            String addressId = request.text("addressId");
            if (ShopApi.address(store, u, addressId) == null) {
                throw new ApiError("请选择收货地址");
            }
            BigDecimal fee = fee(o, t.typeK);
            int payment = request.intField("payment", 0);
            if (payment == 1) {
                Map<String, Object> pay = new LinkedHashMap<>();
                pay.put("alipay", "app_id=stand-in&out_trade_no=T" + o.orderNo + "&total_amount=" + fee.toPlainString());
                return Reply.ok(pay);
            }
            if (payment != 3) {
                return payOrder(payment, "T" + o.orderNo, fee, "开票费");
            }
            store.pay(u, fee, request.text("pay_password"), "invoice", "开票费：" + o.remark);
            o.payState = 1;
            o.invoiceType = t.typeK;
            o.ticketId = t.id;
            o.addressId = addressId;
            o.fee = fee;
            return Reply.ok("开票申请成功", new LinkedHashMap<String, Object>());
        }
    }

    /** ticket_list (userid): my invoice details, newest first, as PiaoInfoBean. */
    private Reply tickets(Request request) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store) {
            for (Shop.Ticket t : ticketsOf(user(request))) {
                out.add(ticketBean(t));
            }
        }
        return Reply.ok(out);
    }

    /**
     * add_ticket (userid, type_k 1 ordinary / 2 VAT, type_i, name, tel, content; VAT also number,
     * open_name = bank, open_number = account, address): saves invoice details.
     */
    private Reply addTicket(Request request) {
        Shop.Ticket t = new Shop.Ticket();
        t.typeK = request.intField("type_k", 0);
        if (t.typeK != 1 && t.typeK != 2) {
            throw new ApiError("发票类型无效");
        }
        t.name = request.require("name", "请填写抬头名称");
        t.tel = request.require("tel", "请填写电话号码");
        t.typeI = request.text("type_i");
        t.content = request.text("content");
        if (t.typeK == 2) {
            t.number = request.require("number", "请填写纳税人识别号");
            t.openName = request.require("open_name", "请填写开户行");
            t.openNumber = request.require("open_number", "请填写开户账号");
            t.address = request.require("address", "请填写企业地址");
        }
        synchronized (store) {
            t.userid = user(request).id;
            t.id = store.shop.nextId();
            t.addtime = Store.nowSeconds();
            store.shop.tickets.add(t);
        }
        return Reply.ok("添加成功", new ArrayList<String>());
    }

    /** del_ticket (userid, id): deletes my invoice details. */
    private Reply deleteTicket(Request request) {
        synchronized (store) {
            store.shop.tickets.remove(ticket(user(request), request.text("id")));
        }
        return Reply.ok("删除成功", new ArrayList<String>());
    }

    /**
     * apply_complany (userid, type, name, tel, city_name, address): an application. An SVIP one
     * (type 1) puts the user under review (is_svip 2), so the hub stops offering it.
     */
    private Reply apply(Request request) {
        Shop.Application a = new Shop.Application();
        a.type = request.intField("type", 0);
        a.name = request.require("name", "姓名不能为空");
        a.tel = request.require("tel", "手机号不能为空");
        a.city = request.require("city_name", "地区不能为空");
        a.address = request.require("address", "详细地址不能为空");
        synchronized (store) {
            User u = user(request);
            if (a.type == 1 && u.isSvip != 0) {
                throw new ApiError(u.isSvip == 1 ? "您已是SVIP会员" : "申请审核中，请耐心等待");
            }
            a.userid = u.id;
            store.shop.applications.add(a);
            if (a.type == 1) {
                u.isSvip = 2;
            }
        }
        return Reply.ok("申请成功", new ArrayList<String>());
    }

    // ---- shared ----

    private User user(Request request) {
        return user(store, request);
    }

    /** The user the request's userid names; fails when it names none. */
    static User user(Store store, Request request) {
        User u = store.userById(request.require("userid", "请先登录"));
        if (u == null) {
            throw new ApiError("用户不存在");
        }
        return u;
    }

    private Shop.VipOrder purchase(User u, String id) {
        for (Shop.VipOrder o : store.shop.vipOrders) {
            if (o.id.equals(id) && o.userid.equals(u.id)) {
                return o;
            }
        }
        throw new ApiError("订单不存在");
    }

    private Shop.Ticket ticket(User u, String id) {
        for (Shop.Ticket t : store.shop.tickets) {
            if (t.id.equals(id) && t.userid.equals(u.id)) {
                return t;
            }
        }
        throw new ApiError("请选择开票信息");
    }

    private List<Shop.Ticket> ticketsOf(User u) {
        List<Shop.Ticket> out = new ArrayList<>();
        for (Shop.Ticket t : store.shop.tickets) {
            if (t.userid.equals(u.id)) {
                out.add(0, t);
            }
        }
        return out;
    }

    private static Map<String, Object> ticketBean(Shop.Ticket t) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", t.id);
        bean.put("userid", t.userid);
        bean.put("addtime", Shop.time(t.addtime));
        bean.put("type_k", t.typeK);
        bean.put("type_i", t.typeI);
        bean.put("name", t.name);
        bean.put("tel", t.tel);
        bean.put("number", t.number);
        bean.put("content", t.content);
        bean.put("open_name", t.openName);
        bean.put("open_number", t.openNumber);
        return bean;
    }

    /** The rows of page {@code page} (from 1) of {@code size} (all when no size is sent). */
    static <T> List<T> page(List<T> rows, Request request) {
        int size = request.intField("size", 0);
        if (size <= 0) {
            return rows;
        }
        int from = Math.max(0, request.intField("page", 1) - 1) * size;
        List<T> out = new ArrayList<>();
        for (Iterator<T> it = rows.listIterator(Math.min(from, rows.size())); it.hasNext() && out.size() < size; ) {
            out.add(it.next());
        }
        return out;
    }
}
