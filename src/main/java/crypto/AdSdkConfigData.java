/*
 * Turns text into cipher bytes. The text, key and IV are all encoded with the configured charset,
 * the cipher comes from transformation, and the key is built for algorithm. All three string
 * fields must be set before encrypt is called.
 */
package crypto;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption settings and the encrypt step (kind 2: AES/CBC). With a NoPadding
 * transformation the text is zero-filled to whole blocks first.
 */
public final class AdSdkConfigData {
    public final int kind;
    public String algorithm;
    public String transformation;
    public String charset;

    public AdSdkConfigData(int kind) {
        this.kind = kind;
    }

    public byte[] encrypt(String text, String key, String iv) throws Exception {
        Charset cs = Charset.forName(charset);
        Cipher cipher = Cipher.getInstance(transformation);
        byte[] data = text.getBytes(cs);
        if (transformation.endsWith("NoPadding")) {
            int block = cipher.getBlockSize();
            // Rounds up to whole blocks: with 20 bytes and a 16-byte block, 20 + 16 - 4 = 32,
            // while 16 bytes stay 16.
            int length = data.length % block == 0 ? data.length : data.length + block - data.length % block;
            data = Arrays.copyOf(data, length);
        }
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(cs), algorithm), new IvParameterSpec(iv.getBytes(cs)));
        return cipher.doFinal(data);
    }
}
