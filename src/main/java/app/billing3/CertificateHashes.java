/*
 * Exposes, as a static call, the set of int arrays returned by `const_`.
 */
package app.billing3;

import java.util.Set;

public abstract class CertificateHashes {
	public static Set<int[]> getCertificateHashes() {
		return com.bumptech.glide.aUx_2.const_();
	}
}
