/*
 * Declares how a certificate source exposes its certificate, chain and validity, and names PKCS12
 * as the keystore type.
 */
package com.quarevia.ifcapp.managers.auth.utils;

import java.security.cert.Certificate;

public interface ICertificateInfo {
    String KEYSTORE_PKCS12 = "PKCS12";

    Certificate getCertificate();

    Certificate[] getCertificateChain();

    boolean isValid();
}
