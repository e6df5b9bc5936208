package wordserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Replacement for the word server that receives the words players add, which can't be had here.
 * It answers the French and English requests that AffichageGrille.fetchUrl sends
 * (/pelmel/fr/nouveaumotfrancaispelmel.php and /pelmel/en/nouveaumotanglaispelmel.php, each with
 * nouveaumot=WORD) on this machine's loopback address, and keeps each word it is sent. A run
 * reaches it by mapping the server's host name to 127.0.0.1 (-Djdk.net.hosts.file=...).
 */
public final class WordServer {

	private final HttpServer server;
	private final List<String> frenchWords = Collections.synchronizedList(new ArrayList<String>());
	private final List<String> englishWords = Collections.synchronizedList(new ArrayList<String>());

	public WordServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/pelmel/fr/nouveaumotfrancaispelmel.php", exchange -> keep(exchange, frenchWords));
		server.createContext("/pelmel/en/nouveaumotanglaispelmel.php", exchange -> keep(exchange, englishWords));
		server.start();
	}

	// Keeps the word of the nouveaumot parameter and answers 200, or 400 when there is none.
	private static void keep(HttpExchange exchange, List<String> words) throws IOException {
		String word = null;
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith("nouveaumot=")) {
					word = URLDecoder.decode(pair.substring("nouveaumot=".length()), StandardCharsets.UTF_8);
				}
			}
		}
		boolean kept = word != null && !word.isEmpty();
		if (kept) {
			words.add(word);
		}
		byte[] body = (kept ? "OK" : "nouveaumot manquant").getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(kept ? 200 : 400, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public List<String> frenchWords() {
		return new ArrayList<String>(frenchWords);
	}

	public List<String> englishWords() {
		return new ArrayList<String>(englishWords);
	}

	public void stop() {
		server.stop(0);
	}
}
