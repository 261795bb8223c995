/*
 * Encrypts and decrypts strings with AES in CBC mode using one static key. The key is chosen once,
 * when the class loads: the debug key if Api.BASE_URL contains "dev", and the regular key
 * otherwise. Ciphertext travels as Base64 text, and both methods return an empty string on any
 * failure.
 */
package dorlevel.tongbuxue.http;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.App;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密解密
 */
public class AESTools {
    /**
     * key
     */
    public static final String KEY = Api.BASE_URL.contains("dev") ? App.getInstance().getHttpAesKeyDebug() : App.getInstance().getHttpAesKey();

    /**
     * 加密
     */
    public static String encryptionByAES(String str) {
        try {
            // 创建AES秘钥
            SecretKeySpec key = new SecretKeySpec(KEY.getBytes(), "AES");
            // The IV is the first 16 bytes of the key, so the key bytes must be at least 16 long.
            // They must also form a valid AES key length of 16, 24 or 32.
            IvParameterSpec iv = new IvParameterSpec(KEY.getBytes(), 0, 16);
            // 创建密码器
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); /*加密方式:AES算法，CBC 操作模式，PKCS5Padding的填充方式*/
            // 初始化加密器
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            // 加密
            byte[] byteDate = cipher.doFinal(str.getBytes("UTF-8"));
            //加密结果转成Base64
            String s = Base64.getEncoder().encodeToString(byteDate);
            return s;
        } catch (Exception e) {

        }
        // Reached after any exception. A successful encryption never yields an empty string,
        // because padding always adds at least one block.
        return "";
    }

    /**
     * 解密
     */
    public static String decryptByAES(String str) {
        try {
            // 创建AES秘钥
            SecretKeySpec key = new SecretKeySpec(KEY.getBytes(), "AES");
            IvParameterSpec iv = new IvParameterSpec(KEY.getBytes(), 0, 16);
            // 创建密码器
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); /*加密方式:AES算法，CBC 操作模式，PKCS5Padding的填充方式*/
            // 初始化解密器
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            // base64解码后解密
            byte[] byteDate = cipher.doFinal(Base64.getDecoder().decode(str));
            return new String(byteDate);
        } catch (Exception e) {

        }
        return "";
    }
}
