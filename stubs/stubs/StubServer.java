package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Stand-in for the servers the app talks to, which can't be had here: the app's own server
 * (www.app-server.example) and the outside sites it reads (ip138, ...). One JDK HTTP server on
 * 127.0.0.1 port 80; stubs/hosts points those names at this machine. Every answer is computed from
 * the small data and state kept here.
 */
public class StubServer {
	static HttpServer server;

	/** name -> password of the registered users */
	static final Map<String, String> users = new LinkedHashMap<String, String>();

	/** Jokes, animated (gif) and still (jpg) pictures, each list kept in (date, id) order. */
	static final Map<String, List<Item>> items = new HashMap<String, List<Item>>();
	/** "type date id user" of every vote counted, and the password each voting user first gave */
	static final Set<String> votes = new HashSet<String>();
	static final Map<String, String> voters = new HashMap<String, String>();
	/** user -> "date id" of the joke the user read last */
	static final Map<String, String> jindu = new HashMap<String, String>();

	static class Item {
		String date, id, content;
		int good, bad;

		Item(String date, String id, String content) {
			this.date = date;
			this.id = id;
			this.content = content;
		}

		long key() {
			return Long.parseLong(date) * 100000 + Long.parseLong(id);
		}

		String tags() {
			return "<date>" + date + "</date><id>" + id + "</id><content>" + content + "</content><good>" + good
					+ "</good><bad>" + bad + "</bad>";
		}
	}

	static {
		String[][] jokes = { { "20121112", "1", "老师：你为什么迟到？学生：因为路上有个牌子写着“学校慢行”。" },
				{ "20121112", "2", "儿子：爸爸，什么是遗传？爸爸：就是你考试不及格的原因。" },
				{ "20121112", "10", "顾客：服务员，汤里有只苍蝇！服务员：别大声，别人也会要的。" },
				{ "20121113", "1", "我问妈妈我是从哪来的，妈妈说：从话费里省出来的。" },
				{ "20121113", "4", "朋友问我减肥成功没有，我说：成功地把体重从“减”字里减掉了。" },
				{ "20121115", "2", "同事说他的电脑很快，我问多快，他说：开机就能让人睡着。" } };
		List<Item> txt = new ArrayList<Item>();
		for (String[] j : jokes) {
			txt.add(new Item(j[0], j[1], j[2]));
		}
		txt.get(0).good = 3;
		txt.get(0).bad = 1;
		items.put("txt", txt);
		items.put("gif", new ArrayList<Item>());
		items.put("jpg", new ArrayList<Item>());
		String[][] pictures = { { "gif", "20131021", "9809", "猫咪追尾巴" }, { "gif", "20131021", "9812", "小狗学走路" },
				{ "gif", "20131022", "3", "企鹅滑滑梯" }, { "jpg", "20131020", "7", "会笑的云" },
				{ "jpg", "20131021", "9809", "排队的鸭子" }, { "jpg", "20131023", "1", "戴帽子的西瓜" } };
		for (String[] p : pictures) {
			items.get(p[0]).add(new Item(p[1], p[2], p[3]));
		}
	}

	/** The stand-in's own articles, which every news site below shows in its own markup: title, time, body. */
	static final String[][] articles = { { "手机电池续航创新纪录", "2013-10-21 09:30", "研究人员展示了一块能用一周的手机电池。" },
			{ "新款平板电脑发布", "2013-10-21 11:05", "这款平板更轻更薄，屏幕也更清楚。" },
			{ "开源系统迎来大更新", "2013-10-22 08:15", "更新带来了更快的启动速度和新的界面。" } };

	/** Points: user id -> this week's points; user id -> payout details (name, number, carrier, province, city) */
	static final Map<String, Integer> points = new LinkedHashMap<String, Integer>();
	static final Map<String, String[]> payout = new HashMap<String, String[]>();

	static {
		points.put("1001", 120);
		points.put("1002", 80);
		points.put("1003", 45);
	}

