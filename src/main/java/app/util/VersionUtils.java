package app.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import hashing.Md5;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Version code and package name helpers.
 */
public final class VersionUtils {

    private static final List ownPackagePrefixes = Collections.unmodifiableList(Arrays.asList(
            "com.appspot.samplestudio.",
            "com.sampleapps.",
            "com.appbrain.",
            "com.sample_studio."));

    /**
     * Returns the versionCode of the given package, or -1 if not found. For the Play Store package,
     * the value is negated if it is not signed with the expected Play Store certificate.
     */
    public static int getVersionCode(String packageName) {
        PackageInfo pi = null;
        try {
            boolean isPlayStore = packageName.equals("com.android.vending");
            int flags = 0;
            if (isPlayStore) {
                // Signatures are requested only for the Play Store package. Android P and newer
                // use GET_SIGNING_CERTIFICATES; older versions use GET_SIGNATURES.
                flags = flags | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES);
            }
            pi = PackageUtils.getPackageManager().getPackageInfo(packageName, flags);
            if (isPlayStore) {
                Signature[] sigs;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // With multiple signers, all current signers are checked. Otherwise the
                    // rotation history is checked, so a past key also matches.
                    if (pi.signingInfo.hasMultipleSigners()) {
                        sigs = pi.signingInfo.getApkContentsSigners();
                    } else {
                        sigs = pi.signingInfo.getSigningCertificateHistory();
                    }
                } else {
                    sigs = pi.signatures;
                }
                boolean play = false;
                String playStoreSig = "zen2II1nK1Sx2swLcCn16w";
                for (Signature sig : sigs) {
                    // Each certificate passes through Md5.digest and is Base64-encoded with flags 11
                    // (URL_SAFE | NO_WRAP | NO_PADDING), then compared to playStoreSig.
                    String s = Base64.encodeToString(Md5.digest(sig.toByteArray()), 11);
                    if (playStoreSig.equals(s)) {
                        play = true;
                        break;
                    }
                }
                int versionCode = pi.versionCode;
                // A negative result marks a Play Store package without a matching certificate.
                return play ? versionCode : -versionCode;
            }
        } catch (Throwable e) {
            // Any error, including a missing package, yields -1.
            e.printStackTrace();
            pi = null;
        }
        return pi != null ? pi.versionCode : -1;
    }

    /**
     * Strips the first matching own package prefix from the package name. The stripped name is not used.
     */
    public static void stripPackagePrefix(String packageName) {
        for (String prefix : (List<String>) ownPackagePrefixes) {
            if (packageName.startsWith(prefix)) {
                packageName.substring(prefix.length());
                break;
            }
        }
    }
}
