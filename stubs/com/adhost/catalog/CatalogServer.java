package com.adhost.catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the cross-promotion catalog server (catalog.adhost.example) that GalriVex and
 * LoadData call, on 127.0.0.1. The app keeps its fixed URLs: point the JVM's HTTP proxy
 * (http.proxyHost=127.0.0.1, http.proxyPort=PORT) at this server.
 * <ul>
 * <li>/action/get-app.php?package_name=P counts a list asked for P and answers the app list, the
 * catalog.json of its folder;</li>
 * <li>/action/download-app.php?package_name=P counts a click for P and answers the count;</li>
 * <li>/icons/NAME answers the icon NAME from the folder's icons/.</li>
 * </ul>
 */
public class CatalogServer {
	private final HttpServer server;
	private final Map<String, Integer> clicks = new ConcurrentHashMap<String, Integer>();
	private final Map<String, Integer> listRequests = new ConcurrentHashMap<String, Integer>();

	/** Serves the catalog of folder (catalog.json, icons/) on 127.0.0.1:port; port 0 takes a free one. */
	public CatalogServer(int port, final File folder) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/action/get-app.php", exchange -> {
			if (packageName(exchange) == null) {
				answer(exchange, 400, "text/plain", "package_name is missing".getBytes(StandardCharsets.UTF_8));
			} else {
				listRequests.merge(packageName(exchange), 1, Integer::sum);
				answer(exchange, 200, "application/json", Files.readAllBytes(new File(folder, "catalog.json").toPath()));
			}
		});
		server.createContext("/action/download-app.php", exchange -> {
			int count = clicks.merge(String.valueOf(packageName(exchange)), 1, Integer::sum);
			answer(exchange, 200, "text/plain", String.valueOf(count).getBytes(StandardCharsets.UTF_8));
		});
		server.createContext("/icons/", exchange -> {
			File icon = new File(new File(folder, "icons"), new File(exchange.getRequestURI().getPath()).getName());
			if (icon.isFile()) {
				answer(exchange, 200, "image/png", Files.readAllBytes(icon.toPath()));
			} else {
				answer(exchange, 404, "text/plain", "no such icon".getBytes(StandardCharsets.UTF_8));
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** How many clicks were reported for packageName. */
	public int clicks(String packageName) {
		return clicks.getOrDefault(packageName, 0);
	}

	/** How many app lists were asked for packageName. */
	public int listRequests(String packageName) {
		return listRequests.getOrDefault(packageName, 0);
	}

	public void stop() {
		server.stop(0);
	}

	private static String packageName(HttpExchange exchange) {
		String query = exchange.getRequestURI().getRawQuery();
		if (query == null) {
			return null;
		}
		for (String pair : query.split("&")) {
			if (pair.startsWith("package_name=")) {
				return URLDecoder.decode(pair.substring("package_name=".length()), StandardCharsets.UTF_8);
			}
		}
		return null;
	}

	private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** java -cp target/classes com.adhost.catalog.CatalogServer [port] [folder] */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		File folder = new File(args.length > 1 ? args[1] : "stubs/catalog");
		CatalogServer catalog = new CatalogServer(port, folder);
		System.out.println("Catalog stand-in on 127.0.0.1:" + catalog.getPort() + ", serving " + folder);
	}
}