	/** Wallpaper sets of the old list (get_wp_list.php): name, date, id; path wp/old/<n>. */
	static final String[][] oldSets = { { "海边", "20120301", "1" }, { "花园", "20120302", "1" },
			{ "雪山", "20120302", "2" } };

	/** Starts the server once; a server already on the port (an earlier start) is used as it is. */
	public static synchronized void start() {
		if (server != null) {
			return;
		}
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
		} catch (BindException e) {
			return;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		server.createContext("/", StubServer::handle);
		server.start();
	}

	static void handle(HttpExchange ex) throws IOException {
		String host = ex.getRequestHeaders().getFirst("Host");
		host = host == null ? "" : host.replaceAll(":\\d+$", "");
		String path = ex.getRequestURI().getRawPath();
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		String reply = null;
		String charset = "UTF-8";
		if (path.matches(".*\\.(jpg|gif|png)")) {
			image(ex, host + path);
			return;
		}
		if (host.equals("www.app-server.example")) {
			reply = appServer(path.substring(1), q);
		} else if (host.equals("www.bz1111.com")) {
			charset = "gb2312";
			reply = bz1111(path);
		} else if (site(host) != null) {
			charset = host.equals("cn.engadget.com") ? "UTF-8" : "gb2312";
			reply = news(host, path);
		} else if (host.equals("iframe.ip138.com") && path.equals("/ic.asp")) {
			charset = "gb2312";
			reply = "<html><body><center>您的IP是：[" + ex.getRemoteAddress().getAddress().getHostAddress()
					+ "] 来自：本机</center></body></html>";
		}
		send(ex, reply, charset);
	}

	static String appServer(String path, Map<String, String> q) {
		String type = q.get("serviceType");
		if (path.equals("service/userService.php")) {
			return user(type, q.get("user1"), q.get("password1"));
		}
		if (path.equals("service/xiaohuaService.php")) {
			return xiaohuaService(type, q);
		}
		if (path.equals("service/newsService.php")) {
			return newsService(type, q);
		}
		if (path.equals("service/makeMoneyUserService.php") && "getMakeMoneyNewUserID".equals(type)) {
			synchronized (points) {
				String id = String.valueOf(1001 + points.size());
				points.put(id, 0);
				return "<v>" + id + "</v>";
			}
		}
		if (path.equals("service/MakeMoneyUserService.php")) {
			return makeMoney(q.get("ServiceType"), q);
		}
		if (path.equals("Service/WallpaperService.php")) {
			return wallpaperService(q.get("ServiceType"), Integer.parseInt(q.get("MaxNum")), q.get("WpType"));
		}
		if (path.equals("get_wp_list.php")) {
			StringBuilder out = new StringBuilder();
			long from = key(q.get("android_wpdate"), q.get("android_wpid"));
			for (int i = 0; i < oldSets.length; i++) {
				String[] set = oldSets[i];
				if (key(set[1], set[2]) > from) {
					out.append("<tag><wp_name>" + set[0] + "</wp_name><wp_path>wp/old/" + (i + 1) + "</wp_path><ts>"
							+ set[1] + "</ts><num>" + pictureCount(i + 1) + "</num><fen>1</fen><android_wpdate>" + set[1]
							+ "</android_wpdate><android_wpid>" + set[2] + "</android_wpid></tag>");
				}
			}
			return out.length() == 0 ? "<count>0</count>" : out.toString();
		}
		return jokePage(path, q);
	}

	static String site(String host) {
		String[] hosts = { "www.cnbeta.com", "www.36kr.com", "www.pconline.com.cn", "news.zol.com.cn", "cn.engadget.com" };
		return java.util.Arrays.asList(hosts).contains(host) ? host : null;
	}

