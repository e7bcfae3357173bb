package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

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
		if (host.equals("www.app-server.example")) {
			reply = appServer(path.substring(1), q);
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
		return null;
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

	static void send(HttpExchange ex, String reply, String charset) throws IOException {
		byte[] body = (reply == null ? "not found" : reply).getBytes(charset);
		ex.getResponseHeaders().set("Content-Type", "text/html; charset=" + charset);
		ex.sendResponseHeaders(reply == null ? 404 : 200, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}
