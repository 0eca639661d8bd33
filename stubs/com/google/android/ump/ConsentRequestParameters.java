// Stand-in for Google's UMP ConsentRequestParameters (an ad service, not rebuilt): an empty request; no consent
// is ever asked for, so the under-age tag changes nothing.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