	/** A site's list page, or one of its article pages (/a/<n>.html), in the markup the app cuts. */
	static String news(String host, String path) {
		String base = "http://" + host;
		StringBuilder page = new StringBuilder("<html><head><title>" + host + "</title></head><body><div id=\"header\">" + host + "</div>");
		if (path.startsWith("/a/")) {
			String[] a = articles[Integer.parseInt(path.replaceAll("\\D", "")) - 1];
			String body = "<h1>" + a[0] + "</h1><p>" + a[2] + "</p>";
			if (host.equals("www.cnbeta.com")) {
				page.append("<div id=\"news_content\"><a href=\"/\"><img src=\"/logo.png\" onload=\"fixPNG(this)\"/></a>" + body
						+ "<div class=\"digbox\">顶</div></div>");
			} else if (host.equals("www.36kr.com")) {
				page.append("<div class=\"mainContent article\">" + body + "<div class=\"tags\">科技</div></div>");
			} else if (host.equals("www.pconline.com.cn")) {
				page.append("<div class=\"art\"><!--文章内容-->" + body + "<!--文章内容end--></div>");
			} else if (host.equals("news.zol.com.cn")) {
				page.append("<div class=\"Al_12\">" + body + "</div>");
			} else {
				page.append("<div class=\"post\">" + body + "</div>");
			}
		} else {
			for (int i = 0; i < articles.length; i++) {
				String[] a = articles[i];
				String link = "/a/" + (i + 1) + ".html";
				if (host.equals("www.cnbeta.com")) {
					page.append("<dl><dt class=\"topic\" ><a href=\"" + link + "\"><strong>" + a[0] + "</strong></a></dt><dd>发布于 "
							+ a[1] + " | 阅读</dd></dl>");
				} else if (host.equals("www.36kr.com")) {
					page.append("<div class=\"row-fluid blogPost\"><a onclick=\"track();\" href=\"" + link
							+ "\" target=\"_blank\" title=\"" + a[0] + "\">" + a[0] + "</a><abbr class=\"timeago\" title=\"" + a[1]
							+ "\"></abbr></div>");
				} else if (host.equals("www.pconline.com.cn")) {
					page.append(i == 0 ? "<div class=\"bigTitA red\"><a href=\"" + base + link + "\">" + a[0] + "</a></div><ul class=\"expTxtA focusTxt f14 clearfix\">"
							: "<li><a href=\"" + base + link + "\" title=\"" + a[0] + "\">" + a[0] + "</a></li>");
				} else if (host.equals("news.zol.com.cn")) {
					page.append((i == 0 ? "<div class=\"content99\">" + a[1] + "</div><div class=\"laConTxt\">" : "") + "[新闻] <a href=\""
							+ base + link + "\" class=\"a_lan14i\">" + a[0] + "</a><br />");
				} else {
					page.append("<div class=\"post\"><h2><a href=\"" + base + link + "\" class=\"t\">" + a[0] + "</a></h2><p><strong>发布：</strong>"
							+ a[1] + "</p></div>");
				}
			}
			page.append(host.equals("www.pconline.com.cn") ? "</ul>" : host.equals("news.zol.com.cn") ? "</div>" : "");
		}
		return page.append("<p id=\"footer\">" + host + "</p></body></html>").toString();
	}

	/** Picture sets of www.bz1111.com: name and how many pages of two pictures each. */
	static final String[][] sets = { { "秋天", "2" }, { "夏天", "1" }, { "冬天", "1" } };

	/**
	 * www.bz1111.com: the list /list/ (sets 1-2) with 下一页 to /list/2.html (set 3, 下一页 shown without a link), a set's pages
	 * /item/<n>/ and /item/<n>/2.html, and one page a picture, /pic/<n>/<k>.html.
	 */
	static String bz1111(String path) {
		StringBuilder page = new StringBuilder("<html><body>");
		String[] part = path.split("/");
		if (path.startsWith("/list/")) {
			boolean first = !path.endsWith("2.html");
			for (int n = first ? 1 : 3; n <= (first ? 2 : 3); n++) {
				String a = "<a href=\"/item/" + n + "/\">" + sets[n - 1][0] + "</a>";
				page.append("<div class=\"ncgbxs\">" + a + "</div><div class=\"ncgbxs\">" + a + "</div>");
			}
			page.append(first ? "<p><a href=2.html class=\"next\">下一页</a></p>" : "<p><span class=\"next\">下一页</span></p>");
		} else if (path.startsWith("/item/")) {
			int n = Integer.parseInt(part[2]);
			int p = path.endsWith("2.html") ? 2 : 1;
			for (int k = 2 * p - 1; k <= 2 * p; k++) {
				String link = "/pic/" + n + "/" + k + ".html";
				page.append("<div class=\"ncgbxs\"><a href=\"" + link + "\"><img src=\"/small.jpg\"/></a></div><div class=\"ncgbxs\"><a href=\""
						+ link + "\" target=\"_blank\">" + sets[n - 1][0] + k + "</a></div>");
			}
			page.append(p < Integer.parseInt(sets[n - 1][1]) ? "<p><a href=2.html class=\"next\">下一页</a></p>" : "");
		} else if (path.startsWith("/pic/")) {
			page.append("<div><a href=\"/\"><img src=\"http://www.bz1111.com/img/" + part[2] + "/" + part[3].replace(".html", ".jpg")
					+ "\"/></a></div>");
		} else {
			return null;
		}
		return page.append("<p id=\"footer\">bz1111</p></body></html>").toString();
	}

