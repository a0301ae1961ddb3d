/*
 * Signs a string with SHA1withRSA: priKey is Base64 text that Base64Codec turns into PKCS#8 key
 * bytes, the content is signed as UTF-8, and the signature comes back as Base64 text. Any failure,
 * including a malformed key or a null argument, is printed and yields null rather than an
 * exception.
 */
package com.example.litiantc_android.d;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
    public static String sign(String content, String priKey) {
        String signature = null;
        try {
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(
                    Base64Codec.decode(priKey));
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey privateKey = keyf.generatePrivate(pkcs8EncodedKeySpec);
            Signature signet = Signature.getInstance("SHA1WithRSA");
            signet.initSign(privateKey);
            signet.update(content.getBytes("UTF-8"));
            byte[] signed = signet.sign();
            signature = Base64Codec.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signature;
    }
}
