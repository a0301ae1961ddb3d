/*
 * Stand-in for the app's SOAP web service (the real one is not reachable from here). A small
 * SOAP 1.1 service on com.sun.net.httpserver, bound to 127.0.0.1, with an in-memory store. Each
 * method the app calls does its work for real on the store; the reply shapes are the ones the
 * app's parsers read: a JSON array whose rows each carry retun_code (500 is success) and
 * retun_msg. It also serves files (the app update, carousel images) and the bank-card lookup.
 * No SMS leaves the machine: SmsYzm hands the code back to the app in its reply.
 */
package com.example.litiantc_android.server;

import com.example.litiantc_android.AppHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParkingServer {
    public final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
    public final List<Map<String, String>> spaces = new ArrayList<>();
    public final List<Map<String, String>> orders = new ArrayList<>();
    /** Money records: cwlx 充值 (recharge), 支付 (paid from the balance), 收入 (income), 提现 (withdrawal). */
    public final List<Map<String, String>> records = new ArrayList<>();
    public final List<Map<String, String>> messages = new ArrayList<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Files served by path, such as the app update and the carousel images. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** versionCode of the newest app on the server, handed to each user as appVer. */
    public int appVersion = 1;

    private final HttpServer http;
    private final Random random = new Random();
    private int nextId = 1;

    private ParkingServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on a free port of this machine and points the app's settings at it. */
    public static ParkingServer start() throws IOException {
        return start(0);
    }

    public static ParkingServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ParkingServer server = new ParkingServer(http);
        http.createContext("/", server::handle);
        http.start();
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        AppHelper.serviceUrl = base + "Service.asmx";
        AppHelper.fileBaseUrl = base;
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("POST".equals(exchange.getRequestMethod())) {
                String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                Matcher call = Pattern.compile("<soap:Body>\\s*<(\\w+)[^>]*>(.*)</\\1>", Pattern.DOTALL).matcher(body);
                if (!call.find()) {
                    send(exchange, 500, fault("no method in the request"));
                    return;
                }
                Map<String, String> p = new HashMap<>();
                Matcher param = Pattern.compile("<(\\w+)>(.*?)</\\1>|<(\\w+)\\s*/>", Pattern.DOTALL).matcher(call.group(2));
                while (param.find()) {
                    if (param.group(1) != null) {
                        p.put(param.group(1), unescape(param.group(2)));
                    } else {
                        p.put(param.group(3), "");
                    }
                }
                String method = call.group(1);
                String result;
                synchronized (this) {
                    result = call(method, p);
                }
                if (result == null) {
                    send(exchange, 500, fault("unknown method " + method));
                    return;
                }
                send(exchange, 200, "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\""
                        + "http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><" + method + "Response><"
                        + method + "Result>" + escape(result) + "</" + method + "Result></" + method
                        + "Response></soap:Body></soap:Envelope>");
            } else if (path.equals("/CardInfo")) {
                String query = exchange.getRequestURI().getRawQuery();
                String cardNo = query == null ? "" : URLDecoder.decode(query.replaceFirst("^cardNo=", ""), "UTF-8");
                send(exchange, 200, cardInfo(cardNo));
            } else {
                byte[] file = files.get(path.substring(1));
                exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
                if (file != null) {
                    exchange.getResponseBody().write(file);
                }
                exchange.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, fault(String.valueOf(e)));
        }
    }

    /** The method's result text; null for a method the service does not have. */
    String call(String method, Map<String, String> p) throws Exception {
        switch (method) {
            case "Login": {
                // The password, or the SMS code last sent to the member's number.
                Map<String, String> user = users.get(p.getOrDefault("name", ""));
                String pwd = p.getOrDefault("pwd", "");
                if (user == null || pwd.isEmpty() || !(pwd.equals(user.get("pwd")) || pwd.equals(smsCodes.get(user.get("hyh"))))) {
                    return refuse(400, "用户名或密码错误");
                }
                user.put("appVer", "" + appVersion);
                return rows(List.of(user));
            }
            case "Regist": {
                String hyh = p.getOrDefault("hyh", "");
                if (users.containsKey(hyh)) {
                    return "会员号重复,注册失败";
                }
                if (hyh.isEmpty() || p.getOrDefault("pwd", "").isEmpty()) {
                    return "注册失败";
                }
                Map<String, String> user = new LinkedHashMap<>();
                user.put("hyh", hyh);
                user.put("pwd", p.get("pwd"));
                user.put("lxr", p.getOrDefault("lxr", ""));
                user.put("lxdh", p.getOrDefault("lxdh", ""));
                user.put("cph", p.getOrDefault("cph", ""));
                user.put("dqje", "0.00");
                user.put("yhk", "");
                user.put("khh", "");
                user.put("jrsj", now());
                user.put("dqsj", "");
                users.put(hyh, user);
                return "";
            }
            case "SmsYzm": {
                String mobile = p.getOrDefault("Mobile", "");
                if (!mobile.matches("\\d{11}")) {
                    return refuse(400, "手机号码有误");
                }
                String code = smsCodes.computeIfAbsent(mobile, m -> String.format("%06d", random.nextInt(1000000)));
                Map<String, String> sms = new LinkedHashMap<>();
                sms.put("cxMobile", mobile);
                sms.put("cxContent", "您的验证码为:" + code);
                return rows(List.of(sms));
            }
            case "Hy_Edit": {
                Map<String, String> user = users.get(p.getOrDefault("hyh", ""));
                if (user == null) {
                    return refuse(404, "会员不存在");
                }
                String yzm = p.getOrDefault("yzm", "");
                if (!yzm.isEmpty() && !yzm.equals(smsCodes.get(user.get("hyh")))) {
                    return refuse(400, "验证码错误");
                }
                for (String key : new String[] {"pwd", "lxr", "lxdh", "yhk", "khh"}) {
                    if (p.get(key) != null && !(key.equals("pwd") && p.get(key).isEmpty())) {
                        user.put(key, p.get(key));
                    }
                }
                return ok("修改成功");
            }
            case "PushChannel": {
                Map<String, String> user = users.get(p.getOrDefault("uid", ""));
                if (user == null) {
                    return refuse(404, "会员不存在");
                }
                user.put("channelld", p.getOrDefault("channelld", ""));
                user.put("tuisonguserid", p.getOrDefault("userid", ""));
                return ok("绑定成功");
            }
            case "Channel_Msg": {
                Map<String, String> message = new LinkedHashMap<>();
                message.put("uid", p.getOrDefault("uid", ""));
                message.put("title", p.getOrDefault("title", ""));
                message.put("msg", p.getOrDefault("msg", ""));
                message.put("date", now());
                messages.add(message);
                return ok("发送成功");
            }
            case "PushList": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> message : messages) {
                    if (message.get("uid").equals(p.get("uid"))) {
                        list.add(message);
                    }
                }
                return rows(list);
            }
            case "Ck_Add":
            case "Ck_Update": {
                Map<String, String> space;
                if (method.equals("Ck_Add")) {
                    if (!users.containsKey(p.getOrDefault("hyh", ""))) {
                        return refuse(404, "会员不存在");
                    }
                    space = new LinkedHashMap<>();
                } else {
                    space = find(spaces, "id", p.get("id"));
                    if (space == null) {
                        return refuse(404, "车库不存在");
                    }
                }
                if (p.getOrDefault("ckbh", "").isEmpty() || !isNumber(p.get("jg"))
                        || !isNumber(p.get("la")) || !isNumber(p.get("lo"))) {
                    return refuse(400, "车库信息有误");
                }
                for (String key : new String[] {"hyh", "sf", "cs", "xq", "ckbh", "lo", "la", "czfs", "zt", "czsj1",
                        "czsj2", "czsj3", "czsj4", "jg", "bz", "xq2", "dsdx"}) {
                    if (p.containsKey(key)) {
                        space.put(key, p.get(key));
                    }
                }
                if (method.equals("Ck_Add")) {
                    space.put("id", "" + nextId++);
                    space.put("adddate", now());
                    space.put("sjxj", "上架");
                    spaces.add(space);
                    return ok("发布成功");
                }
                return ok("修改成功");
            }
            case "CkDel": {
                Map<String, String> space = find(spaces, "id", p.get("id"));
                if (space == null) {
                    return refuse(404, "车库不存在");
                }
                spaces.remove(space);
                return ok("删除成功");
            }
            case "Ck_Sjxj": {
                Map<String, String> space = find(spaces, "id", p.get("id"));
                if (space == null) {
                    return refuse(404, "车库不存在");
                }
                space.put("sjxj", p.getOrDefault("sjxj", ""));
                return ok("操作成功");
            }
            case "CkDetail": {
                Map<String, String> space = find(spaces, "id", p.get("id"));
                return space == null ? refuse(404, "车库不存在") : rows(List.of(space));
            }
            case "CkHyh":
                return rows(select(spaces, "hyh", p.get("hyh")));
            case "CkList": {
                double la = Double.parseDouble(p.get("la"));
                double lo = Double.parseDouble(p.get("lo"));
                double distance = Double.parseDouble(p.get("distance"));
                String time = p.getOrDefault("czsj1", "");
                String payWay = p.getOrDefault("czfs", "");
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> space : spaces) {
                    boolean inTime = time.isEmpty() || !"按时收费".equals(space.get("czfs"))
                            || (time.compareTo(space.getOrDefault("czsj1", "")) >= 0
                            && time.compareTo(space.getOrDefault("czsj2", "")) <= 0);
                    if (!"下架".equals(space.get("sjxj")) && inTime
                            && (payWay.isEmpty() || payWay.equals(space.get("czfs")))
                            && AppHelper.calcDistance(la, lo, Double.parseDouble(space.get("la")),
                            Double.parseDouble(space.get("lo"))) <= distance) {
                        list.add(space);
                    }
                }
                return rows(list);
            }
            case "Dd_Add": {
                Map<String, String> space = find(spaces, "id", p.get("ck_id"));
                if (space == null || !users.containsKey(p.getOrDefault("hyx", ""))) {
                    return refuse(404, "车库或会员不存在");
                }
                if (!isNumber(p.get("ddje"))) {
                    return refuse(400, "金额有误");
                }
                Map<String, String> payer = users.get(p.get("hyx"));
                boolean fromBalance = p.getOrDefault("fkfs", "").contains("余额");
                if (fromBalance && Double.parseDouble(p.get("ddje")) > balance(payer)) {
                    return refuse(400, "余额不足");
                }
                if (fromBalance) {
                    payer.put("dqje", String.format(Locale.US, "%.2f", balance(payer) - Double.parseDouble(p.get("ddje"))));
                    records.add(record(payer.get("hyh"), "支付", p.get("ddje"), p.get("ddh"), p.get("fkfs"), space.get("id")));
                }
                Map<String, String> order = new LinkedHashMap<>();
                order.put("id", "" + nextId++);
                for (String key : new String[] {"hyx", "ck_id", "ddje", "ddbz", "ddh", "fkfs", "lksj"}) {
                    order.put(key, p.getOrDefault(key, ""));
                }
                order.put("ddsj", now());
                orders.add(order);
                Map<String, String> income = record(space.get("hyh"), "收入", p.get("ddje"), p.get("ddh"), p.get("fkfs"), space.get("id"));
                income.put("name", payer.get("lxr"));
                records.add(income);
                Map<String, String> owner = users.get(space.get("hyh"));
                if (owner != null) {
                    owner.put("dqje", String.format(Locale.US, "%.2f", balance(owner) + Double.parseDouble(p.get("ddje"))));
                }
                return ok("下单成功");
            }
            case "DdList": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> order : select(orders, "hyx", p.get("hyh"))) {
                    Map<String, String> row = new LinkedHashMap<>(order);
                    Map<String, String> space = find(spaces, "id", order.get("ck_id"));
                    if (space != null) {
                        for (String key : new String[] {"la", "lo", "ckbh", "sf", "cs", "xq", "dsdx"}) {
                            row.put(key, space.get(key));
                        }
                    }
                    list.add(row);
                }
                return rows(list);
            }
            case "OnAdd": {
                Map<String, String> user = users.get(p.getOrDefault("hyx", ""));
                if (user == null) {
                    return refuse(404, "会员不存在");
                }
                if (!isNumber(p.get("ddje")) || Double.parseDouble(p.get("ddje")) <= 0) {
                    return refuse(400, "金额有误");
                }
                double amount = Double.parseDouble(p.get("ddje"));
                double balance = balance(user);
                boolean fromBalance = p.getOrDefault("fkfs", "").contains("余额");
                if (fromBalance && amount > balance) {
                    return refuse(400, "余额不足");
                }
                user.put("dqje", String.format(Locale.US, "%.2f", fromBalance ? balance - amount : balance + amount));
                records.add(record(user.get("hyh"), fromBalance ? "支付" : "充值", p.get("ddje"), p.get("ddh"), p.get("fkfs"), ""));
                return ok(fromBalance ? "支付成功" : "充值成功");
            }
            case "MyCzjl": {
                List<Map<String, String>> list = select(records, "hyx", p.get("hyx"));
                String cwlx = p.getOrDefault("cwlx", "");
                return rows(cwlx.isEmpty() ? list : select(list, "cwlx", cwlx));
            }
            case "MySl":
                return rows(select(select(records, "hyx", p.get("hyx")), "cwlx", "收入"));
            case "CkSl":
                return rows(select(select(records, "ck_id", p.get("id")), "cwlx", "收入"));
            case "TxAdd": {
                Map<String, String> user = users.get(p.getOrDefault("hyx", ""));
                if (user == null) {
                    return refuse(404, "会员不存在");
                }
                if (!isNumber(p.get("ddje")) || Double.parseDouble(p.get("ddje")) <= 0
                        || Double.parseDouble(p.get("ddje")) > balance(user)) {
                    return refuse(400, "提现金额有误");
                }
                user.put("dqje", String.format(Locale.US, "%.2f", balance(user) - Double.parseDouble(p.get("ddje"))));
                Map<String, String> withdrawal = record(user.get("hyh"), "提现", p.get("ddje"), p.get("ddh"), "银行卡", "");
                withdrawal.put("yhk", p.getOrDefault("yhk", ""));
                withdrawal.put("shzt", "审核中");
                records.add(withdrawal);
                Map<String, String> row = new LinkedHashMap<>(withdrawal);
                row.put("hyh", user.get("hyh"));
                return rows(List.of(row));
            }
            case "TxJl":
                return rows(select(select(records, "hyx", p.get("hyx")), "cwlx", "提现"));
            default:
                return null;
        }
    }

    private Map<String, String> record(String hyx, String cwlx, String fkje, String ddId, String fkfs, String ckId) {
        Map<String, String> record = new LinkedHashMap<>();
        record.put("id", "" + nextId++);
        record.put("hyx", hyx);
        record.put("cwlx", cwlx);
        record.put("fkje", fkje);
        record.put("dd_id", ddId == null ? "" : ddId);
        record.put("fkfs", fkfs == null ? "" : fkfs);
        record.put("ck_id", ckId);
        record.put("fksj", now());
        return record;
    }

    /** Bank and card type of a card bound to a member here; status 0 for a number no member has bound. */
    private String cardInfo(String cardNo) throws Exception {
        JSONObject reply = new JSONObject().put("status", 0);
        for (Map<String, String> user : users.values()) {
            if (!cardNo.isEmpty() && cardNo.equals(user.get("yhk"))) {
                JSONObject data = new JSONObject().put("bankname", user.get("khh"))
                        .put("cardtype", cardNo.startsWith("62") ? "借记卡" : "信用卡");
                reply.put("status", 1).put("data", data);
            }
        }
        return reply.toString();
    }

    private static double balance(Map<String, String> user) {
        return isNumber(user.get("dqje")) ? Double.parseDouble(user.get("dqje")) : 0;
    }

    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static Map<String, String> find(List<Map<String, String>> list, String key, String value) {
        List<Map<String, String>> found = select(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<Map<String, String>> select(List<Map<String, String>> list, String key, String value) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : list) {
            if (row.get(key) != null && row.get(key).equals(value)) {
                found.add(row);
            }
        }
        return found;
    }

    /** Each row with retun_code 500; no rows is answered as 404 "暂无数据". */
    private static String rows(List<Map<String, String>> list) throws Exception {
        if (list.isEmpty()) {
            return refuse(404, "暂无数据");
        }
        JSONArray array = new JSONArray();
        for (Map<String, String> row : list) {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, String> field : row.entrySet()) {
                json.put(field.getKey(), field.getValue() == null ? "" : field.getValue());
            }
            array.put(json.put("retun_code", 500).put("retun_msg", "成功"));
        }
        return array.toString();
    }

    private static String ok(String message) throws Exception {
        return new JSONArray().put(new JSONObject().put("retun_code", 500).put("retun_msg", message)).toString();
    }

    private static String refuse(int code, String message) throws Exception {
        return new JSONArray().put(new JSONObject().put("retun_code", code).put("retun_msg", message)).toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String fault(String text) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(text)
                + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
                .replace("&amp;", "&");
    }
}