	/** The app's own tech news, newest first: date, id, and c1..c6 (c4 the title). */
	static String newsService(String type, Map<String, String> q) {
		StringBuilder out = new StringBuilder();
		long before = "getOlderNewsList".equals(type) ? key(q.get("date"), q.get("id")) : Long.MAX_VALUE;
		for (int k = 25, n = 0; k >= 1 && n < 10; k--) {
			String date = String.valueOf(20131001 + (k - 1) / 5), id = String.valueOf(k);
			if ("getNews".equals(type) && key(date, id) == key(q.get("date"), q.get("id"))) {
				return "<content><p>第" + k + "条科技新闻的正文。</p></content>";
			} else if (("getNewsList".equals(type) || "getOlderNewsList".equals(type)) && key(date, id) < before) {
				out.append("<tag><supertabledate>" + date + "</supertabledate><supertableid>" + id + "</supertableid><c1>科技</c1><c2>"
						+ date + "</c2><c3>要闻</c3><c4>科技新闻" + k + "</c4><c5>第" + k + "条科技新闻的摘要</c5><c6>编辑部</c6></tag>");
				n++;
			}
		}
		return out.length() == 0 ? null : out.toString();
	}

	/** Weekly points, ranks and payout details of the points screens. */
	static String makeMoney(String type, Map<String, String> q) {
		synchronized (points) {
			String id = q.get("UserID");
			if ("GetPaimings".equals(type)) {
				StringBuilder out = new StringBuilder();
				List<String> ids = new ArrayList<String>(points.keySet());
				ids.sort((a, b) -> points.get(b) - points.get(a));
				for (int i = 0; i < ids.size(); i++) {
					out.append("<tag><c1>" + (i + 1) + "</c1><c2>" + ids.get(i) + "</c2><c3>" + points.get(ids.get(i)) + "</c3></tag>");
				}
				return out.toString();
			} else if (!points.containsKey(id)) {
				return null;
			}
			int rank = 1;
			for (int p : points.values()) {
				rank += p > points.get(id) ? 1 : 0;
			}
			java.time.LocalDate monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY);
			if ("GetUserBenZhouInfor".equals(type)) {
				return "<tag><c1>" + monday + "</c1><c2>" + monday.plusDays(6) + "</c2><c3>" + points.get(id) + "</c3><c4>" + rank
						+ "</c4></tag>";
			} else if ("GetBenZhouJifen".equals(type)) {
				return "<v>" + points.get(id) + "</v>";
			} else if ("GetBenZhouPaiming".equals(type)) {
				return "<v>" + rank + "</v>";
			} else if ("GetTip".equals(type)) {
				return "<v>本周第一名领取10元话费，还差" + (points.values().stream().max(Integer::compare).get() - points.get(id)) + "分</v>";
			} else if ("UpdateSomePhoneInfor".equals(type)) {
				payout.put(id, new String[] { q.get("PhoneName"), q.get("PhoneNumber"), q.get("PhoneYunYingShang"), q.get("PhoneSheng"),
						q.get("PhoneShi") });
				return "<v>1</v>";
			} else if ("GetSomePhoneInfor".equals(type) && payout.containsKey(id)) {
				String[] p = payout.get(id);
				return "<tag><c1>" + id + "</c1><c2>" + points.get(id) + "</c2><c3>" + p[0] + "</c3><c4>" + p[1] + "</c4><c5>" + p[2]
						+ "</c5><c6>" + p[3] + "</c6><c7>" + p[4] + "</c7></tag>";
			}
			return null;
		}
	}

	/** Sets MaxNum down to MaxNum-11 of a wallpaper type: how many pictures each holds, or its name. */
	static String wallpaperService(String type, int maxNum, String wpType) {
		StringBuilder out = new StringBuilder();
		for (int set = maxNum; set > maxNum - 12; set--) {
			if ("GetWpNums".equals(type)) {
				out.append("<tag><num>" + pictureCount(set) + "</num></tag>");
			} else if ("GetWpNames".equals(type)) {
				out.append("<tag><name>" + wpType + set + "</name></tag>");
			}
		}
		return out.toString();
	}

	static int pictureCount(int set) {
		return 2 + set % 3;
	}

	static synchronized String xiaohuaService(String type, Map<String, String> q) {
		List<Item> jokes = items.get("txt");
		if ("getEarliestXiaohua".equals(type)) {
			return jokes.get(0).tags();
		} else if ("getNext10Xiaohua".equals(type)) {
			StringBuilder out = new StringBuilder();
			int from = after(jokes, q.get("date"), q.get("id"));
			for (int i = from; i < jokes.size() && i < from + 10; i++) {
				out.append("<tag>").append(jokes.get(i).tags()).append("</tag>");
			}
			return out.toString();
		} else if ("getNumAndCountXiaohua".equals(type)) {
			List<Item> list = items.get(q.get("type"));
			int at = Math.min(at(list, q.get("date"), q.get("id")), list.size() - 1);
			return "<num>" + (at + 1) + "</num><count>" + list.size() + "</count>";
		} else if (type != null && type.matches("get(Last|Next)?(Dongtai|Jingtai)qutu")) {
			List<Item> list = items.get(type.contains("Dongtai") ? "gif" : "jpg");
			int at = type.contains("Last") ? at(list, q.get("date"), q.get("id")) - 1
					: type.contains("Next") ? after(list, q.get("date"), q.get("id")) : at(list, q.get("date"), q.get("id"));
			if (at < 0 || at >= list.size()) {
				return "";
			}
			Item p = list.get(at);
			String ext = list == items.get("gif") ? "gif" : "jpg";
			return "<content>" + p.content + "</content><jpg>http://www.app-server.example/pic/" + ext + "/" + p.date
					+ "_" + p.id + "." + ext + "</jpg><date>" + p.date + "</date><id>" + p.id + "</id>";
		} else if ("setXiaohuaJindu".equals(type)) {
			jindu.put(q.get("user1"), q.get("xiaohuaDate") + " " + q.get("xiaohuaId"));
			return "<ind>ok</ind>";
		} else if ("getXiaohuaJindu".equals(type) && jindu.containsKey(q.get("user1"))) {
			String[] at = jindu.get(q.get("user1")).split(" ");
			return "<date>" + at[0] + "</date><id>" + at[1] + "</id>";
		}
		return null;
	}

	/** The app's older joke pages: latest, one by date and id, votes, new jokes, bulk download. */
	static synchronized String jokePage(String path, Map<String, String> q) {
		List<Item> jokes = items.get("txt");
		String date = q.get("xiaohuadate"), id = q.get("xiaohuaid"), user = q.get("user");
		if (path.equals("latest_xiaohua.php")) {
			return jokes.get(jokes.size() - 1).tags();
		} else if (path.equals("load_xiaohua.php")) {
			int at = at(jokes, date, id);
			return at < jokes.size() ? jokes.get(at).tags() : "";
		} else if (path.equals("download_next_100xiaohua.php")) {
			StringBuilder out = new StringBuilder();
			for (int i = after(jokes, date, id); i < jokes.size(); i++) {
				Item j = jokes.get(i);
				out.append("<tag><xiaohuadate>" + j.date + "</xiaohuadate><xiaohuaid>" + j.id + "</xiaohuaid>"
						+ j.tags() + "</tag>");
			}
			return out.toString();
		} else if (path.equals("like_xiaohua_people_add.php") || path.equals("hate_xiaohua_people_add1.php")) {
			int at = at(jokes, date, id);
			boolean like = path.startsWith("like");
			if (at == jokes.size() || !passwordOk(user, q.get("password"))
					|| !votes.add(date + " " + id + " " + user)) {
				return "<ind>0</ind>";
			}
			if (like) {
				jokes.get(at).good++;
			} else {
				jokes.get(at).bad++;
			}
			return "<ind>1</ind>";
		} else if (path.equals("send_xiaohua.php")) {
			StringBuilder content = new StringBuilder();
			for (int i = 1; i <= 6; i++) {
				content.append(q.containsKey("content" + i) ? q.get("content" + i) : "");
			}
			if (content.toString().trim().isEmpty() || !passwordOk(user, q.get("password"))) {
				return "<ind>0</ind>";
			}
			Item last = jokes.get(jokes.size() - 1);
			jokes.add(new Item(last.date, String.valueOf(Integer.parseInt(last.id) + 1), content.toString()));
			return "<ind>1</ind>";
		}
		return null;
	}

	/** The first password a user gives is the one its later requests must carry. */
	static boolean passwordOk(String user, String password) {
		if (password == null || password.trim().isEmpty()) {
			return false;
		}
		String known = voters.putIfAbsent(user, password);
		return known == null || known.equals(password);
	}

	/** Index of the first item at or after (date, id); the list's size when there is none. */
	static int at(List<Item> list, String date, String id) {
		long key = key(date, id);
		int i = 0;
		while (i < list.size() && list.get(i).key() < key) {
			i++;
		}
		return i;
	}

	/** Index of the first item after (date, id). */
	static int after(List<Item> list, String date, String id) {
		long key = key(date, id);
		int i = 0;
		while (i < list.size() && list.get(i).key() <= key) {
			i++;
		}
		return i;
	}

	static long key(String date, String id) {
		try {
			return Long.parseLong(date.trim()) * 100000 + Long.parseLong(id.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	static synchronized String user(String type, String name, String password) {
		if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
			return "<ind>error</ind><infor>用户名和密码不能为空</infor>";
		}
		String known = users.get(name);
		if ("regLogin".equals(type) && known == null) {
			users.put(name, password);
			known = password;
		} else if ("regLogin".equals(type)) {
			return "<ind>error</ind><infor>用户名已被注册</infor>";
		}
		if (known == null || !known.equals(password)) {
			return "<ind>error</ind><infor>用户名或密码错误</infor>";
		}
		return "<ind>ok</ind><id>" + (new java.util.ArrayList<String>(users.keySet()).indexOf(name) + 1) + "</id>";
	}

	static Map<String, String> query(String raw) throws UnsupportedEncodingException {
		Map<String, String> q = new HashMap<String, String>();
		if (raw == null) {
			return q;
		}
		for (String pair : raw.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
			}
		}
		return q;
	}

	/** A small plain picture whose colour comes from its address, so each picture differs. */
	static void image(HttpExchange ex, String name) throws IOException {
		BufferedImage img = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(name.hashCode() & 0xffffff));
		g.fillRect(0, 0, 32, 24);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(img, "png", png);
		ex.getResponseHeaders().set("Content-Type", "image/png");
		ex.sendResponseHeaders(200, png.size());
		OutputStream out = ex.getResponseBody();
		png.writeTo(out);
		out.close();
	}

	static void send(HttpExchange ex, String reply, String charset) throws IOException {
		byte[] body = (reply == null ? "not found" : reply).getBytes(charset);
		ex.getResponseHeaders().set("Content-Type", "text/html; charset=" + charset);
		ex.sendResponseHeaders(reply == null ? 404 : 200, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}
