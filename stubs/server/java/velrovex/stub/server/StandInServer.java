/*
 * STAND-IN for the app's server (not the real one). It runs beside the tests and the start command
 * and answers, from its own data (../../seed.json) and what earlier calls stored, the scripts that
 * the app calls on whatever host the code names, plus the third-party web services (juso address
 * search, Naver Cloud geocoding). The app's URLs are left as written: this is an HTTP proxy on
 * 127.0.0.1 that also answers CONNECT by speaking TLS as the named host, with a certificate made on
 * the fly and signed by its own CA. start() points every HTTP stack of the JVM at it (proxy system
 * properties + a trust store holding the CA).
 *
 * The scripts it answers for the request classes of the tree whose first commit names no URL:
 *   RequestLogin               app/mk003_login.php           mb_id, mb_pw, auto_login, os_type, device_uuid, fcm_token
 *   RequestLogout              app/mk007_logout.php          access info
 *   RequestUserInfo            app/mk008_get_member_info.php as UserApi: uuid, version, fcm_token
 *   RequestGetConfig           app/mk056_push_get.php        access info -> mb_push, mb_marketing
 *   RequestCheckPw             app/mk010_member_pw_check.php mb_pass
 *   RequestJoinMember          app/mk011_join_member.php     as RequestRegistCheck (mk001)
 *   RequestMainBusinessList    app/mk081_new_business_list.php  as MainApi, menu_type 1..5
 *   RequestMainBusinessStoreList app/mk081_new_business_list.php menu_type 6 (pickup map)
 *   RequestBasketList          app/mk043_basket_view.php     as BasketApi: lat, lng, sp_bcode
 *   RequestMenuView            app/mk044_menu_view.php       sp_idx, sm_idx
 *   RequestFavorite            app/mk030_business_like_list.php lat, lng, page, type (""/market)
 *   RequestAgentList           app/mk094_agent_list.php      name, birthday, phonenumber, ci
 *   RequestPaymentLocalList    app/mk107_local_order_list.php as mk054: page, lat, lng
 *   RequestMarketMainPopup     app/mkm007_market_main_popup.php mk_idx
 *   RequestHPVerify            app/mk060_hp_verify.php       mb_hp, mb_auth_no
 *   RequestImageAll            app/mk040_image_all.php       bc_code, page, sp_idx, sp_bcode, category
 *   RequestGiftCheck           app/mk120_gift_check.php      cp_no
 * Every script answered, with the parameters it reads: ../../ENDPOINTS.md. Use: start() (tests and
 * the start command), reset(), stop(), data(); main() runs it alone (see ENDPOINTS.md).
 */
