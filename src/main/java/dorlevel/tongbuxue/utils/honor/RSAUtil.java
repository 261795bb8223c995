/*
 * Checks an RSA signature over a string and builds a public key from Base64 text. getPublicKey
 * decodes X.509-encoded key bytes, and verify takes such a key, the signed text and a Base64
 * signature and reports whether they match.
 */
package dorlevel.tongbuxue.utils.honor;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class RSAUtil {

    /**
     * 验签
     */
    public static boolean verify(String getVerityParams, PublicKey publicKey, String signature) throws Exception {
        // 获取公钥
        byte[] encodedKey = publicKey.getEncoded();

        // 钥匙工厂
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");

        // The key's encoded bytes are parsed again as an X.509 spec, so the key passed in must use
        // X.509 encoding, or generatePublic throws.
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encodedKey);

        // 获取源公钥
        PublicKey realPublicKey = keyFactory.generatePublic(keySpec);

        // 获取初始化算法
        Signature verifySignature = Signature.getInstance("SHA256withRSA/PSS");

        // 获取验签
        verifySignature.initVerify(realPublicKey);

        // Concatenating with an empty string turns a null input into the text "null" instead of
        // throwing.
        getVerityParams = getVerityParams + "";

        // getBytes uses the platform default charset, so the signer must encode the text the same
        // way.
        verifySignature.update(getVerityParams.getBytes());

        // 返回验签
        return verifySignature.verify(Base64.decode(signature.getBytes(), Base64.DEFAULT));
    }

    /**
     * 公钥
     */
    public static PublicKey getPublicKey(String base64Key)
            throws Exception {
        //得到秘钥工厂
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        //解码为原始数据
        byte[] rawKey = Base64.decode(base64Key.getBytes(), Base64.DEFAULT);
        // base64Key must decode to X.509 public key bytes; anything else makes generatePublic
        // throw InvalidKeySpecException.
        X509EncodedKeySpec encodedKeySpec = new X509EncodedKeySpec(rawKey);
        return keyFactory.generatePublic(encodedKeySpec);
    }

}
