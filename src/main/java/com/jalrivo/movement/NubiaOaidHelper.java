/*
 * Reads the device OAID by calling getOAID on a system identity content provider. A bundle with
 * code 0 yields a result holding its id. Any other code, a missing provider or bundle, or any
 * exception yields null.
 */
package com.jalrivo.movement;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * nubia 手机提供
 */
public final class NubiaOaidHelper implements OaidProvider {
    @Override
    public OaidProvider.OaidResult getOaid(Context context) {
        Uri uri = Uri.parse("content://cn.nubia.identity/identity");

        try {
            Bundle bundle;
            // Above API 17, a ContentProviderClient is acquired for this call and released
            // afterwards; older releases call through the resolver directly.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
                if (client == null) {
                    return null;
                }
                bundle = client.call("getOAID", null, null);

                // close() exists from API 24; release() is used on earlier releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    client.close();
                } else {
                    client.release();
                }
            } else {
                bundle = context.getContentResolver().call(uri, "getOAID", null, null);
            }

            if (bundle == null) {
                return null;
            }

            // A missing code reads as -1 and counts as failure; a non-empty message is logged
            // before null is returned.
            int code = bundle.getInt("code", -1);
            if (code == 0) {
                OaidProvider.OaidResult result = new OaidProvider.OaidResult();
                result.oaid = bundle.getString("id");
                return result;
            } else {
                String msg = bundle.getString("message");
                if (!TextUtils.isEmpty(msg)) {
                    OaidLogger.log(msg);
                }
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean isSupported(Context context) {
        // Reports support only above API 28, although getOaid itself has a branch for older
        // releases.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    }
}
