// Stand-in for a Google Play services API key (see GoogleApiClient): a token and nothing more.
package com.google.android.gms.common.api;

public final class Api {
}
