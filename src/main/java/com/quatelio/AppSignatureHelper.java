package com.quatelio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Computes the app's 11-character hashes that an SMS must carry for the SMS Retriever: the first 9
 * bytes of SHA-256("<package name> <signing certificate>"), base64-encoded.
 */
public class AppSignatureHelper {

    private final Context context;

    public AppSignatureHelper(Context context) {
        this.context = context;
    }

    /** One hash per signing certificate; empty when the package has none. */
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> appCodes = new ArrayList<>();
        try {
            String packageName = context.getPackageName();
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null) {
                for (Signature signature : signatures) {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    byte[] digest = messageDigest.digest((packageName + " " + signature.toCharsString())
                            .getBytes(StandardCharsets.UTF_8));
                    String base64Hash = Base64.encodeToString(Arrays.copyOfRange(digest, 0, 9),
                            Base64.NO_PADDING | Base64.NO_WRAP);
                    appCodes.add(base64Hash.substring(0, 11));
                }
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return appCodes;
    }
}
