/*
 * Builds an SSLSocketFactory together with the X509TrustManager it uses. The trust manager comes
 * from the given certificates or the platform defaults, and the key managers from an optional BKS
 * key store. Both go into one TLS SSLContext, and the factory and trust manager are returned as a
 * pair.
 */
package https;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS set-up for the OkHttp clients: trusts the given certificates, or the platform's default
 * authorities when none are given (both callers pass nulls), and presents the client key from a BKS
 * file when one is given.
 */
public class SslHelper {

    public static class SslConfig {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SslConfig getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        SslConfig config = new SslConfig();
        try {
            // A null or empty array selects the default authorities; given certificates replace
            // them entirely rather than adding to them.
            X509TrustManager trustManager = certificates == null || certificates.length == 0
                    ? trustManager(null) : certificateTrustManager(certificates);
            // With no BKS file, null key managers let SSLContext.init fall back to its default key
            // managers.
            KeyManager[] keyManagers = bksFile == null ? null : keyManagers(bksFile, password);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, new SecureRandom());
            config.sslSocketFactory = sslContext.getSocketFactory();
            config.trustManager = trustManager;
            return config;
        } catch (Exception e) {
            // Any set-up failure becomes an AssertionError, which is unchecked, so callers have no
            // checked exception to handle.
            throw new AssertionError(e);
        }
    }

    public static X509TrustManager certificateTrustManager(InputStream[] certificates) throws Exception {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null) creates an empty store to be filled in memory.
        keyStore.load(null);
        int index = 0;
        for (InputStream certificate : certificates) {
            // Aliases are the indexes 0, 1, 2 and so on, so every certificate gets its own entry;
            // each stream is closed after it is read.
            keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
            certificate.close();
        }
        return trustManager(keyStore);
    }

    /** The X509 trust manager for this key store; a null store gives the platform's default authorities. */
    private static X509TrustManager trustManager(KeyStore keyStore) throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        // Returns the first X509 manager, since a factory may list several trust managers.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("no X509TrustManager");
    }

    public static KeyManager[] keyManagers(InputStream bksFile, String password) throws Exception {
        KeyStore clientKeyStore = KeyStore.getInstance("BKS");
        // password must not be null: toCharArray on null throws, and getSslSocketFactory wraps
        // that as an AssertionError.
        clientKeyStore.load(bksFile, password.toCharArray());
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The same password unlocks both the store and its private keys.
        factory.init(clientKeyStore, password.toCharArray());
        return factory.getKeyManagers();
    }
}
