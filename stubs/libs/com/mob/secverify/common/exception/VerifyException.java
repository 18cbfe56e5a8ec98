// Stand-in for SecVerify (com.mob.secverify), which no registry serves: why a one-key phone verification failed.
package com.mob.secverify.common.exception;

public class VerifyException extends Exception {
    public VerifyException(String message) {
        super(message);
    }
}
