/*
 * Builds one platform SSLSocketFactory from the given trust manager and routes every socket it
 * makes through enableModernProtocols. The constructor creates the delegate once. The five
 * createSocket overloads forward their arguments unchanged, and the cipher-suite queries return
 * the delegate's lists as they are. Only the enabled protocol list therefore differs from what the
 * delegate alone would produce.
 */
package app.runtime;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * TLS sockets that trust what the given trust manager trusts. Each socket also has TLS 1.1 and 1.2
 * switched on where the platform supports them but leaves them off (Android 4.1 - 4.4).
 */
public class TrustedSocketFactory extends SSLSocketFactory {

    public static final String[] MODERN_PROTOCOLS = {"TLSv1.1", "TLSv1.2"};

    public final SSLSocketFactory delegate;

    public TrustedSocketFactory(X509TrustManager trustManager) throws GeneralSecurityException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered; a null SecureRandom lets the
        // context use its default source.
        sslContext.init(null, new TrustManager[]{trustManager}, null);
        delegate = sslContext.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableModernProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableModernProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableModernProtocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableModernProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableModernProtocols(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Only adds protocols and never removes one, appending them after the existing list in
     * MODERN_PROTOCOLS order. Example: supported TLSv1, TLSv1.1, TLSv1.2 with enabled TLSv1
     * becomes TLSv1, TLSv1.1, TLSv1.2. A socket that is not an SSLSocket is returned untouched.
     */
    public static Socket enableModernProtocols(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            List<String> supported = Arrays.asList(sslSocket.getSupportedProtocols());
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // add would throw UnsupportedOperationException.
            List<String> enabled = new ArrayList<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            for (String protocol : MODERN_PROTOCOLS) {
                // A protocol the socket does not support is skipped, since setEnabledProtocols
                // rejects unsupported names with IllegalArgumentException.
                if (supported.contains(protocol) && !enabled.contains(protocol)) {
                    enabled.add(protocol);
                }
            }
            sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
        }
        return socket;
    }
}
