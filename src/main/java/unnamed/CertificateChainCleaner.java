/*
 * Cleans a server certificate chain through the platform's X509TrustManagerExtensions. The chain
 * is checked for the given hostname with auth type "RSA", and the list that check returns becomes
 * the result. A CertificateException is turned into SSLPeerUnverifiedException. Two cleaners are
 * equal when they share the same X509TrustManager instance, whatever their extensions.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class CertificateChainCleaner extends GraphicsLayerNodeKt {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions extensions;

    public CertificateChainCleaner(X509TrustManager x509TrustManager, X509TrustManagerExtensions x509TrustManagerExtensions) {
        this.trustManager = x509TrustManager;
        this.extensions = x509TrustManagerExtensions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CertificateChainCleaner)) {
            return false;
        }
        return ((CertificateChainCleaner) obj).trustManager == this.trustManager;
    }

    @Override
    public final int hashCode() {
        // The identity hash of the trust manager keeps hashCode consistent with the reference
        // comparison in equals.
        return System.identityHashCode(this.trustManager);
    }

    @Override // unnamed.GraphicsLayerNodeKt
    public final List cleanCertificates(String hostname, List chain) {
        try {
            chain.getClass();
            hostname.getClass();
            // A zero-length array lets toArray allocate one of the right size; an element that is
            // not an X509Certificate throws ArrayStoreException.
            X509Certificate[] certificates = (X509Certificate[]) chain.toArray(new X509Certificate[0]);

            try {
                List<X509Certificate> certs_list = this.extensions.checkServerTrusted(certificates, "RSA", hostname);
                certs_list.getClass();
                return certs_list;
            } catch (CertificateException e) {
                // initCause keeps the original CertificateException reachable from the SSL
                // exception.
                Throwable ssl_peer_unverified_ex = new SSLPeerUnverifiedException(e.getMessage());
                ssl_peer_unverified_ex.initCause(e);
                throw ssl_peer_unverified_ex;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave cleanCertificates without a throws
     * clause; this method never returns, so the throw at its call site is never reached.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
