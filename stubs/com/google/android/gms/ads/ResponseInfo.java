// Stand-in for Google Mobile Ads' ResponseInfo (not served here): the id of one ad response.
package com.google.android.gms.ads;

import java.util.UUID;

public class ResponseInfo {
    private final String responseId = UUID.randomUUID().toString();

    public ResponseInfo() {}

    public String getResponseId() {
        return responseId;
    }
}
