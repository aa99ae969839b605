package ads;

import com.google.android.gms.ads.AdListener;

/**
 * An {@link AdListener} that performs no actions in its callback methods.
 */
public final class NoOpAdListener extends AdListener {}
