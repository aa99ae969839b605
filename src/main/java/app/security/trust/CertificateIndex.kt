/*
 * Indexes CA certificates by subject name so that a certificate's issuer can be looked up by its
 * issuer name and confirmed by its signature. Equality and hash code depend only on the index map.
 */
package app.security.trust

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class CertificateIndex(vararg caCerts: X509Certificate) : IssuerFinder {
    val issuersBySubject: MutableMap<X500Principal, MutableSet<X509Certificate>> = LinkedHashMap()

    init {
        for (caCert in caCerts) {
            val subjectDN = caCert.subjectX500Principal
            // CAs with the same subject share one set.
            val issuers = issuersBySubject.getOrPut(subjectDN) { mutableSetOf() }
            issuers.add(caCert)
        }
    }

    override fun equals(obj: Any?): Boolean {
        if (obj === this) return true
        if (obj !is CertificateIndex) return false
        return obj.issuersBySubject == issuersBySubject
    }

    override fun hashCode(): Int {
        return issuersBySubject.hashCode()
    }

    // Returns the first CA certificate whose public key verifies the signature of cert
    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        val issuerDN = cert.issuerX500Principal
        val firstIssuer = issuersBySubject[issuerDN] ?: return null
        return firstIssuer.firstNotNullOfOrNull { issuer ->
            try {
                cert.verify(issuer.publicKey)
                issuer
            } catch (e: Exception) {
                null
            }
        }
    }

}
