// Stand-in for the security SDK (SecurityGuardManager): encrypts small values on the device with an AES key
// it makes once and keeps in the app's SharedPreferences.
package com.alibaba.wireless.security.open;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecurityGuardManager {
    private final DynamicDataEncryptComp comp;

    private SecurityGuardManager(Context context) { comp = new DynamicDataEncryptComp(context); }

    public static SecurityGuardManager getInstance(Context context) { return new SecurityGuardManager(context.getApplicationContext()); }

    public DynamicDataEncryptComp getDynamicDataEncryptComp() { return comp; }

    public static final class DynamicDataEncryptComp {
        private final SecretKeySpec key;

        DynamicDataEncryptComp(Context context) {
            SharedPreferences sp = context.getSharedPreferences("security_guard", Context.MODE_PRIVATE);
            String k = sp.getString("key", null);
            if (k == null) {
                byte[] b = new byte[16];
                new SecureRandom().nextBytes(b);
                k = Base64.encodeToString(b, Base64.NO_WRAP);
                sp.edit().putString("key", k).apply();
            }
            key = new SecretKeySpec(Base64.decode(k, Base64.NO_WRAP), "AES");
        }

        public String dynamicEncryptDDp(String plain) throws SecException {
            try {
                byte[] iv = new byte[12];
                new SecureRandom().nextBytes(iv);
                Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
                c.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
                byte[] enc = c.doFinal(plain.getBytes(StandardCharsets.UTF_8));
                byte[] out = new byte[iv.length + enc.length];
                System.arraycopy(iv, 0, out, 0, iv.length);
                System.arraycopy(enc, 0, out, iv.length, enc.length);
                return Base64.encodeToString(out, Base64.NO_WRAP);
            } catch (Exception e) {
                throw new SecException("encrypt failed", e);
            }
        }

        public String dynamicDecryptDDp(String cipherText) throws SecException {
            try {
                byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
                Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
                c.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
                return new String(c.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new SecException("decrypt failed", e);
            }
        }
    }
}
