// Stand-in for the diagnostic endpoint the "send logs" form posts to: a loopback HTTP server that stores each report it receives.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * POST /diagnostic stores the body as report-N.json in the given folder and answers 200; other
 * methods get 405. Point the app at it with -Dfentalin.diagnostic.url=URL (see url()).
 * Run alone: java -cp CLASSES unnamed.DiagnosticServer [port] [folder]
 */
public final class DiagnosticServer {
    public static final String PATH = "/diagnostic";

    public final HttpServer server;
    public final File directory;
    public final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    private DiagnosticServer(HttpServer server, File directory) {
        this.server = server;
        this.directory = directory;
    }

    /** Port 0 takes any free port. */
    public static DiagnosticServer start(int port, File directory) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        DiagnosticServer diagnosticServer = new DiagnosticServer(server, directory);
        server.createContext(PATH, diagnosticServer::handle);
        server.start();
        return diagnosticServer;
    }

    public int port() {
        return this.server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + PATH;
    }

    public void stop() {
        this.server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, "POST only");
                return;
            }
            String body = readAll(exchange.getRequestBody());
            synchronized (this.reports) {
                this.reports.add(body);
                File file = new File(this.directory, "report-" + this.reports.size() + ".json");
                Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
            }
            answer(exchange, 200, "stored");
        } finally {
            exchange.close();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString("UTF-8");
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File directory = new File(args.length > 1 ? args[1] : "diagnostic-reports");
        DiagnosticServer server = start(port, directory);
        System.out.println("diagnostic stand-in at " + server.url() + ", reports in " + directory.getAbsolutePath());
        System.out.println("start the app with -D" + DiagnosticViewModel.ENDPOINT_PROPERTY + "=" + server.url());
        Thread.currentThread().join();
    }
}
