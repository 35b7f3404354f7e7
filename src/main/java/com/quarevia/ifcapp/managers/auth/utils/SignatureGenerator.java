/*
 * Reads the bundled PKCS12 credential once, keeps its certificate and private key in a
 * process-wide instance, and uses that key to sign strings with SHA256withRSA and to decrypt RSA
 * ciphertext. getInstance must be called first: it loads the keystore, takes the first key-entry
 * alias, and rechecks certificate dates and key size on every call. Crypto and I/O failures reach
 * callers as AccessEnablerException, with the original exception kept as its cause where there is
 * one.
 */
package com.quarevia.ifcapp.managers.auth.utils;

import android.content.Context;
import android.util.Base64;

import com.adobe.adobepass.accessenabler.api.AccessEnablerException;
import com.quarevia.ifcapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAKey;
import java.util.Enumeration;

import javax.crypto.Cipher;

/**
 * Signs the requestor id for the AccessEnabler and decrypts the user metadata it returns
 * encrypted, with the app's RSA credential: a PKCS12 keystore shipped as res/raw/requestor_credential
 * whose password is the string requestor_credential_password.
 */
public class SignatureGenerator {

    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";
    private static final String CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Built once under the class lock held by getInstance and then shared; the instance's fields
     * are final and never replaced.
     */
    private static SignatureGenerator sInstance;

    private final ICertificateInfo mCertificateInfo;
    private final IKeyInfo mKeyInfo;

    private SignatureGenerator(ICertificateInfo certificateInfo, IKeyInfo keyInfo) {
        mCertificateInfo = certificateInfo;
        mKeyInfo = keyInfo;
    }

    /**
     * Loads the credential on first use. Throws when it can't be read, when its certificate is
     * outside its validity dates, or when its key is not an RSA key of keySize bits.
     */
    public static synchronized SignatureGenerator getInstance(Context context, int keySize) throws AccessEnablerException {
        // Later calls reuse the cached instance without reading the keystore again, and its
        // KeyInfo keeps the keySize given on the first call.
        if (sInstance == null) {
            KeyStore keyStore = loadKeyStore(context);
            String alias = findKeyAlias(keyStore);
            char[] password = context.getString(R.string.requestor_credential_password).toCharArray();
            sInstance = new SignatureGenerator(new CertificateInfo(keyStore, alias),
                    new KeyInfo(keyStore, alias, password, keySize));
        }
        // These checks run on every call, not only the first, so a certificate that passes its
        // notAfter date while the app runs makes the next call throw.
        if (!sInstance.mCertificateInfo.isValid()) {
            throw new AccessEnablerException("The requestor certificate is expired or not yet valid.");
        }
        if (!sInstance.mKeyInfo.isValid()) {
            throw new AccessEnablerException("The requestor key is not a " + keySize + "-bit RSA key.");
        }
        return sInstance;
    }

