/*
 * Stand-in for ksoap2's SoapFault (not served by any registry reached here): a fault the service
 * answered with.
 */
package org.ksoap2.serialization;

import java.io.IOException;

/**
 * Only the message is kept; ksoap2's faultcode and faultstring fields are absent.
 */
public class SoapFault extends IOException {
    public SoapFault(String message) {
        super(message);
    }
}
