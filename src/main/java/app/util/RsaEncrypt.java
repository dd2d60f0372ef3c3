/*
 * Encrypts a string with a fixed embedded RSA public key using PKCS#1 v1.5 padding and returns
 * Base64 without line breaks; any failure yields an empty string.
 */
package app.util;

import android.os.Build;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.logging.Logger;

import javax.crypto.Cipher;

public abstract class RsaEncrypt {

    public static final Logger logger = Logger.getLogger("RSAEncrypt");

    public static String encrypt(String from) {
        String publicKeyBase64 = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCRBuk3ZAPm/UPwAYwmAUDNpOaCHNGeEnKhrJjp2cJuQyDkc5QvNotx8bJK2B9cO3QrJ6XjGrCLCZXRYpXz3k3veRn03983MnXbS8PHJZhXgco1Ms4VWwgf4MF2P8Q78dyBQ6l1ALAsiVWiLrNhTXAQgooideju73o3JnoOsTom6QIDAQAB";
        try {
          // The decoded bytes are taken as an X.509 SubjectPublicKeyInfo key.
          byte[] keyBytes =Base64.decode(publicKeyBase64.getBytes(), Base64.NO_WRAP);

            //取公钥密钥对象
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory;
            // Below Android P the provider "BC" is named explicitly; from P on, the default
            // provider lookup is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                keyFactory = KeyFactory.getInstance("RSA");
            } else {
                keyFactory = KeyFactory.getInstance("RSA", "BC");
            }
            PublicKey publicKey = keyFactory.generatePublic(keySpec);

            //用公钥加密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 padding limits the input to the modulus length minus 11 bytes; longer input
            // throws and ends in the empty-string return.
            byte[] retByte = cipher.doFinal(from.getBytes());
            return Base64.encodeToString(retByte, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


}