    /**
     * SHA256withRSA signature of the requestor id, Base64 without line breaks.
     */
    public String generateSignature(String requestorId) throws AccessEnablerException {
        try {
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(mKeyInfo.getPrivateKey());
            // The id is signed as UTF-8 bytes; NO_WRAP keeps the Base64 on one line, e.g. a
            // 2048-bit key gives a 256-byte signature, which encodes to 344 characters.
            signature.update(requestorId.getBytes(UTF_8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new AccessEnablerException("Cannot sign the requestor id.", e);
        }
    }

    /**
     * Decrypts Base64 text that was RSA-encrypted with the credential's public key.
     */
    public String decryptCiphertext(String ciphertext) throws AccessEnablerException {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, mKeyInfo.getPrivateKey());
            // Base64.decode throws IllegalArgumentException on malformed input, which is why it is
            // caught next to the crypto errors; with PKCS1 padding a 2048-bit key takes exactly
            // 256 ciphertext bytes and yields at most 245 plaintext bytes.
            byte[] plain = cipher.doFinal(Base64.decode(ciphertext, Base64.DEFAULT));
            return new String(plain, UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new AccessEnablerException("Cannot decrypt the ciphertext.", e);
        }
    }

    private static KeyStore loadKeyStore(Context context) throws AccessEnablerException {
        // Declared outside the try so finally can close the stream even when load throws.
        InputStream in = null;
        try {
            in = context.getResources().openRawResource(R.raw.requestor_credential);
            KeyStore keyStore = KeyStore.getInstance(ICertificateInfo.KEYSTORE_PKCS12);
            // The same password string unlocks both the keystore here and, in getInstance, the key
            // entry.
            keyStore.load(in, context.getString(R.string.requestor_credential_password).toCharArray());
            return keyStore;
        } catch (GeneralSecurityException | IOException e) {
            throw new AccessEnablerException("Cannot load the requestor credential.", e);
        } finally {
            if (in != null) {
                // A close failure is dropped so it cannot replace the keystore result or the
                // exception already thrown by the try block.
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static String findKeyAlias(KeyStore keyStore) throws AccessEnablerException {
        try {
            // Returns the first alias the enumeration yields that holds a key, skipping
            // certificate-only entries; the order is whatever the keystore gives, so a credential
            // with two keys uses the first one seen.
            Enumeration<String> aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                if (keyStore.isKeyEntry(alias)) {
                    return alias;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new AccessEnablerException("Cannot read the requestor credential.", e);
        }
        throw new AccessEnablerException("The requestor credential holds no key.");
    }

    /**
     * The credential's certificate, valid between its notBefore and notAfter dates.
     */
    static class CertificateInfo implements ICertificateInfo {
        private final Certificate mCertificate;
        private final Certificate[] mCertificateChain;

        CertificateInfo(KeyStore keyStore, String alias) throws AccessEnablerException {
            try {
                // getCertificate returns null when the alias has no certificate; isValid then
                // reports false.
                mCertificate = keyStore.getCertificate(alias);
                mCertificateChain = keyStore.getCertificateChain(alias);
            } catch (GeneralSecurityException e) {
                throw new AccessEnablerException("Cannot read the requestor certificate.", e);
            }
        }

        @Override
        public Certificate getCertificate() {
            return mCertificate;
        }

        @Override
        public Certificate[] getCertificateChain() {
            return mCertificateChain;
        }

        @Override
        public boolean isValid() {
            // Also false when the certificate is null, since instanceof rejects null.
            if (!(mCertificate instanceof X509Certificate)) {
                return false;
            }
            // checkValidity compares against the current clock, so the result can change between
            // calls.
            try {
                ((X509Certificate) mCertificate).checkValidity();
                return true;
            } catch (CertificateExpiredException | CertificateNotYetValidException e) {
                return false;
            }
        }
    }

    /**
     * The credential's private key, valid when it is an RSA key of the expected size.
     */
    static class KeyInfo implements IKeyInfo {
        private final PrivateKey mPrivateKey;
        private final int mKeySize;

        KeyInfo(KeyStore keyStore, String alias, char[] password, int keySize) throws AccessEnablerException {
            try {
                // getKey returns null for an alias with no key; that null then fails isValid
                // rather than this constructor.
                mPrivateKey = (PrivateKey) keyStore.getKey(alias, password);
            } catch (GeneralSecurityException e) {
                throw new AccessEnablerException("Cannot read the requestor key.", e);
            }
            mKeySize = keySize;
        }

        @Override
        public PrivateKey getPrivateKey() {
            return mPrivateKey;
        }

        @Override
        public boolean isValid() {
            // The size is the bit length of the modulus, e.g. a 2048-bit key passes only when
            // keySize is 2048; a null or non-RSA key fails.
            return mPrivateKey instanceof RSAKey
                    && ((RSAKey) mPrivateKey).getModulus().bitLength() == mKeySize;
        }
    }
}
