/*
 * Cleans a server's certificate chain into a path that starts at the leaf and ends at a
 * certificate from the trust root index. `clean` takes the first certificate as the leaf. It then
 * repeatedly asks the index for a trusted issuer of the newest certificate, or searches the
 * remaining input for a signer. It stops at a self-signed trusted certificate and fails after nine
 * rounds. `verifySignedBy` supplies the issuer-name and signature check that both paths rely on.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.tls.TrustRootIndex;

public final class CertificateChainCleaner extends okhttp3.internal.tls.CertificateChainCleaner {

    public static final CleanerCompanion companion = new CleanerCompanion(null);

    public final TrustRootIndex trustRootIndex;

    public CertificateChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return (o instanceof CertificateChainCleaner) && Intrinsics.areEqual(((CertificateChainCleaner) o).trustRootIndex, trustRootIndex);
    }

    @Override
    public int hashCode() {
        return trustRootIndex.hashCode();
    }

    @Override
    public List<Certificate> clean(List<? extends Certificate> chain, String hostname) {
        // The chain must hold at least one certificate, or `removeFirst` throws. Every entry is
        // cast to `X509Certificate` when it is examined.
        Deque queue = new ArrayDeque((Collection) chain);
        List result = new ArrayList();
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;
        // Each round adds at most one certificate, so a result never grows past ten entries.
        for (int c = 0; c < 9; c++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = trustRootIndex.findByIssuerAndSignature(toVerify);
            if (trustedCert != null) {
                // When the leaf itself is the trusted certificate, it is not added a second time.
                if (result.size() > 1 || (Intrinsics.areEqual(toVerify, trustedCert) ^ true)) {
                    result.add(trustedCert);
                }
                // A self-signed trusted certificate is a root, so the chain is complete.
                if (verifySignedBy(trustedCert, trustedCert)) {
                    return result;
                }
                foundTrustedCertificate = true;
            } else {
                // The first remaining certificate that signed the current one wins. It is removed
                // so it cannot be chosen again.
                Iterator it = queue.iterator();
                boolean foundSigner = false;
                while (it.hasNext()) {
                    X509Certificate candidateCert = (X509Certificate) it.next();
                    if (verifySignedBy(toVerify, candidateCert)) {
                        it.remove();
                        result.add(candidateCert);
                        foundSigner = true;
                        break;
                    }
                }
                if (foundSigner) {
                    continue;
                }
                // Once any trusted certificate is in the result, a missing further signer ends
                // cleaning successfully instead of failing.
                if (foundTrustedCertificate) {
                    return result;
                }
                throw rethrow(new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify));
            }
        }
        throw rethrow(new SSLPeerUnverifiedException("Certificate chain too long: " + result));
    }

    public final boolean verifySignedBy(X509Certificate toVerify, X509Certificate signingCert) {
        // The names must match before the signature is checked. Any `GeneralSecurityException`
        // during verification counts as not signed.
        if (!Intrinsics.areEqual(toVerify.getIssuerDN(), signingCert.getSubjectDN())) {
            return false;
        }
        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class CleanerCompanion {
        public CleanerCompanion() {
        }

        public CleanerCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