package velrovex.stub.server;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public final class StandInServer {

    private static final char[] PW = "stand-in".toCharArray();

    private static ServerSocket server;
    private static ExecutorService pool;
    private static Router router;
    private static PrivateKey caKey;
    private static X509Certificate caCert;
    private static KeyPair leafKey;
    private static SSLContext clientContext;
    private static final Map<String, SSLContext> hostContexts = new ConcurrentHashMap<>();

    private StandInServer() {
    }

    /**
     * Starts the stand-in once per class loader (port 0) and, on every call, points the JVM at it:
     * proxy properties, trust store file and default SSL context. Returns the port.
     */
    public static synchronized int start() {
        try {
            if (server == null) {
                File dir = dir();
                loadOrMakeCa(dir);
                router = new Router(Data.load());
                server = new ServerSocket();
                server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 100);
                pool = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stand-in-server");
                    t.setDaemon(true);
                    return t;
                });
                ServerSocket ss = server;
                pool.execute(() -> acceptLoop(ss));
            }
            applyJvmSettings();
            return server.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server failed to start", e);
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
        server = null;
        router = null;
    }

    /** Drops everything earlier calls stored (sessions, baskets, orders ...) and reloads the seed. */
    public static synchronized void reset() {
        if (router != null) router.data.reset();
    }

    private static final AtomicInteger busy = new AtomicInteger();
    private static final AtomicLong lastAnswer = new AtomicLong();

    /** How long no request has been on its way in or out (0 while one is). */
    public static long quietMillis() {
        return busy.get() > 0 ? 0 : System.currentTimeMillis() - lastAnswer.get();
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getLocalPort();
    }

    /** The stand-in's data, for tests that need to look at what calls stored. */
    public static synchronized Data data() {
        return router == null ? null : router.data;
    }

    public static File caPem() {
        return new File(dir(), "ca.pem");
    }

    public static void main(String[] args) throws Exception {
        int port = start();
        System.out.println("stand-in server on 127.0.0.1:" + port);
        System.out.println("CA: " + caPem().getAbsolutePath());
        System.out.println("try: curl -x http://127.0.0.1:" + port + " --cacert " + caPem().getPath()
                + " https://www.app-server.example/app/mk000.php");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ JVM settings

    /** Where the CA and trust store live: -Dstandin.dir, else target/stand-in of the project. */
    private static File dir() {
        String prop = System.getProperty("standin.dir");
        File root = Data.projectRoot();
        File d = prop != null ? new File(prop) : new File(root == null ? new File(".") : root, "target/stand-in");
        d.mkdirs();
        return d;
    }

    private static void applyJvmSettings() throws Exception {
        String port = String.valueOf(server.getLocalPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("http.nonProxyHosts", "");
        System.clearProperty("socksProxyHost");

        if (clientContext == null) {
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("stand-in-ca", caCert);
            File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
            try {
                KeyStore jdk = KeyStore.getInstance(cacerts, "changeit".toCharArray());
                for (Enumeration<String> e = jdk.aliases(); e.hasMoreElements(); ) {
                    String a = e.nextElement();
                    Certificate c = jdk.getCertificate(a);
                    if (c != null) trust.setCertificateEntry("jdk-" + a, c);
                }
            } catch (Exception ignored) {
                // no JDK store readable: the stand-in's CA alone is enough here
            }
            File file = new File(dir(), "truststore.p12");
            File tmp = File.createTempFile("truststore", ".p12", dir());
            try (OutputStream out = new FileOutputStream(tmp)) {
                trust.store(out, PW);
            }
            if (!tmp.renameTo(file)) {
                file.delete();
                tmp.renameTo(file);
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            clientContext = SSLContext.getInstance("TLS");
            clientContext.init(null, tmf.getTrustManagers(), null);
        }
        System.setProperty("javax.net.ssl.trustStore", new File(dir(), "truststore.p12").getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PW));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // The default context may already exist (created before these properties were set).
        SSLContext.setDefault(clientContext);
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());
    }

    // ------------------------------------------------------------------ certificates

    private static void loadOrMakeCa(File dir) throws Exception {
        File p12 = new File(dir, "ca.p12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        if (p12.isFile()) {
            try (InputStream in = new FileInputStream(p12)) {
                ks.load(in, PW);
                caKey = (PrivateKey) ks.getKey("ca", PW);
                caCert = (X509Certificate) ks.getCertificate("ca");
                PrivateKey lk = (PrivateKey) ks.getKey("leaf", PW);
                Certificate lc = ks.getCertificate("leaf");
                if (caKey != null && caCert != null && lk != null && lc != null) {
                    leafKey = new KeyPair(lc.getPublicKey(), lk);
                    return;
                }
            } catch (Exception ignored) {
                // unreadable: make a new one
            }
        }
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        KeyPair ca = gen.generateKeyPair();
        leafKey = gen.generateKeyPair();
        X500Name name = new X500Name("CN=Velrovex stand-in server CA, O=stand-in (not the real server)");
        long now = System.currentTimeMillis();
        JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now),
                new Date(now - 86_400_000L), new Date(now + 3650L * 86_400_000L), name, ca.getPublic());
        b.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        b.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign));
        caCert = new JcaX509CertificateConverter().getCertificate(
                b.build(new JcaContentSignerBuilder("SHA256withRSA").build(ca.getPrivate())));
        caKey = ca.getPrivate();
        X509Certificate leafSelf = leafCert("stand-in.leaf");
        ks.load(null, null);
        ks.setKeyEntry("ca", caKey, PW, new Certificate[]{caCert});
        ks.setKeyEntry("leaf", leafKey.getPrivate(), PW, new Certificate[]{leafSelf, caCert});
        File tmp = File.createTempFile("stand-in-ca", ".p12", dir);
        try (OutputStream out = new FileOutputStream(tmp)) {
            ks.store(out, PW);
        }
        tmp.renameTo(p12);
        String pem = "-----BEGIN CERTIFICATE-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(caCert.getEncoded())
                + "\n-----END CERTIFICATE-----\n";
        try (OutputStream out = new FileOutputStream(new File(dir, "ca.pem"))) {
            out.write(pem.getBytes(StandardCharsets.US_ASCII));
        }
    }

    private static X509Certificate leafCert(String host) throws Exception {
        X500Name issuer = X500Name.getInstance(caCert.getSubjectX500Principal().getEncoded());
        long now = System.currentTimeMillis();
        JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(issuer,
                BigInteger.valueOf(now).shiftLeft(16).add(BigInteger.valueOf(new SecureRandom().nextInt(65536))),
                new Date(now - 86_400_000L), new Date(now + 825L * 86_400_000L),
                new X500Name("CN=" + host), leafKey.getPublic());
        boolean ip = host.matches("[0-9.]+") || host.contains(":");
        b.addExtension(Extension.subjectAlternativeName, false,
                new GeneralNames(new GeneralName(ip ? GeneralName.iPAddress : GeneralName.dNSName, host)));
        b.addExtension(Extension.basicConstraints, true, new BasicConstraints(false));
        b.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.keyEncipherment));
        b.addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(KeyPurposeId.id_kp_serverAuth));
        return new JcaX509CertificateConverter().getCertificate(
                b.build(new JcaContentSignerBuilder("SHA256withRSA").build(caKey)));
    }

    private static SSLContext contextFor(String host) {
        return hostContexts.computeIfAbsent(host.toLowerCase(), h -> {
            try {
                KeyStore ks = KeyStore.getInstance("PKCS12");
                ks.load(null, null);
                ks.setKeyEntry("leaf", leafKey.getPrivate(), PW, new Certificate[]{leafCert(h), caCert});
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, PW);
                SSLContext ctx = SSLContext.getInstance("TLS");
                ctx.init(kmf.getKeyManagers(), null, null);
                return ctx;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    // ------------------------------------------------------------------ connections

    private static void acceptLoop(ServerSocket ss) {
        while (!ss.isClosed()) {
            try {
                Socket s = ss.accept();
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                return;
            } catch (RuntimeException e) {
                // pool shut down
                return;
            }
        }
    }

    private static void serve(Socket s) {
        busy.incrementAndGet(); // a new connection: its handshake and first request are on their way
        boolean open = true;
        try (Socket sock = s) {
            sock.setSoTimeout(120_000);
            InputStream in = sock.getInputStream();
            OutputStream out = new BufferedOutputStream(sock.getOutputStream());
            String first = readLine(in);
            if (first == null || first.isEmpty()) return;
            if (first.startsWith("CONNECT ")) {
                String target = first.split(" ")[1];
                while (true) { // skip the CONNECT headers
                    String h = readLine(in);
                    if (h == null || h.isEmpty()) break;
                }
                int colon = target.lastIndexOf(':');
                String host = colon > 0 ? target.substring(0, colon) : target;
                if (host.startsWith("[") && host.endsWith("]")) host = host.substring(1, host.length() - 1);
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                SSLSocket tls = (SSLSocket) contextFor(host).getSocketFactory()
                        .createSocket(sock, host, sock.getPort(), false);
                tls.setUseClientMode(false);
                tls.startHandshake();
                InputStream tin = tls.getInputStream();
                OutputStream tout = new BufferedOutputStream(tls.getOutputStream());
                idle();
                open = false;
                String line = readLine(tin);
                while (line != null && !line.isEmpty()) {
                    busy.incrementAndGet();
                    try {
                        if (!exchange(line, tin, tout, "https", host)) break;
                    } finally {
                        idle();
                    }
                    line = readLine(tin);
                }
                tls.close();
            } else {
                idle();
                open = false;
                String line = first;
                while (line != null && !line.isEmpty()) {
                    busy.incrementAndGet();
                    try {
                        if (!exchange(line, in, out, "http", null)) break;
                    } finally {
                        idle();
                    }
                    line = readLine(in);
                }
            }
        } catch (IOException ignored) {
            // client went away
        } finally {
            if (open) idle();
        }
    }

    private static void idle() {
        lastAnswer.set(System.currentTimeMillis());
        busy.decrementAndGet();
    }

    /** Reads one request after its request line, answers it; false when the connection must close. */
    private static boolean exchange(String requestLine, InputStream in, OutputStream out, String scheme,
                                    String tunnelHost) throws IOException {
        String[] parts = requestLine.split(" ");
        if (parts.length < 3) return false;
        Req req = new Req();
        req.method = parts[0].toUpperCase();
        String target = parts[1];
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int c = line.indexOf(':');
            if (c > 0) req.headers.put(line.substring(0, c).trim().toLowerCase(), line.substring(c + 1).trim());
        }
        if (line == null) return false;
        if (target.startsWith("http://") || target.startsWith("https://")) {
            int p = target.indexOf("://") + 3;
            int slash = target.indexOf('/', p);
            String authority = slash < 0 ? target.substring(p) : target.substring(p, slash);
            req.host = authority.replaceFirst(":\\d+$", "");
            req.scheme = target.substring(0, p - 3);
            target = slash < 0 ? "/" : target.substring(slash);
        } else {
            req.scheme = scheme;
            String h = tunnelHost != null ? tunnelHost : req.headers.getOrDefault("host", "127.0.0.1");
            req.host = h.replaceFirst(":\\d+$", "");
        }
        int q = target.indexOf('?');
        req.path = q < 0 ? target : target.substring(0, q);
        if (q >= 0) Req.parseForm(target.substring(q + 1), req.params);
        if ("100-continue".equalsIgnoreCase(req.headers.get("expect"))) {
            out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
        }
        req.body = readBody(in, req.headers);
        req.parseBody();
        boolean keep = !"close".equalsIgnoreCase(req.headers.get("connection"))
                && !parts[2].equals("HTTP/1.0");

        Router.Answer a;
        try {
            a = router.handle(req);
        } catch (Exception e) {
            e.printStackTrace();
            a = Router.Answer.json(500, Router.GSON.toJson(Data.error("stand-in: " + e)));
        }
        if (Boolean.getBoolean("standin.log")) {
            System.err.println("[stand-in] " + req.method + " " + req.scheme + "://" + req.host + req.path
                    + " " + req.params + " -> " + a.status);
        }
        String head = "HTTP/1.1 " + a.status + (a.status == 200 ? " OK" : a.status == 404 ? " Not Found" : " Error")
                + "\r\nContent-Type: " + a.type + "\r\nContent-Length: " + a.body.length
                + "\r\nConnection: " + (keep ? "keep-alive" : "close") + "\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        if (!req.method.equals("HEAD")) out.write(a.body);
        out.flush();
        return keep;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.getOrDefault("transfer-encoding", ""))) {
            while (true) {
                String size = readLine(in);
                if (size == null) break;
                int semi = size.indexOf(';');
                int n = Integer.parseInt((semi < 0 ? size : size.substring(0, semi)).trim(), 16);
                if (n == 0) {
                    String t;
                    while ((t = readLine(in)) != null && !t.isEmpty()) { /* trailers */ }
                    break;
                }
                body.write(readN(in, n));
                readLine(in);
            }
        } else if (headers.containsKey("content-length")) {
            body.write(readN(in, Integer.parseInt(headers.get("content-length").trim())));
        }
        return body.toByteArray();
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        byte[] b = in.readNBytes(n);
        if (b.length < n) throw new IOException("short body");
        return b;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') b.write(c);
        }
        if (c == -1 && b.size() == 0) return null;
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }
}
