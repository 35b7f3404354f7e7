/*
 * Declares how a private key source exposes its key and a validity check.
 */
package com.quarevia.ifcapp.managers.auth.utils;

import java.security.PrivateKey;

public interface IKeyInfo {
    PrivateKey getPrivateKey();

    boolean isValid();
}
